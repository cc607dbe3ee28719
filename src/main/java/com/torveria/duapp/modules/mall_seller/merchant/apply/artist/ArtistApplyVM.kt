/*
 * Holds the artist application detail and its apply type for observers, copying both from the base
 * view model's page result each time it succeeds.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyDetailModel

class ArtistApplyVM(application: Application) :
    BaseViewModel<ArtistApplyDetailModel>(application) {
    val detailLiveData = MutableLiveData<ArtistApplyDetailModel>()

    /**
     * This is the same object as detailLiveData, so observers of either see the same updates.
     */
    val detail: MutableLiveData<ArtistApplyDetailModel> = detailLiveData

    val applyTypeLiveData = MutableLiveData<Int>()

    init {
        // Each success replaces both values, and a result whose data is null sets both to null.
        pageResult.observeSuccess {
            detailLiveData.value = it.data
            applyTypeLiveData.value = it.data?.applyType
        }
    }

}
