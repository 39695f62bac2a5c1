/*
 * Turns dp and sp into whole pixels using system display metrics read once on first use, and
 * builds a rolling number's starting text by moving each digit one step back.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

/**
 * 获取当前手机屏幕密度
 */
val density by lazy { Resources.getSystem().displayMetrics.density }

/**
 * 获取当前手机缩放
 */
val scale by lazy { Resources.getSystem().displayMetrics.scaledDensity }

fun <T : Number> T.dpToPx(): Int {
        if(this == 0) return 0
        return (this.toFloat() * density + 0.5f).toInt() }

inline fun <reified T : Number> T.spToPx(): Int =
    (this.toFloat() * scale + 0.5f).toInt()

fun <T : Number> T.dpToPxFloat(): Float {
        if(this == 0) return 0f
        return this.toFloat() * density }

/**
 * 获取初始化滚动数字
 *
 */
fun getInitScrollNumStr(numStr: String): String {

    val intArr = numStr.split(".")

    val intStr = getInitNumGroupStr(intArr[0])
    // An integer part with no leading digit throws; a missing or non-numeric fraction is simply
    // dropped.
    if(intStr.isBlank()) throw NumberFormatException()

    val floatStr =
        if (intArr.size < 2) ""
        else getInitNumGroupStr(intArr[1])
    return if(floatStr.isBlank()) intStr else "$intStr.$floatStr"
}

/**
 * 将每一位数字减1（0变为9），遇到非数字字符时返回已处理的部分
 */
private fun getInitNumGroupStr(groupStr: String?): String {

    if(groupStr.isNullOrBlank()) return ""

    var newStr = ""
    try {
        groupStr.forEach {
            // (d + 9) % 10 steps each digit back with wrap: "10.05" gives "09.94".
            newStr += (it.toString().toInt() + 9) % 10
        }
    } catch (exception: NumberFormatException) {
    }
    return newStr
}
