/*
 * Runs a block and logs any Exception it throws under the RunUtils tag; Errors still propagate to
 * the caller.
 */
package com.app.tascashplus.utils

import android.util.Log

/** 安全执行 */
object RunUtils {
    /** Logs, not throws, what [block] throws (e.g. a dialog shown after its activity saved its state). */
    fun run(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Log.e("RunUtils", "run failed", e)
        }
    }
}
