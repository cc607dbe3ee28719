/*
 * Loads the first-bid guide for the sell flow. Construction reads a SellNewModel from the launch
 * arguments, keeps its priceModel, and sends a guide request with type "2". The response comes
 * back on pageResult, which init observes. If the payload's flag is set, its newAppGuideItems go
 * to guideItems. Otherwise the guide text from the argument's price model goes to
 * firstBidGuideText.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel
import com.torveria.duapp.modules.du_mall_common.guide.model.FirstBidGuideModel
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellNewModel

class SellNewFirstBidGuideViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<FirstBidGuideModel>(application) {
    /**
     * Null when the KEY_MODEL argument is missing or has no priceModel; the non-flag branch then
     * posts null to firstBidGuideText.
     */
    val sellerCenterSaleInfo: SellerCenterSaleInfo? =
        loadArgFromUri("KEY_MODEL", SellNewModel::class.java, savedStateHandle)?.priceModel
    val guideItems = MutableLiveData<List<BidGuideInfoModel>>()
    /**
     * Both aliases hold the same LiveData instances as their originals, so a write through either
     * name reaches observers of both.
     */
    val guideItemsAlias: MutableLiveData<List<BidGuideInfoModel>> = guideItems
    val firstBidGuideText = MutableLiveData<String>()
    val firstBidGuideTextAlias: MutableLiveData<String> = firstBidGuideText

    init {
        // The observer is attached before the request below is sent, and a response with null data
        // is ignored.
        pageResult.observeResult(
            onSuccess = {
                val model = it.data ?: return@observeResult
                if (model.flag) {
                    guideItems.value = model.newAppGuideItems
                } else {
                    firstBidGuideText.value = sellerCenterSaleInfo?.firstBidGuideText
                }
            }
        )
        SellerBidFacade.getFirstBidGuideOperation(
            "2", BaseViewModel.PageLoadCallback(this, true)
        )
    }
}
