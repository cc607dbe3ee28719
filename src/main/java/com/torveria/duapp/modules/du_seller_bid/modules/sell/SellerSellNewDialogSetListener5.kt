/*
 * Click handler for the income price type. Unless a reset is pending, it first asks the view model
 * to fetch income info. It then selects TYPE_INCOME and reports the tap.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPriceType
import com.torveria.duapp.modules.du_seller_bid.modules.sell.vm.fetchIncomeInfo

// 收入
internal class SellerSellNewDialogSetListener5(
    private val dialog: SellerSellNewDialog
) : () -> Unit {
    override fun invoke() {
        val sellerSellNewDialogViewModel = dialog.viewModel
        // While pendingReset is set, the income fetch is skipped, but the price type still
        // switches and the tap is still reported.
        if (!sellerSellNewDialogViewModel.pendingReset) {
            sellerSellNewDialogViewModel.fetchIncomeInfo()
        }
        dialog.viewModel.apply {
            val currentType = SellPriceType.TYPE_INCOME
            currentType.toString()
            priceType.setValueIfChanged(currentType)
        }
        dialog.reportPriceTypeClick(SellPriceType.TYPE_INCOME)
    }
}
