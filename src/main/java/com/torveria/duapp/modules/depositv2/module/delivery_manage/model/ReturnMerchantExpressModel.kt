/*
 * Carries an express number and type, both null when omitted.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class ReturnMerchantExpressModel(
    val returnExpressNo: String? = null,
    val returnExpressType: String? = null,
)
