/*
 * Status card that shows the state_lending string, formatted with the order amount, as its only
 * text.
 */
package com.app.tascashplus.widgets

import android.content.Context
import com.app.tascashplus.R
import com.app.tascashplus.entitys.UserOderStateInfo

/** 放款中卡片 */
class CardStateLendingView(context: Context, loanItemEntity: UserOderStateInfo?) : CardStateMessageView(context, loanItemEntity) {
    override val message get() = R.string.state_lending
}
