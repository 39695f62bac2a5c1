/*
 * Null-safe TextView helpers that set text and visibility from whether a string is blank; a null
 * receiver leaves everything untouched.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    this ?: return false
    if(str.isNullOrBlank()) return false
    this.text = str
    return true
}

/**
 * 如果[str]为空或者空白字符，则隐藏该[TextView], 返回false;
 * 否则显示[TextView]，若[predicate]为空或者[predicate]返回false，
 * 则设置[str]到[TextView], predicate的[TextView]为非空的this， 返回true
 */
fun TextView?.notNullOrBlankToVisible(str: CharSequence?, predicate: ((tv: TextView, str: CharSequence)-> Boolean)? = null): Boolean {
    this ?: return false

    if(str.isNullOrBlank()) {
        visibility = View.GONE
        return false
    }

    // A predicate returning true means it set the text itself, so str is not applied, yet the view
    // is still shown.
    if(predicate == null || (predicate?.invoke(this,str) != true)) this.text = str
    visibility = View.VISIBLE
    return true
}

fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    this ?: return
    this.text = (if(str.isNullOrBlank()) def else str)
}

fun TextView?.visibleOrInvisible(str: CharSequence?) {
    this ?: return

    // INVISIBLE keeps the view's layout space, and the old text stays.
    if(str.isNullOrBlank()) visibility = View.INVISIBLE
    else {
        this.text = str
        visibility = View.VISIBLE
    }
}
