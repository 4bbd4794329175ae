/*
 * Personal-info screen; startActivity passes the chosen amount and date as string extras under the
 * keys "amount" and "date".
 */
package com.app.tascashplus.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

/** 个人信息：收到所选金额与天数 */
class PersonInfoActivity : Activity() {
    companion object {
        fun startActivity(context: Context, amount: String, date: String) = context.startActivity(
            Intent(context, PersonInfoActivity::class.java).putExtra("amount", amount).putExtra("date", date))
    }
}
