package com.torveria.duapp.common.event

/**
 * Posted when a bank card passed verification; bankCardVerifyNo identifies that verification.
 */
class BindBankCardAuthEvent(val bankCardVerifyNo: String?) : SCEvent()
