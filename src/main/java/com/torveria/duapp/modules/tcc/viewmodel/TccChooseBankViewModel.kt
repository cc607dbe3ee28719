/*
 * Pages through bank and branch lists with a cursor. The cursor is the lastId taken from the last
 * successful response. Both fetch methods pass a PageLoadCallback whose hasMoreContract reports
 * more data while the response's lastId is non-null. The success observer stores that lastId and
 * republishes the list with the same isRefresh and hasMoreData flags. Both methods read and write
 * the one cursor field, so a non-refresh call continues from whichever list loaded last.
 */
package com.torveria.duapp.modules.tcc.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.tcc.model.BankInfo
import com.torveria.duapp.modules.tcc.model.BankListModel
import com.torveria.duapp.modules.tcc.net.PayMerchantFacadeKt

class TccChooseBankViewModel(application: Application) : BaseViewModel<BankListModel>(application) {
    /**
     * Cursor for the next page. It is null before the first load and after a response that carries
     * no lastId.
     */
    private var lastId: Long? = null

    private val _moduleData = MutableLiveData<ApiResult.Success<List<BankInfo>>>()
    val moduleData: LiveData<ApiResult.Success<List<BankInfo>>> = _moduleData

    init {
        pageResult.observeSuccess {
            it.let {
                val list = arrayListOf<BankInfo>()
                // A missing data or bankList gives an empty page rather than null.
                list.addAll(it.data?.bankList ?: listOf())
                lastId = it.data?.lastId
                _moduleData.value =
                    ApiResult.Success(data = list, isRefresh = it.isRefresh, hasMoreData = it.hasMoreData)
            }
        }
    }

    /**
     * Example: a refresh sends a null cursor. If it returns lastId 42, the next call with
     * isRefresh false sends 42.
     */
    fun fetchBankData(bankName: String?, applyType: Int?, isRefresh: Boolean) {
        val pageCallback = PageLoadCallback(
            viewModel = this, isRefresh = isRefresh, hasMoreContract = { it.lastId != null }
        )
        // This local shadows the field so that a refresh asks for the first page without clearing
        // the stored cursor before the response arrives.
        val lastId = if (isRefresh) null else lastId
        // The enum holds applyType as a string, so it is converted to Int for the comparison. Only
        // the joint JZB_WECHAT type uses the joint-apply endpoints.
        if (applyType == TccAggregateApplyType.JZB_WECHAT.applyType.toIntOrNull()) {
            PayMerchantFacadeKt.queryJointApplyBankList(lastId, bankName, applyType, pageCallback)
        } else {
            PayMerchantFacadeKt.queryBankList(lastId, bankName, applyType, pageCallback)
        }
    }


    fun fetchBranchBankData(bankBranchName: String?,
                            bankName: String?,
                            bankCode: String?,
                            applyType: Int?,
                            isRefresh: Boolean) {
        val pageCallback = PageLoadCallback(
            viewModel = this, isRefresh = isRefresh, hasMoreContract = { it.lastId != null }
        )
        // Same cursor rule as fetchBankData, with the same shared field.
        val lastId = if (isRefresh) null else lastId
        if (applyType == TccAggregateApplyType.JZB_WECHAT.applyType.toIntOrNull()) {
            PayMerchantFacadeKt.queryJointApplyBankBranchList(lastId, bankBranchName, bankName, bankCode, applyType, pageCallback)
        } else {
            PayMerchantFacadeKt.queryBankBranchList(lastId, bankBranchName, bankName, bankCode, applyType, pageCallback)
        }
    }

}
