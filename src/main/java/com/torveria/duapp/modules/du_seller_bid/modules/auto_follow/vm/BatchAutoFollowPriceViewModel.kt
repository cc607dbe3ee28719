/*
 * Loads the automatic price-following settings for a batch, by the same path as the single-bid
 * page. The "paramsModel" argument is read from savedState, and its fields go to
 * SellerBidFacade.getAutoFollowV2, whose answer reaches the base class through PageLoadCallback.
 * Once pageResult emits, hideCoverLiveData becomes true. Unlike the single-bid model, this one has
 * no bidNoEmpty check and no set or confirm LiveData.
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
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice

/**
 * 批量自动跟价
 */
class BatchAutoFollowPriceViewModel(
    application: Application,
    val savedState: SavedStateHandle
) : BaseViewModel<AutoFollowPriceModel>(application) {

    var isBatchSelected = false

    /** Sent with the lower-limit check and saved as the result's ignoreRisk, as the single-bid page's isAutoFollowEnabled. */
    var isSellerPrice = false

    val validatePriceLiveData = MutableLiveData<ValidateAutoFollowPrice>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /** The page's loading cover: hidden (true) once the settings have loaded. */
    val hideCoverLiveData = MutableLiveData<Boolean>()

    init {
        observeResult(pageResult) { hideCoverLiveData.value = true }
    }

    fun getParamsModel(): AutoFollowPriceParamsModel? {
        // The cast lets a null result through, so callers use safe calls.
        return loadArgFromUri("paramsModel", AutoFollowPriceParamsModel::class.java, savedState) as AutoFollowPriceParamsModel?
    }

    fun fetchData() {
        // The nullable fields are passed straight through, and the arguments are read again for
        // each one. Only appConfirmNewBidAb is given a default, which is false.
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
