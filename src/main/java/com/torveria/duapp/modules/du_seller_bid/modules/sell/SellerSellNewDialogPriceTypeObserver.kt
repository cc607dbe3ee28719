/*
 * Reacts to a price-type change by passing each of the two price items to the shared switch
 * function. Only the item matching the new type is flagged true. The dialog's bottom state is then
 * refreshed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPriceType

/**
 * SellerSellNewDialog.initObserver 中价格类型变化的回调
 */
internal class SellerSellNewDialogPriceTypeObserver(
    private val dialog: SellerSellNewDialog
) : Function1<SellPriceType, Unit> {
    override fun invoke(type: SellPriceType) {
        val switchSelectedFunc = SellerSellNewDialogSwitchSelectedFunc.instance
        // The exhaustive when maps each type to exactly one item, so exactly one call below
        // receives true.
        val value = when (type) {
            SellPriceType.TYPE_MIN -> dialog.skusBinding.itemMinPrice
            SellPriceType.TYPE_INCOME -> dialog.skusBinding.itemIncome
        }
        switchSelectedFunc(dialog.skusBinding.itemMinPrice, dialog.skusBinding.itemMinPrice == value)
        switchSelectedFunc(dialog.skusBinding.itemIncome, dialog.skusBinding.itemIncome == value)
        dialog.refreshBottomState()
    }
}
