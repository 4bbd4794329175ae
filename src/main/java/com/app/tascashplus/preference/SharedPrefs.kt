package com.app.tascashplus.preference

import android.content.Context
import com.app.tascashplus.App

/** 本地存储 */
object SharedPrefs {
    /** The signed-in user's id; empty when nobody is signed in. */
    val userId: String
        get() = App.instance.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("userId", "")!!
}
