/*
 * Returns true if Class.forName can load the named class, and false if the class is not found.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

fun String.isClassExists() = try {
    Class.forName(this)
    true
} catch (e: ClassNotFoundException) {
    false
}
