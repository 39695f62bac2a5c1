/*
 * Reads a field declared directly on the object's runtime class. It returns null and logs if the
 * lookup or the read throws.
 */
package com.didi.sdk.the_one_executors.util

fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    val javaClass = obj::class.java
    var result: Any? = null
    try {
        val field = javaClass.getDeclaredField(fieldName)
        // Private fields need access enabled first, or get throws and null comes back.
        if (isPrivate) {
            field.isAccessible = true
        }
        result = field.get(obj)
    } catch (e: Exception) {
        LogUtil.e("getFieldSafe error on $obj $fieldName")
    }
    return result
}
