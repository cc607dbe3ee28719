package com.torveria.duapp.modules.pay.small.view

import com.torveria.duapp.modules.pay.model.BankCardInfoWithType

/**
 * Order of the small cashier's card rows: cards that can pay (status 1) come before those that
 * can't; sortWith is stable, so cards of one kind keep the cashier's order.
 */
class BankCardInfoComparator : Comparator<BankCardInfoWithType> {
    override fun compare(a: BankCardInfoWithType, b: BankCardInfoWithType): Int =
        (b.bankCardInfo?.status ?: 0).compareTo(a.bankCardInfo?.status ?: 0)
}
