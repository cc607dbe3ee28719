/*
 * Loads inventory data for a single spuId and exposes each successful result through a read-only
 * LiveData. fetchInventory starts the request with a callback tied to this view model, and the
 * observer registered at construction copies each success's data into inventoryLiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.Inventory95FenModel

class InventoryManager95FenVM(
    application: Application,
    val savedState: SavedStateHandle
) : BaseViewModel<Inventory95FenModel>(application) {
    private val inventoryLiveData = MutableLiveData<Inventory95FenModel>()
    val inventoryData: LiveData<Inventory95FenModel>
        get() = inventoryLiveData

    init {
        // Registered in init, so results from the very first fetch are already observed.
        pageResult.observeSuccess {
            inventoryLiveData.value = it.data
        }
    }


    fun fetchInventory() {
        // When spuId is absent from the saved state or arguments, 0L is sent, and every call
        // counts as a refresh.
        SellerBidFacade.getInventory95Fen(
            loadArgFromUri("spuId", Long::class.javaObjectType, savedState) ?: 0L,
            BaseViewModel.PageLoadCallback(
                this,
                isRefresh = true,
            ),
        )
    }
}
