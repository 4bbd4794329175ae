/*
 * Picks the home card type from the entity's status: 2, 4 and 5 share the lending card, and a null
 * entity, null status or any unlisted value gets the start card.
 */
package com.app.tascashplus.widgets

import android.content.Context
import com.app.tascashplus.entitys.UserOderStateInfo

/** 首页卡片工厂类 */
class CardViewFactory {
    fun createView(context: Context, loanItemEntity: UserOderStateInfo?): CardView = when (loanItemEntity?.data?.status?.toInt()) {
                    2,
                    4,
                    5-> CardStateLendingView(context, loanItemEntity)
                    3-> CardStateFailView(context, loanItemEntity)
                    6-> CardLoanSuccessView1(context, loanItemEntity)
                    7-> RepaymentSuccessView(context, loanItemEntity)
                    else -> CardStateStartView(context, loanItemEntity)
        }
    }
