/*
 * Renders the initial home card, with the offered amount and two single-select grids of loan
 * periods and amounts whose entries marked as selected are preselected. Two local variables,
 * amounts and date, hold the current choice. Each grid listener updates one of them and posts a
 * GetAmountEvent carrying both, and the next button passes the same pair on. A RequestAmountEvent
 * from the bus replaces the shown amount, and CardView's constructor drives the whole flow through
 * initView and then fillData.
 */
package com.app.tascashplus.widgets

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.tascashplus.R
import com.app.tascashplus.bus.RxBus
import com.app.tascashplus.entitys.UserOderStateInfo
import com.app.tascashplus.event.GetAmountEvent
import com.app.tascashplus.event.RequestAmountEvent
import com.app.tascashplus.preference.SharedPrefs
import com.app.tascashplus.ui.LoginActivity
import com.app.tascashplus.ui.PersonInfoActivity
import com.app.tascashplus.utils.PublicUtils
import com.app.tascashplus.utils.Res
import com.cz.loglibrary.JLog
import kotlinx.android.synthetic.main.loan_home_card_state_start.view.*
import org.jetbrains.anko.sdk25.coroutines.onClick

/** 初始状态卡片*/
class CardStateStartView(context: Context, loanItemEntity: UserOderStateInfo?) : CardView(context, loanItemEntity) {
    /**
     * Every refreshData call from CardView lands here; a null entity leaves the card's current
     * views as they are.
     */
    override fun fillData(loanItemEntity: UserOderStateInfo?) = fillContent(loanItemEntity)

    override fun initView(context: Context) {
        View.inflate(context, R.layout.loan_home_card_state_start, this)
    }

    private fun fillContent(userLoanContent: UserOderStateInfo?) {
        if (userLoanContent != null) {
            var amounts = ""
            var date = ""
            val inflater = LayoutInflater.from(context)
            // Old option views are cleared first so that a later refreshData does not add
            // duplicates.
            selectGridLayout.removeAllViews()
            selectGridLayout2.removeAllViews()
            amounts = userLoanContent.data.amountTypes.select
            date = userLoanContent.data.daysTypes.select
            realAmountText.text = Res.getString(R.string.amount_unit, userLoanContent.data.amount)
            userLoanContent.data.daysTypes.days.let {
                // One item is added per period, in list order, so a grid position equals an index
                // into days, which the listener below relies on.
                for (i in userLoanContent.data.daysTypes.days.indices) {
                    // Items are inflated without a parent, so the layout params come from the
                    // grid's addView.
                    val item = inflater.inflate(R.layout.phone_rechage_item, null)
                    item.findViewById<TextView>(R.id.cardTextView).text =
                            Res.getString(R.string.date_unit, userLoanContent.data.daysTypes.days[i])
                    selectGridLayout2.addView(item)
                }
            }
            var dateMatched = false
            // Example: days [7, 14] with select 14 highlights position 1 and sets date to 14; the
            // loop does not stop at a match, so with duplicate values the last match is the one
            // applied.
            for (i in userLoanContent.data.daysTypes.days.indices) {
                if (userLoanContent.data.daysTypes.select == userLoanContent.data.daysTypes.days[i]) {
                    JLog.a("userLoanContent1=" + userLoanContent.data.daysTypes.days[i])
                    date = userLoanContent.data.daysTypes.days[i]
                    JLog.a("date==" + date)
                    dateMatched = true
                    selectGridLayout2.setSingleSelectIndex(i)
                }
            }
            // When select is not in the list, date falls back to the first period, so select 30
            // with days [7, 14] gives 7, and no item is explicitly selected.
            if (!dateMatched) {
                date = userLoanContent.data.daysTypes.days[0]
            }
            userLoanContent.data.amountTypes.amounts.let {
                // Same position-to-index layout as the period grid.
                for (i in userLoanContent.data.amountTypes.amounts.indices) {
                    val item = inflater.inflate(R.layout.phone_rechage_item, null)
                    item.findViewById<TextView>(R.id.cardTextView).text =
                            Res.getString(R.string.amount_unit, userLoanContent.data.amountTypes.amounts[i])
                    selectGridLayout.addView(item)
                }
            }
            var amountMatched = false
            for (i in userLoanContent.data.amountTypes.amounts.indices) {
                if (userLoanContent.data.amountTypes.select == userLoanContent.data.amountTypes.amounts[i]) {
                    JLog.a("userLoanContent=" + userLoanContent.data.amountTypes.amounts[i])
                    amounts = userLoanContent.data.amountTypes.amounts[i]
                    JLog.a("amounts==" + amounts)
                    selectGridLayout.setSingleSelectIndex(i)
                    amountMatched = true
                }
            }
            // Same fallback as for periods: an unmatched select uses the first amount.
            if (!amountMatched) {
                amounts = userLoanContent.data.amountTypes.amounts[0]
            }
            // Both listeners write the shared locals and post the full pair, so picking a new
            // amount sends it together with the period chosen earlier.
            selectGridLayout.setOnSingleSelectListener { view, position, id ->
                amounts = userLoanContent.data.amountTypes.amounts[position]
                JLog.a("amounts==" + amounts)
                RxBus.post(GetAmountEvent(date, amounts))
            }
            selectGridLayout2.setOnSingleSelectListener { view, position, id ->
                date = userLoanContent.data.daysTypes.days[position]
                JLog.a("date==" + date)
                RxBus.post(GetAmountEvent(date, amounts))
            }

            // The values are read at tap time, so the latest grid choices are passed; an empty
            // stored user id opens login instead of the personal info form, and initName runs in
            // both cases.
            btnNext.onClick {
                if (TextUtils.isEmpty(SharedPrefs.userId)) {
                    LoginActivity.startActivity(context)
                } else {
                    PersonInfoActivity.startActivity(context, amounts, date)
                }
                PublicUtils.initName("form_apply")
            }
            // The initial text comes from data.amount; later amounts arrive on the bus, keyed to
            // this view, and overwrite it.
            RxBus.subscribe(this, RequestAmountEvent::class.java) {
                realAmountText.text = Res.getString(R.string.amount_unit, it.amount)
            }
        }
    }

}
