/*
 * Holds the state of the supplementary information page for its screen. Only the apply-node
 * details and the commit button's enabled flag are LiveData that a screen can observe. The
 * remaining fields are plain properties that callers read and write directly, so changing them
 * notifies no observer.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.financialstagesdk.model.ApplyNodeDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.BaseInfoDTO
import com.torveria.duapp.modules.financialstagesdk.model.ContractDTOS
import com.torveria.duapp.modules.financialstagesdk.model.RecommendAmountModel

/**
 * 补充信息页面ViewModel
 */
class AdditionalInformationViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    private val _applyNodeDetailsModel =
        MutableLiveData<ApplyNodeDetailsModel>()

    private val _isCommitBtnEnableLiveData =
        MutableLiveData<Boolean>()
    val isCommitBtnEnableLiveData: LiveData<Boolean> get() = _isCommitBtnEnableLiveData

    /**
     * Returns the current value only, and is null until setApplyNodeDetailsModel has been called;
     * it does not follow later changes.
     */
    val applyNodeDetailsModel get() = _applyNodeDetailsModel.value

    //fq配置的额度数据
    var quickPayAmountInfo: RecommendAmountModel? = null

    var baseInfo: BaseInfoDTO? = null

    var directRelationInfo: ContractDTOS? = null

    var indirectRelationInfo: ContractDTOS? = null

    /*
     * 补充信息额外数据模型的json串
     * */
    var extraInfoModelJsonStr: String? = null

    /**
     * 是否展示多选框
     */
    var isShowCheckBox = false

    /**
     * 多选框是否可选
     */
    var isCheckBoxOptional = false

    /**
     * 多选框是否选中
     */
    var isCheckBoxChecked = false

    fun setApplyNodeDetailsModel(data: ApplyNodeDetailsModel) {
        _applyNodeDetailsModel.value = data
    }

    /**
     * Uses LiveData.setValue, so both this and setApplyNodeDetailsModel must run on the main
     * thread.
     */
    fun setCommitBtnEnableLiveData(data:Boolean) {
        _isCommitBtnEnableLiveData.value = data
    }

    var financeEntrance: String? = null
}
