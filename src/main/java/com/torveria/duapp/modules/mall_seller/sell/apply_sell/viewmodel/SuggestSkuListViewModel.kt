/*
 * Loads suggested SKUs for one product, one cursor-based page at a time, using the lastId kept by
 * the base class.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel

import android.app.Application
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogSkuModel

class SuggestSkuListViewModel(application: Application) : BaseSuggestViewModel<SuggestDialogSkuModel>(application) {

    fun fetchList(isRefresh: Boolean, spuId: Long) {

        // A refresh resets the cursor to empty, and later pages pass currentLastId. The lambda is
        // true only when the response returns a non-empty lastId.
        SellerFacade.getSuggestSkusList(spuId, if (isRefresh)
            "" else currentLastId,
            BaseViewModel.PageLoadCallback(this, isRefresh) { it.lastId.isNullOrEmpty().not() }
                .withoutToast())
    }

}
