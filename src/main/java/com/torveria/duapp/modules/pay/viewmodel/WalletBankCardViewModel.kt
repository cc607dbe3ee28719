/*
 * Loads the user's bound cards together with the recommended banks as soon as the view model is
 * created, and exposes the loaded model as LiveData. The init block registers the pageResult
 * handler before calling fetchData, and fetchData can be called again later to reload the list.
 */
package com.torveria.duapp.modules.pay.viewmodel

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.model.BoundAndRecommendBankModel

class WalletBankCardViewModel (application: Application, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel<BoundAndRecommendBankModel>(application) {

    /**
     * Latest loaded model, which stays null until a result has been delivered.
     */
    val model
        get() = modelLiveData.value

    private val _modelLiveData = MutableLiveData<BoundAndRecommendBankModel>()
    val modelLiveData: LiveData<BoundAndRecommendBankModel> = _modelLiveData

    init {
        observePageResult(pageResult, {
            _modelLiveData.value = it.data
        })
        fetchData()
    }

    fun fetchData() {
        CashierPayFacade.queryBoundAndRecommendBankList(PageLoadCallback(this, true) as ToastErrorCallback<BoundAndRecommendBankModel?>)
    }

}
