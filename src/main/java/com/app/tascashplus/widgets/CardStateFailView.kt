/*
 * Status card that shows the state_fail string, formatted with the order amount, as its only text.
 */
package com.app.tascashplus.widgets

import android.content.Context
import com.app.tascashplus.R
import com.app.tascashplus.entitys.UserOderStateInfo

/** 审核失败卡片 */
class CardStateFailView(context: Context, loanItemEntity: UserOderStateInfo?) : CardStateMessageView(context, loanItemEntity) {
    override val message get() = R.string.state_fail
}
