/*
 * Holds a lazily created process-wide instance that wraps one private SharedPreferences file.
 * init(context) must be called before use: until then both fields are null, so every put is
 * silently skipped, every get returns its default and containsKey throws. All writes share a
 * single Editor and call apply() after each change. The companion keys are the flags that callers
 * such as ReportUtils read and write.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class SpUtils private constructor() {
    private val SHARED_PREFERENCE_NAME = "performance_tihook"

    private var mPref //for read only
            : SharedPreferences? = null
    private var mEditor //for write only
            : SharedPreferences.Editor? = null

    fun init(context: Context) {
        mPref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        // The editor is created once here and reused by every put, so calling init again rebinds
        // both fields.
        mEditor = mPref?.edit()
    }

    fun putString(key: String?, value: String?) {
        // A null or empty value removes the key instead of storing "", so a later getString
        // returns the caller's default.
        if (!TextUtils.isEmpty(value)) {
            mEditor?.putString(key, value)?.apply()
        } else {
            mEditor?.remove(key)?.apply()
        }
    }

    fun getEditor(): SharedPreferences.Editor? {
        return mEditor
    }

    fun putBoolean(key: String?, value: Boolean) {
        mEditor?.putBoolean(key, value)?.apply()
    }

    /**
     * Removes every key in this preferences file, including the once-only report flags.
     */
    fun clear() {
        mEditor?.clear()?.apply()
    }

    fun containsKey(key: String?): Boolean {
        // Unlike the other methods, this uses !! and throws NullPointerException if init has not
        // run.
        return mPref!!.contains(key)
    }

    fun getString(key: String?, defValue: String?): String? {
        // The elvis returns defValue when init has not run.
        return mPref?.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mPref?.getBoolean(key, defValue) ?: defValue
    }

    fun putInt(key: String?, value: Int) {
        mEditor?.putInt(key, value)?.apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
        return mPref?.getInt(key, defValue) ?: defValue
    }

    fun putLong(key: String?, value: Long) {
        mEditor?.putLong(key, value)?.apply()
    }

    fun getLong(key: String?, defValue: Long): Long {
        return mPref?.getLong(key, defValue) ?: defValue
    }

    companion object {

        const val IS_INIT_SUCCESS = "is_init_success"

        const val IS_START_SUCCESS = "is_start_success"

        const val IS_ALLOW_CHECK = "is_allow_check"

        const val IS_REPORTED = "is_reported"

        const val IS_INIT_REPORTED = "is_init_reported"

        const val IS_CHECK_START_ERROR = "is_check_start_error"
        const val IO_THREAD_ENABLE = "io_thread_enable"

        /**
         * SYNCHRONIZED lazy creation yields exactly one instance even if several threads touch it
         * first.
         */
        val instance: SpUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SpUtils() }
    }

}
