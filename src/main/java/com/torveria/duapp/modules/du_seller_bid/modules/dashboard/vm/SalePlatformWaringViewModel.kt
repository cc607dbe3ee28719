/*
 * Holds state shared across the sale platform warning screen: a FilterState with the chosen tab
 * and commodity tag filter, plus LiveData for the main model. The tab and filter are plain mutable
 * vars; only filterParamsStatus can be observed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringCommodityTagFilterItemModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringMainModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringMainTabItemModel

class SalePlatformWaringViewModel: ViewModel(){
    val filterState = FilterState()
    private val _mainModel = MutableLiveData<SalePlatformWaringMainModel>()
    val mainModelData = _mainModel

    class FilterState(
        var tabItem: SalePlatformWaringMainTabItemModel? = null,
        var tagFilterItem:SalePlatformWaringCommodityTagFilterItemModel? = null,
        val filterParamsStatus : MutableLiveData<FilterParamsStatus> =MutableLiveData()
    ){
        /**
         * changed defaults to true, so a status built with only existSelected counts as a change.
         */
        data class FilterParamsStatus(
            val changed: Boolean = true,
            val existSelected: Boolean
        )
    }


}
