/*
 * Carries an order's status and amount, plus the amount and day options with the server's
 * preselected value; it is Serializable so it can travel as an Intent extra.
 */
package com.app.tascashplus.entitys

import java.io.Serializable

/** 订单状态 */
class UserOderStateInfo(val data: Data) : Serializable {
    /** [status] is the order's numeric code, null when the server sends none. */
    class Data(val status: String?, val amount: String, val amountTypes: AmountTypes, val daysTypes: DaysTypes) : Serializable

    class AmountTypes(val select: String, val amounts: List<String>) : Serializable

    class DaysTypes(val select: String, val days: List<String>) : Serializable
}
