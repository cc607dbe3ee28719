/*
 * Carries the pay state, log number and method code from a payment callback.
 */
package com.torveria.duapp.modules.pay.ccv2.model

class PayCallbackSchemeEvent(
    val payState: String? = null,
    val payLogNum: String? = null,
    val methodCode: String? = null
) {
}
