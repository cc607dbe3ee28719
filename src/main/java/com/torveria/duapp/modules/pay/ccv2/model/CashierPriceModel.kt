/*
 * Pairs the current pay method model with an amount that may be null.
 */
package com.torveria.duapp.modules.pay.ccv2.model

class CashierPriceModel(
    val currentPayMethodModel: CcCurrentPayMethodModel,
    val amount: Long?
)
