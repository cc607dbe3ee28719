/*
 * Decides where to go after a batch submit. With a combine pay number it hands off to combined
 * payment; otherwise it routes by success and SPU count, then closes the activity.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel
import app.router.RouterHelper

class SubmitSuccessFinish(
    private val submitModel: SellerBiddingSubmitDtoModel,
    private val callback: BatchBidSubmitCallBackV2,
) : Function0<Unit> {
    override fun invoke() {
        val combineNo = submitModel.bidCombinePayDTO?.combinePayNo
        // A null or empty number sends the flow down the routing branch, which always finishes the
        // activity.
        if (combineNo.isNullOrEmpty()) {
            if (callback.viewModel.isSubmitSucceeded()) {
                if (!callback.viewModel.isMultiSpu()) {
                    val spuId = callback.viewModel.confirmModel.value?.spuInfo?.spuId ?: 0L
                    // For example, spuId 123 yields a map with spuId 123 and sellerBiddingNo
                    // BATCH, serialized to JSON for the result page. A missing spuId becomes 0.
                    val params = JSONObject(mapOf("spuId" to spuId, "sellerBiddingNo" to "BATCH"))
                    val paramsStr = GsonHelper.toJson(params)
                    openResultPage(1, paramsStr)
                } else {
                    callback.navigateToBidList(1)
                }
            } else {
                callback.navigateToBidList(0)
            }
            callback.activity.finish()
        } else {
            // The activity is not finished on this branch; launchCombinePay takes over.
            callback.launchCombinePay(submitModel)
        }
    }

    private fun openResultPage(combineStatus: Int, bidInfo: String) {
        val activity = callback.activity
        RouterHelper.openMiniProgram(
            activity,
            "DuTMerchantModuleRN",
            "BidResultPage",
            combineStatus,
            bidInfo
        )
    }
}
