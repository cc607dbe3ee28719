/*
 * Loads the automatic price-following settings for one bid. The "paramsModel" argument is read
 * from savedState, and its fields feed SellerBidFacade.getAutoFollowV2, whose answer reaches the
 * base class through PageLoadCallback. When pageResult emits, the init block sets
 * hideCoverLiveData to true. The other LiveData fields and flags are public state left for the
 * page to set and observe.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.model.seller.AutoFollowPriceParamsModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SetAutoFollowModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice

/**
 * 自动跟价
 */
class AutoFollowPriceViewModel(
    application: Application,
    val savedState: SavedStateHandle
) : BaseViewModel<AutoFollowPriceModel>(application) {

    var isAutoFollowEnabled = false

    /** Set by the quick-pay open/check callbacks when the validate or set answer failed. */
    @JvmField
    var hasFailure = false

    val setAutoFollowLiveData = MutableLiveData<SetAutoFollowModel>()
    val validatePriceLiveData = MutableLiveData<ValidateAutoFollowPrice>()
    val confirmLiveData = MutableLiveData<Boolean>()
    /** The page's loading cover: hidden (true) once the settings have loaded. */
    val hideCoverLiveData = MutableLiveData<Boolean>()
    val bidNoEmpty: Boolean

    init {
        observeResult(pageResult) { hideCoverLiveData.value = true }
        // This is computed once at construction. It is true when the params model is missing or
        // its bidNo is null or empty, because the safe call gives null and isNullOrEmpty counts
        // null as empty.
        bidNoEmpty = getParamsModel()?.bidNo.isNullOrEmpty()
    }


    fun getParamsModel(): AutoFollowPriceParamsModel? {
        // The argument is parsed again on every call, and a missing argument comes back as null.
        return loadArgFromUri("paramsModel", AutoFollowPriceParamsModel::class.java, savedState) as AutoFollowPriceParamsModel?
    }

    fun fetchData() {
        // Each argument reads the params model again, so a missing model sends nulls. Only
        // appConfirmNewBidAb has a default, which is false.
        SellerBidFacade.getAutoFollowV2(
            getParamsModel()?.bidNo,
            getParamsModel()?.skuIdList,
            getParamsModel()?.bidType,
            getParamsModel()?.appConfirmNewBidAb ?: false,
            getParamsModel()?.spuId,
            BaseViewModel.PageLoadCallback<AutoFollowPriceModel>(this, true)
        )
    }
}
