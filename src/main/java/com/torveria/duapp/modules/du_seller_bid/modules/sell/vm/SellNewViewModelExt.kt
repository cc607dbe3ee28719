/*
 * Adds coroutine fetches to SellNewViewModel, launched in viewModelScope: activity poundage for
 * the selected channel, and income info for spuId. Results reach LiveData only through
 * setValueIfChanged. fetchIncomeInfo also updates the pendingReset and initialized flags, which
 * decide whether a failed request resets priceType to TYPE_MIN.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.vm

import androidx.lifecycle.viewModelScope
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.isSuccess
import com.torveria.duapp.modules.du_mall_common.api.successData
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPriceType
import java.util.Objects
import kotlinx.coroutines.launch

fun SellNewViewModel.fetchActivityPoundage() {
    viewModelScope.launch {
        // With no selected channel, no request is sent.
        val channel = selectedChannel.value ?: return@launch

        // A null bidType is sent as 0, a null skuId as 0L, and a null skuList as an empty list.
        val result = SellerBidFacade.queryActivityPoundage(
            channel.bidType ?: 0,
            spuId,
            channel.skuList
                ?.mapTo(arrayListOf()) { validItem -> validItem.skuId ?: 0L }
                ?: mutableListOf()
        )
        // The result is dropped if the selected channel changed while the request ran, judged by
        // bidName.
        if (result.isSuccess && channel.bidName == selectedChannel.value?.bidName) {
            activityPoundage.setValueIfChanged(result.successData)
        }
    }
}

fun SellNewViewModel.fetchIncomeInfo() {
    viewModelScope.launch {
        val result = SellerBidFacade.getIncomInfo(spuId)
        when {
            result.isSuccess -> {
                pendingReset = true
                incomeInfoList.setValueIfChanged(result.successData)
            }

            result is ApiResult.ErrorResult -> {
                // 请求失败时重置价格类型
                if (!initialized && !pendingReset) {
                    val type = SellPriceType.TYPE_MIN
                    Objects.toString(type)
                    priceType.setValueIfChanged(type)
                }
            }
        }
        // This is cleared after every response of any kind, so a later failure is judged with
        // initialized false.
        initialized = false
    }
}
