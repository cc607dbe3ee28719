/*
 * Drives the WeChat logout screen through two separate channels. fetchData loads the logout
 * information through the inherited page flow, and the init observer publishes only successful
 * data to moduleData. validateLogout runs a suspending facade call inside launch and publishes its
 * ApiResult, success or failure, to validateLiveData. The screen therefore has to inspect that
 * result itself.
 */
package com.torveria.duapp.modules.tcc.viewmodel

import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.tcc.model.WxLogoutModel
import com.torveria.duapp.modules.tcc.model.WxValidateLogout
import com.torveria.duapp.modules.tcc.net.PayMerchantFacadeKt

class TccWechatLogoutViewModel(application: Application) : BaseViewModel<WxLogoutModel>(application) {

    private val _moduleData = MutableLiveData<WxLogoutModel>()
    val moduleData: LiveData<WxLogoutModel> = _moduleData

    private val _validateLiveData = MutableLiveData<ApiResult<WxValidateLogout>>()
    val validateLiveData: LiveData<ApiResult<WxValidateLogout>> = _validateLiveData

    init {
        pageResult.observeSuccess {
            _moduleData.value = it.data
        }
    }

    fun fetchData(){
        PayMerchantFacadeKt.getWeChatLogoutInfo(
            PageLoadCallback(
                viewModel = this,
                isRefresh = false,
            )
        )
    }

    /**
     * The launch call is labelled "validate". The result is assigned whole, so observers receive
     * failures as well as successes.
     */
    fun validateLogout(){
        launch("validate") {
            val result = PayMerchantFacadeKt.validateLogout()
            _validateLiveData.value = result
        }
    }

}
