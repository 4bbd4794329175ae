/*
 * Base for status cards that show a single line: the subclass's message resource formatted with
 * the order amount.
 */
package com.app.tascashplus.widgets

import android.content.Context
import android.widget.TextView
import com.app.tascashplus.entitys.UserOderStateInfo
import com.app.tascashplus.utils.Res

/** 状态卡片：状态信息与订单金额 */
abstract class CardStateMessageView(context: Context, loanItemEntity: UserOderStateInfo?) : CardView(context, loanItemEntity) {
    /** Read in CardView's constructor: subclasses give it by a getter. */
    protected abstract val message: Int

    override fun initView(context: Context) {
        addView(TextView(context))
    }

    /**
     * Child 0 is the TextView added in initView; with no order or data, a null amount is passed to
     * the format.
     */
    override fun fillData(loanItemEntity: UserOderStateInfo?) {
        (getChildAt(0) as TextView).text = Res.getString(message, loanItemEntity?.data?.amount)
    }
}
