package com.app.tascashplus.event

/** 选择天数或金额 */
data class GetAmountEvent(val date: String, val amount: String)
