package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.ApplyPageScene
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.ApplyBannerInfo
import com.torveria.duapp.modules.financialstagesdk.model.ApplyResultPollingNewModel
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusOrderInfo
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStudentZoneQueryResModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.JwDeviceUtils
import listitem.ApplyListItem
import app.resource.ResourceStrings

class ApplyResultViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) :
    AndroidViewModel(application) {

    var isPollingInitialized = false

    private val applyStatusInfo: MutableLiveData<ApplyStatusInfo> = MutableLiveData()

    /**
     * The list is rebuilt from scratch on every new status. A MediatorLiveData only follows its
     * source while it has an active observer, so with no observer the list is not rebuilt.
     */
    private val dataList: MutableLiveData<List<ApplyListItem>> = MediatorLiveData<List<ApplyListItem>>().apply {
        addSource(applyStatusInfo) { setDataList(it) }
    }

    fun getDataList(): MutableLiveData<List<ApplyListItem>> {
        return dataList
    }

    val finance_entrance: String?
        get() = savedStateHandle["finance_entrance"]

    val extraInfoModelJsonStr: String?
        get() = savedStateHandle["extraInfoModelJsonStr"]

    fun getPageScene(): String? {
        // Only a Jw20-series entrance has a page scene; otherwise this returns null.
        if (JwDeviceUtils.isJw20Series(finance_entrance)) {
            return ApplyPageScene.CONFIRM_ORDER.type
        }
        return null
    }

    val push_task_id: String?
        get() = savedStateHandle["push_task_id"]

    fun setApplyStatusInfo(applyStatusInfo: ApplyStatusInfo) {
        this.applyStatusInfo.value = applyStatusInfo
    }

    private fun getApplyStatusInfo(): ApplyStatusInfo? {
        return applyStatusInfo.value
    }

    fun hasData(): Boolean {
        return getApplyStatusInfo() != null
    }

    private fun setDataList(applyStatusInfo: ApplyStatusInfo) {
        val list = arrayListOf<ApplyListItem>()
        val isJw20Series = JwDeviceUtils.isJw20Series(finance_entrance)
        // A Jw20-series entrance shows only the order card. Every other entrance shows the polling
        // card, then the student-zone card only when account authorisation failed, then the
        // banner.
        if (isJw20Series) {
            list.add(ApplyStatusOrderInfo(applyStatusInfo))
        } else {
            list.add(ApplyResultPollingNewModel(applyStatusInfo))
            if (applyStatusInfo.accountStatus == AuthStatusEnum.FAIL.status) {
                list.add(FinanceStudentZoneQueryResModel())
            }
            list.add(ApplyBannerInfo())
        }
        // setValue, so this must run on the main thread, as must setApplyStatusInfo, which
        // triggers it.
        dataList.value = list
    }

    /**
     * This differs from getFinance_entrance, which reads the saved entrance. It returns "" until a
     * status is set, and any result other than failed maps to "loan-17".
     */
    fun getFinanceEntrance(): String {
        getApplyStatusInfo()?.let {
            return when {
                it.isApplyResultFailed() -> {
                    "loan-23"
                }
                it.isApplyResultProcessing() -> {
                    "loan-17"
                }
                else -> "loan-17"
            }
        }
        return ""
    }


    fun getProductName(): MutableLiveData<String> {
        return productName
    }

    /**
     * This must stay declared after applyStatusInfo, because properties initialise in declaration
     * order and addSource would otherwise receive a null source.
     */
    private val productName: MutableLiveData<String> = run {
        MediatorLiveData<String>().apply {
            addSource(applyStatusInfo) { setProductName(it) }
        }
    }

    private fun setProductName(applyStatusInfo: ApplyStatusInfo?) {
        // A null or empty product name falls back to the default loan-application title.
        productName.value = if (applyStatusInfo?.productName.isNullOrEmpty()) {
            ResourceStrings.stringsApp(R.string.finance_loan_application)
        } else {
            applyStatusInfo?.productName
        }
    }

    fun uploadCreditGuideExposure() {
        // Nothing is tracked before a status arrives or when the result is neither failed nor
        // processing.
        getApplyStatusInfo()?.let {
            if (it.isApplyResultFailed()) {
                FinanceSensorPointMethod.trackAppExposure_249_4122(
                    finance_entrance ?: "",
                    GsonHelper.toJson(applyStatusInfo.value?.financeInfo)
                )
            } else if (it.isApplyResultProcessing()) {
                FinanceSensorPointMethod.trackAppExposure_245_4122(
                    finance_entrance ?: "",
                    GsonHelper.toJson(applyStatusInfo.value?.financeInfo)
                )
            }
        }
    }

    fun uploadCreditGuideClick() {
        getApplyStatusInfo()?.let {
            if (it.isApplyResultFailed()) {
                FinanceSensorPointMethod.trackAppClick_249_4122(
                    finance_entrance ?: "",
                    GsonHelper.toJson(applyStatusInfo.value?.financeInfo)
                )
            } else if (it.isApplyResultProcessing()) {
                FinanceSensorPointMethod.trackAppClick_245_4122(
                    finance_entrance ?: "",
                    GsonHelper.toJson(applyStatusInfo.value?.financeInfo)
                )
            }
        }
    }

}
