/*
 * Drives the app under Robolectric: each test launches MainActivity with a built order state and
 * checks the card class, its texts and selection marks, the GetAmountEvents posted on RxBus, the
 * activities Next starts and the logged events. card is launched with status 1 when each test
 * instance is made, so most tests start on the offer card. Texts are compared as one comma-joined
 * string of every TextView in tree order, with * after selected ones.
 */
package com.app.tascashplus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.app.tascashplus.R.id.*
import com.app.tascashplus.bus.RxBus
import com.app.tascashplus.entitys.UserOderStateInfo
import com.app.tascashplus.entitys.UserOderStateInfo.*
import com.app.tascashplus.event.GetAmountEvent
import com.app.tascashplus.event.RequestAmountEvent
import com.app.tascashplus.ui.*
import com.app.tascashplus.widgets.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** What the app does; [start] is the README's start, with the status from -Dstatus. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val events = ArrayList<GetAmountEvent>()
    /**
     * Status 1, amount 1500, with 2000 and 14 days preselected: the start card that offer
     * describes.
     */
    private var card = launch(state("1"))
    /**
     * The amount comes first, then the day options, the amount options and the Next button; *
     * marks the server's choices, 14 and 2000.
     */
    private val offer = "$1500, 7 days, 14 days*, $1000, $2000*, Next"

    /**
     * Properties and init run in source order, so this subscribes after card is launched; anything
     * posted while the first card is built is not collected.
     */
    init {
        RxBus.subscribe(this, GetAmountEvent::class.java) { events += it }
    }

    /** An order of 1500 offering 1000 or 2000 for 7 or 14 days. */
    private fun state(status: String?, amount: String = "1500", select: String = "2000", day: String = "14") =
        UserOderStateInfo(Data(status, amount, AmountTypes(select, listOf("1000", "2000")), DaysTypes(day, listOf("7", "14"))))

    /**
     * setup runs the full create-start-resume lifecycle; the card is the first child of the
     * content frame.
     */
    private fun launch(state: UserOderStateInfo?) = Robolectric.buildActivity(MainActivity::class.java,
        Intent().putExtra("state", state)).setup().get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as CardView

    private fun tap(grid: Int, index: Int) = card.findViewById<ViewGroup>(grid).getChildAt(index).performClick()

    /** The texts shown in [view], a selected one marked with *. */
    private fun texts(view: View = card): String = when (view) {
        is TextView -> "${view.text}" + if (view.isSelected) "*" else ""
        is ViewGroup -> (0 until view.childCount).joinToString { texts(view.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun start() {
        // The status comes from the status system property, or 1 when it is unset; a non-numeric
        // value fails at toInt below.
        val state = state(System.getProperty("status", "1"))
        card = launch(state)
        println(card.javaClass.simpleName + ": " + texts())
        // The factory is called again outside the activity, so this checks that MainActivity shows
        // exactly the card the factory picks.
        assertEquals(CardViewFactory().createView(card.context, state).javaClass, card.javaClass)
        assertEquals(state.data.status!!.toInt(), card.status)
    }

    @Test
    fun eachStatusGetsItsCardAndMessage() {
        // Statuses 2, 4 and 5 share the lending card; each message is formatted with 1500, and it
        // must be the card's only text.
        val lending = CardStateLendingView::class.java to R.string.state_lending
        mapOf("2" to lending, "4" to lending, "5" to lending, "3" to (CardStateFailView::class.java to R.string.state_fail),
            "6" to (CardLoanSuccessView1::class.java to R.string.state_loan_success),
            "7" to (RepaymentSuccessView::class.java to R.string.state_repayment_success)).forEach { (status, expected) ->
            card = launch(state(status))
            assertEquals(status, expected.first, card.javaClass)
            assertEquals(card.context.getString(expected.second, "1500"), texts())
        }
        // Any other status, such as 9, falls back to the start card, which keeps the number.
        assertEquals(9, (launch(state("9")) as CardStateStartView).status)
        // Both a null state and a null status give the start card with status 0.
        for (none in listOf(null, state(null))) assertEquals(0, (launch(none) as CardStateStartView).status)
    }

    @Test
    fun theStartCardShowsTheOfferWithTheServersSelection() {
        assertEquals(offer, texts())
    }

    @Test
    fun aChoiceSelectsItAloneAndPostsBothValues() {
        // selectGridLayout2 holds the days and selectGridLayout the amounts: tapping 7 posts (7,
        // 2000) with the amount still selected, then tapping 1000 posts (7, 1000).
        tap(selectGridLayout2, 0)
        tap(selectGridLayout, 0)
        assertEquals("$1500, 7 days*, 14 days, $1000*, $2000, Next", texts())
        assertEquals(listOf(GetAmountEvent("7", "2000"), GetAmountEvent("7", "1000")), events)
    }

    @Test
    fun withoutAMatchTheFirstOptionsAreTaken() {
        // The selections 999 and 30 match no option.
        val unmatched = state("1", select = "999", day = "30")
        card = launch(unmatched)
        // Tapping 14 posts (14, 1000), so the amount has fallen back to the first option.
        tap(selectGridLayout2, 1)
        // The refresh drops the tapped 14, so tapping 2000 afterwards posts (7, 2000).
        card.refreshData(unmatched)
        tap(selectGridLayout, 1)
        assertEquals(listOf(GetAmountEvent("14", "1000"), GetAmountEvent("7", "2000")), events)
    }

    @Test
    fun anAmountUpdateReplacesTheAmountText() {
        // The assertion straight after post relies on the card handling the event before post
        // returns.
        RxBus.post(RequestAmountEvent("900"))
        assertEquals(offer.replace("1500", "900"), texts())
    }

    @Test
    fun nextOpensLoginOrPersonInfoAndRecordsFormApply() {
        val activity = shadowOf(card.context as Activity)
        val next = card.findViewById<View>(btnNext)
        // With no stored userId, Next opens login.
        next.performClick()
        assertEquals(LoginActivity::class.java.name, activity.nextStartedActivity.component!!.className)
        // commit writes synchronously to the prefs file that SharedPrefs reads, so the next click
        // sees user 42.
        card.context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("userId", "42").commit()
        tap(selectGridLayout2, 0)
        next.performClick()
        val intent = activity.nextStartedActivity
        assertEquals(PersonInfoActivity::class.java.name, intent.component!!.className)
        // The amount is the preselected 2000 and the date the tapped 7.
        assertEquals("2000 7", intent.getStringExtra("amount") + " " + intent.getStringExtra("date"))
        // Both clicks log form_apply, so it is recorded before the sign-in check.
        assertEquals(listOf("form_apply", "form_apply"), ShadowLog.getLogsForTag("PublicUtils").map { it.msg })
    }

    @Test
    fun refreshStoresTheStateAndLeavesNoOldItems() {
        // The start card stays in place but takes status 4; each option is listed once, so no old
        // items remain.
        card.refreshData(state("4", "800"))
        assertEquals(4, card.status)
        assertEquals(offer.replace("1500", "800"), texts())
    }

    /**
     * These are initialised after init, on a separate activity that hosts the dialog fragments.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val manager = controller.get().supportFragmentManager

    private fun shown(title: String) = ProgressDialogFragment.newInstance(title).also {
        it.show(manager)
        // show only queues a transaction; idling the main looper runs it, so the dialog and view
        // exist.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ProgressDialogFragment.message() = view!!.findViewById<TextView>(tv_message).text.toString()

    @Test
    fun showsChangesAndDismissesEvenAfterTheActivitySavedItsState() {
        val fragment = shown("Loading")
        assertTrue(fragment.dialog.isShowing && fragment.dialog.window!!.hasFeature(Window.FEATURE_NO_TITLE))
        assertEquals("Loading", fragment.message())
        assertEquals(PorterDuffColorFilter(controller.get().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN),
            fragment.view!!.findViewById<ProgressBar>(progress_bar).indeterminateDrawable.colorFilter)
        fragment.setProgressInfo("Saving")
        // The text stays at the first value until detach and attach rebuild the view, which then
        // shows Next, the last value set.
        fragment.setProgressInfo(R.string.next)
        assertEquals("Saving", fragment.message())
        manager.beginTransaction().detach(fragment).attach(fragment).commitNow()
        assertEquals("Next", fragment.message())
        fragment.dismiss()
        val kept = shown("Again")
        // Showing a new fragment and idling has run the earlier dismiss.
        assertFalse(fragment.isAdded)
        // Once the activity is stopped its state is saved; dismiss and a new show must still not
        // throw, and kept is expected to remain added.
        controller.pause().stop()
        kept.dismiss()
        shown("Lost")
        assertTrue(kept.isAdded)
    }
}
