/*
 * Returns CashierType.FullCashier.value each time it is invoked as a zero-argument function.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import com.torveria.duapp.modules.pay.model.CashierType

object FullCashierValue : () -> Any? {
    override fun invoke(): Any? = CashierType.FullCashier.value
}
