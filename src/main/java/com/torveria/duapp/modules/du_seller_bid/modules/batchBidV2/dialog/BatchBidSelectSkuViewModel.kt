package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel

class BatchBidSelectSkuViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : BaseViewModel<SellerCenterSaleInfo>(application) {
    /**
     * 当选中或者取消选中就发射
     */
    val selectedSkuResult = MutableLiveData<Pair<Boolean, SellerCenterSaleInfo>>()

    /**
     * The same object as selectedSkuResult, not a separate read-only copy, so observers of either
     * name get the same emissions.
     */
    val selectedSkuLiveData = selectedSkuResult

    val _incomeInfoList = MutableLiveData<List<SellerSelectIncomeInfoModel>>()

    init {
        observeResult(pageResult) { result ->
            result.data?.let { toggleSelectedSku(it) }
        }
    }

    /**
     * 首次收到数据时发射选中（true），之后均发射取消选中（false）
     */
    fun toggleSelectedSku(info: SellerCenterSaleInfo?) {
        // The first page result ever emitted comes out as true, and every result after it as
        // false, because this checks whether any value has been set rather than what the last flag
        // was. Without a sale info (the income/poundage callbacks' empty selection) nothing is emitted.
        info ?: return
        if (selectedSkuResult.value == null) {
            selectedSkuResult.value = true to info
        } else {
            selectedSkuResult.value = false to info
        }
    }
}
