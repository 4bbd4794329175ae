/* Stand-in for com.cz.loglibrary's JLog (not on Maven Central): a(message) writes to Android's log. */
package com.cz.loglibrary

import android.util.Log

object JLog {
    fun a(message: String) {
        Log.d("JLog", message)
    }
}
