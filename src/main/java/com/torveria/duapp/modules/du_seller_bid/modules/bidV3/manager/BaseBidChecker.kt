/*
 * Base for bid-page checks that act as HitProviders. It gives subclasses the activity-scoped
 * SellerBidVMV3 and the bid model that view model currently holds.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3

abstract class BaseBidChecker(val activity: AppCompatActivity) : HitProvider {

    /**
     * Scoped to the activity's store, so every checker on the same activity shares one view model
     * instance, created on first access.
     */
    val viewModelLazy = ViewModelLazy(
        SellerBidVMV3::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )

    val viewModel : SellerBidVMV3
        get() = viewModelLazy.value

    /**
     * Null until the live data has received a value.
     */
    val bidModel : SellerBidModel?
        get() = viewModel.bidModelLiveData.value
}
