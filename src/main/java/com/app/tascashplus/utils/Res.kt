/*
 * Reads string and colour resources through App.instance, so it works only after App.onCreate has
 * run.
 */
package com.app.tascashplus.utils

import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import com.app.tascashplus.App

/** 应用资源 */
object Res {
    fun getString(@StringRes id: Int, vararg args: Any?): String = App.instance.getString(id, *args)

    fun getColor(@ColorRes id: Int) = App.instance.getColor(id)
}
