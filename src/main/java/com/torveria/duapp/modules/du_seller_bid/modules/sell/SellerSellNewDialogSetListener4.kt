/*
 * Click handler that switches the dialog's price type to the minimum-price option and then reports
 * that tap.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPriceType

// 最低价
internal class SellerSellNewDialogSetListener4(
    private val dialog: SellerSellNewDialog
) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.apply {
            val currentType = SellPriceType.TYPE_MIN
            currentType.toString()
            priceType.setValueIfChanged(currentType)
        }
        // The report is sent even when TYPE_MIN was already selected, because nothing here checks
        // the previous value.
        dialog.reportPriceTypeClick(SellPriceType.TYPE_MIN)
    }
}
