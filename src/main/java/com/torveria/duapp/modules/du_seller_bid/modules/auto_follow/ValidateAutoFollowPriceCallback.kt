package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow

import android.content.Context
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.BatchAutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice

/**
 * The reply of the batch page's lower-limit check: the result goes to validatePriceLiveData, whose
 * observer saves and finishes when it passes or marks the warned rows; errors toast.
 */
class ValidateAutoFollowPriceCallback(
    context: Context,
    private val viewModel: BatchAutoFollowPriceViewModel
) : ToastErrorCallback<ValidateAutoFollowPrice?>(context) {

    override fun onSuccess(data: ValidateAutoFollowPrice?) {
        super.onSuccess(data)
        data?.let { viewModel.validatePriceLiveData.value = it }
    }
}
