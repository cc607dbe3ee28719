/*
 * Reacts to a successful cancel request. onSuccess picks a toast from the constructor flags and
 * the model's buyerShowMark. Then, on every path, it calls the view model's sendMessageToRn with
 * the model's bizNo, posts RefreshFavoriteListEvent(0) on EventBus and reloads the detail through
 * loadDetail. Errors are left to ToastErrorCallback.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AskPriceDetailModelV2
import app.favorite.event.RefreshFavoriteListEvent
import org.greenrobot.eventbus.EventBus

class CancelBargainCallback(
        val isBargainCancel: Boolean,
        val wantBuyStatus: Int?,
        val bottomButtonView: APDBottomButtonViewV3,
        val addToWantBuy: Boolean,
        val cancelWantBuy: Boolean,
        val model: AskPriceDetailModelV2,
        context: Context) : ToastErrorCallback<Any>(context) {
    
    /**
     * Toast cases: when isBargainCancel is true, a toast shows only if wantBuyStatus is null.
     * Otherwise the combined message needs both addToWantBuy and cancelWantBuy true, and any other
     * mix gets the plain cancel message. In both cancel messages, buyerShowMark true picks the
     * first string.
     */
    override fun onSuccess(any: Any?) {
        super.onSuccess(any)
        if (isBargainCancel) {
            if (wantBuyStatus == null) {
                bottomButtonView.context
                ToastUtils.showToast("还价取消，商品已加入想要，可关注价格波动")
            }
        } else {
            if (addToWantBuy && cancelWantBuy) {
                bottomButtonView.context
                ToastUtils.showToast(
                        if (model.wantBuyDetailBasicDTO?.buyerShowMark == true) "取消还价成功，同时成功加入想要" else "取消求购成功,，同时成功加入想要"
                )
                EventBus.getDefault().post(
                        RefreshFavoriteListEvent(0)
                )
            } else {
                bottomButtonView.context
                ToastUtils.showToast(
                        if (model.wantBuyDetailBasicDTO?.buyerShowMark == true) "取消还价成功" else "取消求购成功"
                )
            }
        }
        // A missing bizNo is sent as an empty string in both arguments.
        bottomButtonView.viewModel.sendMessageToRn(model.wantBuyDetailBasicDTO?.bizNo ?: "", model.wantBuyDetailBasicDTO?.bizNo ?: "")
        EventBus.getDefault().post(
                RefreshFavoriteListEvent(0)
        )
        bottomButtonView.viewModel.loadDetail()
    }
}
