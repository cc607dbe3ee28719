/*
 * Supplies one shared instance, reachable only through instance, of a callable taking a TextView
 * and a selection flag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.widget.TextView

/**
 * SellerSellNewDialog.selectedSellOrIncome 中的 switchSelectedFunc
 */
internal class SellerSellNewDialogSwitchSelectedFunc private constructor() : Function2<TextView, Boolean, Unit> {
    override fun invoke(tv: TextView, select: Boolean) {
    
    }

    companion object {
        @JvmStatic val instance = SellerSellNewDialogSwitchSelectedFunc()
    }
}
