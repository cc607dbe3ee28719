/*
 * Loads the list of bank info updates for the JZB or WECHAT apply type. Only successful results
 * are published, and the whole BankInfoListModel is published to moduleData. It mirrors the
 * account info view model: fetchData chooses the facade call from the type string, and the init
 * observer forwards each success's data.
 */
package com.torveria.duapp.modules.tcc.viewmodel

import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.tcc.model.BankInfoListModel
import com.torveria.duapp.modules.tcc.net.PayMerchantFacadeKt

class TccUpdateListViewModel(application: Application) : BaseViewModel<BankInfoListModel>(application) {

    private val _moduleData = MutableLiveData<BankInfoListModel>()
    val moduleData: LiveData<BankInfoListModel> = _moduleData


    init {
        pageResult.observeSuccess {
            _moduleData.value = it.data
        }
    }

    /**
     * Any other applyType string triggers no request.
     */
    fun fetchData(applyType: String){
        if (applyType == TccAggregateApplyType.JZB.applyType) {
            PayMerchantFacadeKt.getTccJzbUpdateBankInfoList(
                PageLoadCallback(
                    viewModel = this,
                    isRefresh = false,
                )
            )
        } else if (applyType == TccAggregateApplyType.WECHAT.applyType) {
            PayMerchantFacadeKt.getTccWeChatUpdateBankInfoList(
                PageLoadCallback(
                    viewModel = this,
                    isRefresh = false,
                )
            )
        }
    }

}
