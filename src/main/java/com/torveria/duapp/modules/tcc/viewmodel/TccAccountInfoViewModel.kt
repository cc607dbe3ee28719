/*
 * Loads bank account details for one of two aggregate apply types and exposes only the successful
 * payload. fetchData picks the facade call by comparing the type string and hands it a
 * PageLoadCallback bound to this view model. The init block observes the inherited pageResult and
 * copies each successful response's data into moduleData. That observer must be in place before
 * any fetch result arrives.
 */
package com.torveria.duapp.modules.tcc.viewmodel

import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.tcc.net.PayMerchantFacadeKt

class TccAccountInfoViewModel(application: Application) : BaseViewModel<BankCardInfo>(application) {

    private val _moduleData = MutableLiveData<BankCardInfo>()
    val moduleData: LiveData<BankCardInfo> = _moduleData


    init {
        // Only successful results reach this observer. Failures never
        // reach moduleData.
        pageResult.observeSuccess {
            _moduleData.value = it.data
        }
    }

    /**
     * An applyType that matches neither JZB nor WECHAT starts no request, so moduleData keeps its
     * last value.
     */
    fun fetchData(applyType: String){
        if (applyType == TccAggregateApplyType.JZB.applyType) {
            // isRefresh is false because this is a single detail load, not a paged list.
            PayMerchantFacadeKt.getJzbAccountDetail(
                PageLoadCallback(
                    viewModel = this,
                    isRefresh = false,
                )
            )
        } else if (applyType == TccAggregateApplyType.WECHAT.applyType) {
            PayMerchantFacadeKt.getWeChatAccountDetail(
                PageLoadCallback(
                    viewModel = this,
                    isRefresh = false,
                )
            )
        }
    }
}
