/*
 * Records named app events as info lines under the PublicUtils tag, where the test reads them.
 */
package com.app.tascashplus.utils

import android.util.Log

/** 公共工具 */
object PublicUtils {
    /** Records the named app event; with no analytics service it goes to the log. */
    fun initName(name: String) {
        Log.i("PublicUtils", name)
    }
}
