/*
 * Pages through a hot SKU list and keeps all loaded items in LiveData. fetchSkuListData asks
 * SellerBidFacade for a page, using a cursor taken from the last page result. The init observer on
 * pageResult then replaces the list on a refresh, or appends the new page to the items already
 * held.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.api.resultData
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringSkuItemModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringSkuListModel

class SalePlatformWaringFragmentViewModel(application: Application): BaseViewModel<SalePlatformWaringSkuListModel>(application){
    private val _skuItems = MutableLiveData<List<SalePlatformWaringSkuItemModel>>()
    val skuItemsData = _skuItems

    init {
        observeResult(pageResult,{
            val dataList = ArrayList<SalePlatformWaringSkuItemModel>()
            // On a load that is not a refresh, earlier items stay first, so page two's rows come
            // after page one's.
            if(!it.isRefresh){
                dataList.addAll(skuItemsData.value.orEmpty())
            }
            dataList.addAll(it.data?.hotSkuInfoList.orEmpty())
            _skuItems.value = dataList
        })
    }

    fun fetchSkuListData(isFirstRefresh: Boolean, bizType: Int, commodityTagType: Int?){
        // A first refresh sends an empty cursor; later calls reuse lastId from the stored page
        // result, or empty if it is missing.
        val lastId = if(isFirstRefresh){""} else {resultData(pageResult.value)?.lastId?:""}
        // More pages are reported only while the response has a non-empty lastId.
        SellerBidFacade.queryHotSkuList(lastId,bizType,commodityTagType,PageLoadCallback(this,isFirstRefresh,
            hasMoreContract = {
                !it.lastId.isNullOrEmpty()
            }
        ))
    }

}
