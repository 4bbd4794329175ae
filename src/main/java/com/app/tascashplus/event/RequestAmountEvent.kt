package com.app.tascashplus.event

/** 到账金额更新 */
data class RequestAmountEvent(val amount: String)
