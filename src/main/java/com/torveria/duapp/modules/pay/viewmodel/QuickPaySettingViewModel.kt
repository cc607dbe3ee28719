/*
 * Backs a quick pay settings screen: it loads the setting detail when created, keeps the chosen
 * pay mode and a card order string, and sends both back through updateQuickPayConf. The pageResult
 * handler refills the model, the card order and the pay mode from each loaded result, so any
 * reload replaces local changes. The update result is published in updateQuickPayConf, and the
 * loading flag is driven by updateQuickPayConf and setLoadingShowLivedata.
 */
package com.torveria.duapp.modules.pay.viewmodel

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.model.QuickPaySettingModel

class QuickPaySettingViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel<QuickPaySettingModel>(application) {

    val model
        get() = modelLiveData.value

    private val _modelLiveData = MutableLiveData<QuickPaySettingModel>()
    val modelLiveData: LiveData<QuickPaySettingModel> = _modelLiveData

    /**
     * Card ids in list order, joined with commas, which is the order sent to the server.
     */
    var currentBankCardSort: String? = null

    private val _currentPayModeLiveData = MutableLiveData<Int>()
    val currentPayModeLiveData: LiveData<Int> = _currentPayModeLiveData
    private val _loadingShowLivedata = MutableLiveData<Boolean>()
    val loadingShowLivedata: LiveData<Boolean> = _loadingShowLivedata

    private val _updateQuickPayConf = MutableLiveData<ApiResult<String>>()
    val updateQuickPayConf: LiveData<ApiResult<String>> = _updateQuickPayConf

    init {
        observePageResult(pageResult, {
            _modelLiveData.value = it.data
            // Cards with ids 12 and 7 give "12,7"; a null model or card list leaves this null.
            currentBankCardSort =  it.data?.bankCardList?.map {
                it.cardId.toLong()
            }?.joinToString(",")
            _currentPayModeLiveData.value = it.data?.payMode
        })
        fetchData()
    }

    fun fetchData() {
        CashierPayFacade.getQuickPaySettingDetail(PageLoadCallback(this, true) as ToastErrorCallback<QuickPaySettingModel?>)
    }

    fun setCurrentPayMode(payMode:Int) {
        _currentPayModeLiveData.value = payMode
    }

    fun setLoadingShowLivedata(showLoading:Boolean) {
        _loadingShowLivedata.value = showLoading
    }

    fun updateQuickPayConf() {
        // The loading flag is turned on here, but nothing in this class turns it off;
        // setLoadingShowLivedata is the only way to clear it.
        _loadingShowLivedata.value = true
        launch("updateQuickPayConf") {
            // The pay mode and card order are read when the coroutine runs, so they reflect the
            // last load or the last setCurrentPayMode call.
            val result = CashierPayFacade.updateQuickPayConf(_currentPayModeLiveData.value, currentBankCardSort)
            _updateQuickPayConf.value = result
        }
    }

}
