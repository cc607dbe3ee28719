package com.torveria.duapp.modules.pay.ui

import android.content.Context
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SetAutoFollowModel

/**
 * The reply of the auto-follow-price set (and modify) request: a result goes to the page's
 * setAutoFollowLiveData, whose observer finishes the page or shows the sku warning; errors toast.
 */
class SetAutoFollowHandler(
    context: Context,
    private val viewModel: AutoFollowPriceViewModel
) : ToastErrorCallback<SetAutoFollowModel?>(context) {

    override fun onSuccess(data: SetAutoFollowModel?) {
        super.onSuccess(data)
        data?.let { viewModel.setAutoFollowLiveData.value = it }
    }
}
