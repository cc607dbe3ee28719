/*
 * Loads the current auto-stage record and exposes it together with loading and error states.
 * cancelAutoStage reports only success, through cancelSuccess. The customer service URL, icon and
 * question items are copied out of the loaded record. They stay null until loadPageData succeeds
 * with non-null data, and a later successful load with null data leaves them unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.applystatus.FinancialStageFacade
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.base.BaseViewModel
import com.torveria.duapp.modules.financialstagesdk.model.FsAutoStageCurRecordModel
import com.torveria.duapp.modules.financialstagesdk.model.MoreQuestionItem
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

class FsAutoStageSettingViewModel : BaseViewModel() {

    private val _pageData = MutableLiveData<FsAutoStageCurRecordModel>()
    val pageData: LiveData<FsAutoStageCurRecordModel> = _pageData
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState
    private val _errorState = MutableLiveData<String>()
    val errorState: LiveData<String> = _errorState

    private val _cancelSuccess = MutableLiveData<Boolean>()
    val cancelSuccess: LiveData<Boolean> = _cancelSuccess

    var customerServiceUrl: String? = null
        private set
    var customerServiceIcon: String? = null
        private set
    var moreQuestionItems: List<MoreQuestionItem>? = null
        private set

    fun cancelAutoStage() {
        FinancialStageFacade
            .cancelAutoStageReserve(object : BaseNetCallback<String?>(this) {
                // Only success emits true. On a business error cancelSuccess keeps its previous
                // value, and no loading state is published for this call.
                override fun onSuccess(data: String?) {
                    _cancelSuccess.value = true
                }

                override fun onBzError(error: SimpleErrorMsg<String?>?) {
                    super.onBzError(error)
                }
            })
    }

    fun loadPageData() {
        _loadingState.value = true
        FinancialStageFacade
            .getAutoStageCurRecord(object : BaseNetCallback<FsAutoStageCurRecordModel?>(this) {
                override fun onSuccess(data: FsAutoStageCurRecordModel?) {
                    // Loading is cleared on both the success and the error path.
                    _loadingState.value = false
                    // Inside apply, bare names read the record's properties, so the labelled this
                    // is needed to write the view model's own fields.
                    data?.apply {
                        this@FsAutoStageSettingViewModel.customerServiceUrl =
                            customerServiceCenter?.url
                        this@FsAutoStageSettingViewModel.customerServiceIcon =
                            customerServiceCenter?.iconUrl
                        this@FsAutoStageSettingViewModel.moreQuestionItems =
                            moreQuestionItems
                    }
                    // The record is posted even when it is null, so observers must handle a null
                    // page.
                    _pageData.value = data
                }

                override fun onBzError(error: SimpleErrorMsg<FsAutoStageCurRecordModel?>?) {
                    super.onBzError(error)
                    _loadingState.value = false
                    // Falls back to a fixed message when the error or its message is null.
                    val msg = error?.msg ?: "加载失败"
                    _errorState.value = msg
                }
            })
    }
}
