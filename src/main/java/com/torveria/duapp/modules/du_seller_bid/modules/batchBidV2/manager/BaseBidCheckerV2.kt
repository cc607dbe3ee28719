/*
 * Gives each bid checker its activity and the BatchBidViewModelV2 held in that activity's
 * ViewModelStore, so checkers built on one activity share one view model and its confirm model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2

abstract class BaseBidCheckerV2(val activity: AppCompatActivity) : HitProvider {
    /**
     * The view model is resolved on the first read of viewModel, not at construction.
     */
    val viewModelLazy = ViewModelLazy(BatchBidViewModelV2::class, {
        activity.viewModelStore
    }, {
        activity.defaultViewModelProviderFactory
    })

    val viewModel: BatchBidViewModelV2
        get() = viewModelLazy.value

    /**
     * This is null while the view model's confirmModel holds no value.
     */
    val confirmModel: BatchBidConfirmModelV2?
        get() = viewModel.confirmModel.value
}
