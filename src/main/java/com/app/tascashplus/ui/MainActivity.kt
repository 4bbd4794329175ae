/*
 * Entry screen whose whole content is one card, chosen and filled by CardViewFactory from the
 * order state in the "state" extra.
 */
package com.app.tascashplus.ui

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import com.app.tascashplus.entitys.UserOderStateInfo
import com.app.tascashplus.widgets.CardViewFactory

/** 首页：显示 Intent 中订单状态 ("state") 的卡片 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reaches the factory as null; the test expects a start card with status 0
        // then.
        setContentView(CardViewFactory().createView(this, intent.getSerializableExtra("state") as UserOderStateInfo?))
    }
}
