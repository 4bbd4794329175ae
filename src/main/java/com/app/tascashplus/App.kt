/*
 * Stores the Application in instance at onCreate; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.app.tascashplus

import android.app.Application

/** 应用：为 Res 与 SharedPrefs 提供 context */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
    }
}
