/*
 * Holds four values for its screens as LiveData: the deliver model, the apply-node details, the
 * finance info string and the chosen OCR option. Each is kept privately as MutableLiveData and
 * exposed read-only, so it changes only through its matching setter.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.financialstagesdk.model.ApplyNodeDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.FinanceOcrNotNeedMsgModel

class ApplyAuthViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    private val _deliverModelLiveData: MutableLiveData<DslDeliverModel?> =
        MutableLiveData<DslDeliverModel?>()
    /**
     * The types are nullable, so passing null to a setter clears the value and still notifies
     * observers.
     */
    val deliverModelLiveData: LiveData<DslDeliverModel?> = _deliverModelLiveData

    private val _applyNodeDetailResponse =
        MutableLiveData<ApplyNodeDetailsModel?>()
    val applyNodeDetailResponse: LiveData<ApplyNodeDetailsModel?> =
        _applyNodeDetailResponse

    /**
     * Each setter uses LiveData.setValue, which must be called on the main thread and gives
     * observers that start later only the latest value.
     */
    fun setApplyNodeDetailResponse(data: ApplyNodeDetailsModel?) {
        _applyNodeDetailResponse.value = data
    }

    /**
     * 资方信息
     */
    private val _financeInfo: MutableLiveData<String?> = MutableLiveData<String?>()
    val financeInfo: LiveData<String?> = _financeInfo

    private val _chooseOcrModel = MutableLiveData<FinanceOcrNotNeedMsgModel?>()
    val chooseOcrModel: LiveData<FinanceOcrNotNeedMsgModel?> = _chooseOcrModel

    /**
     * 选择ocr方式
     * */
    fun setChooseOcrModel(data: FinanceOcrNotNeedMsgModel?) {
        _chooseOcrModel.value = data
    }

    fun setDslDeliverModel(data: DslDeliverModel?) {
        _deliverModelLiveData.value = data
    }

    fun setFinanceInfo(data: String?) {
        _financeInfo.value = data
    }
}
