/*
 * Handles each reply to a match-result request for MatchWantBuyResultActivity. A business error
 * shows a toast and switches the page to its error state. A success fills the views and sets up
 * the detail button. While the countdown runs, a success schedules another request one second
 * later, each with a fresh callback. Polling stops once loadingFlag is true or remainingRetries
 * reaches zero, and then a MatchWantBuySuccessEvent is posted.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy

import androidx.core.view.isVisible
import events.EventDispatcher as EventCenter
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.event.MatchWantBuySuccessEvent
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchResultModel
import api.model.SimpleErrorMsg

class MatchWantBuyResultCallback(private val activity: MatchWantBuyResultActivity) :
    ToastErrorCallback<MatchResultModel>(activity) {
    /**
     * The parent shows the error toast first, then control passes to activity.onRefresh2() (the network-error placeholder). No
     * further poll is scheduled.
     */
    override fun onBzError(errorMsg: SimpleErrorMsg<MatchResultModel>?) {
        super.onBzError(errorMsg)
        activity.onRefresh2()
    }

    override fun onSuccess(result: MatchResultModel?) {
        super.onSuccess(result)
        result?.let { data ->
            activity.onLoadMore()

            activity.sellerBidNos = data.sellerBidNos
            // Null texts count as empty. For example, "2 matched" and null give "2 matched".
            activity.matchResultText = (data.matchTheNumberText ?: "") + (data.expectIncomeOrPromptText ?: "")

            activity.binding.iconResult.loadUrl(data.iconUrl).start()
            activity.binding.tvMatchStatus.text = data.matchingText
            activity.binding.tvMatchResult.text = (data.matchTheNumberText ?: "") + '\n' + (data.expectIncomeOrPromptText ?: "")
            // Starting at 3 with loadingFlag always false, replies show "(3s)", "(2s)" and "(1s)".
            // The request made when the count reaches 0 is marked as polling, and its reply
            // enables the button.
            val isShowBtn = data.loadingFlag || activity.remainingRetries <= 0
            activity.binding.btnMatchDetail.setEnabled(isShowBtn)
            // Visibility is separate from enabling: the button is hidden only when
            // viewDetailsHideFlag is true, and a null flag keeps it visible.
            activity.binding.btnMatchDetail.isVisible = data.viewDetailsHideFlag != true

            activity.binding.btnMatchDetail.text = if (isShowBtn) {
                data.viewDetailsText
            } else {
                "${data.viewDetailsText}(${activity.remainingRetries}s)"
            }
            if (!isShowBtn) {
                // Poll again after one second; the last poll tells the server the countdown is over.
                activity.runDelayed(1000){
                    activity.remainingRetries--
                    SellerBidFacade.batchMatchWantBuyResult(
                        activity.saleType, activity.skuId, activity.quantity,
                        activity.submitResultCacheKey,
                        isPollingRequest = activity.remainingRetries <= 0,
                        MatchWantBuyResultCallback(activity)
                    )
                }
            } else {
                // Posted on every success that enables the button, including after a restart
                // through initData.
                EventCenter.getInstance().post(MatchWantBuySuccessEvent())
            }
        }
    }

}
