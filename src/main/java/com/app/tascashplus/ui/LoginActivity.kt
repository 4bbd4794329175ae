/*
 * Login screen; startActivity only builds an explicit Intent for this class and starts it from the
 * given context.
 */
package com.app.tascashplus.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

/** 登录 */
class LoginActivity : Activity() {
    companion object {
        fun startActivity(context: Context) = context.startActivity(Intent(context, LoginActivity::class.java))
    }
}
