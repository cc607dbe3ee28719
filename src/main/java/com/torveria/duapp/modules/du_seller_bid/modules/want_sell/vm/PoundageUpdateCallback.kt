/*
 * Fills in poundage text on the SKUs of one bid channel when a fee request succeeds, then
 * republishes the sale info if that channel's tab is still the selected one. SKUs without
 * sell-channel buttons get one text per SKU, and SKUs with buttons get one text per button,
 * matched by bid type.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerActivityPoundageModel

class PoundageUpdateCallback(
    val viewModel: SellerSelectSkuViewModel,
    val channel: BidChannel,
    val tabName: String,
    val saleInfo: SellerCenterSaleInfo,
) : ToastErrorCallback<SellerActivityPoundageModel>(viewModel) {

    override fun onSuccess(data: SellerActivityPoundageModel?) {
        super.onSuccess(data)
        // A null response or null list changes no SKU and skips the sale-info update.
        data?.skuActPoundageList?.let { poundageInfoList ->
            channel.skuList?.forEach { skuModel ->
                if (skuModel.sellChannelButtons.isNullOrEmpty()) {
                    // Takes the first entry with the same skuId. When no entry matches, the text
                    // becomes null, which clears any earlier text.
                    skuModel.poundageText =
                        poundageInfoList.firstOrNull { it.skuId == skuModel.skuId }?.poundageText
                } else {
                    skuModel.sellChannelButtons?.forEach { buttonInfo ->
                        buttonInfo.poundageText = poundageInfoList.firstOrNull {
                            // Both skuId and bidType must match, so each button can show its own
                            // fee.
                            it.skuId == skuModel.skuId && it.bidType == buttonInfo.bidType
                        }?.poundageText
                    }
                }
            }

            // Only the tab named when the request was made is republished. If the user has
            // switched tabs, the channel data is still changed, but nothing is posted. A null tab
            // text becomes the string "null".
            if (tabName == viewModel.selectedTabLiveData.value?.text.toString()) {
                SellerSelectSkuViewModel.updateSaleInfoValue(viewModel, saleInfo)
            }
        }
    }
}
