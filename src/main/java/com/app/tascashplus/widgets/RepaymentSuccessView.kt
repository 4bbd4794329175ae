/*
 * Status card that shows the state_repayment_success string, formatted with the order amount, as
 * its only text.
 */
package com.app.tascashplus.widgets

import android.content.Context
import com.app.tascashplus.R
import com.app.tascashplus.entitys.UserOderStateInfo

/** 还款成功卡片 */
class RepaymentSuccessView(context: Context, loanItemEntity: UserOderStateInfo?) : CardStateMessageView(context, loanItemEntity) {
    override val message get() = R.string.state_repayment_success
}
