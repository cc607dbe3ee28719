package com.torveria.duapp.modules.pay.ui

import android.content.Context
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice

/**
 * The reply of the auto-follow lower-limit check: the result goes to the page's
 * validatePriceLiveData, whose observer hands the settings back when it passes; errors toast.
 */
class ValidateAutoFollowPriceHandler(
    context: Context,
    private val viewModel: AutoFollowPriceViewModel
) : ToastErrorCallback<ValidateAutoFollowPrice?>(context) {

    override fun onSuccess(data: ValidateAutoFollowPrice?) {
        super.onSuccess(data)
        data?.let { viewModel.validatePriceLiveData.value = it }
    }
}
