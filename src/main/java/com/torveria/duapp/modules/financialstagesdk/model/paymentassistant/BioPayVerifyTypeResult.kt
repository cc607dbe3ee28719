/*
 * Holds the verification type and a masked mobile number, both null when omitted.
 */
package com.torveria.duapp.modules.financialstagesdk.model.paymentassistant

data class BioPayVerifyTypeResult(
    val verifyType: String? = null,//验证方式
    val maskMobile: String? = null
)
