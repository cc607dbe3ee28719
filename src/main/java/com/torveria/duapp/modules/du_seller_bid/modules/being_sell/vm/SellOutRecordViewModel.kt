/*
 * Pages through sold records for one spuId with a cursor. The filter values are read once from
 * saved state. Each successful page stores its lastId, which the next load-more request sends,
 * while a refresh always sends 0.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.vm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellOutRecordModel

class SellOutRecordViewModel(
    application: Application,
    savedState: SavedStateHandle
) : BaseViewModel<SellOutRecordModel>(application) {
    var lastId = 0L
    /**
     * May be null and is passed through to the query unchanged.
     */
    val spuId: Long? = savedState.get<Long>("spuId")
    val biddingType: Int = savedState.get<Int>("biddingType") ?: 0
    val bidFrom95: Boolean = savedState.get<Boolean>("bidFrom95Flag") ?: false
    val bidTypeName: String = savedState.get<String>("bidTypeName") ?: ""

    init {
        pageResult.observeSuccess {
            // A success with null data resets the cursor to 0.
            lastId = it.data?.lastId ?: 0L
        }
    }

    fun fetchData(isRefresh: Boolean) {
        SellerBidFacade.querySellOutList(
            spuId,
            biddingType,
            bidTypeName,
            bidFrom95,
            if (isRefresh) 0L else lastId,
            BaseViewModel.PageLoadCallback(
                this,
                isRefresh = isRefresh,
                hasMoreContract = { model ->
                    if (model.lastId != 0L) {
                        // More pages exist only when lastId is nonzero and the list is non-empty;
                        // for example, lastId 42 with an empty list gives false, and lastId 0
                        // always gives false.
                        !model.sellingSpuDto.isNullOrEmpty()
                    } else false
                }
            )
        )
    }
}
