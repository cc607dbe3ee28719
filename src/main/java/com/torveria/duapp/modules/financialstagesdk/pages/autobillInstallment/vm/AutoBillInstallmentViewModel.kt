/*
 * Holds the auto-bill installment page state: the currently chosen validity and period options,
 * two values restored once from the saved-state handle, and LiveData for page data and messages.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.base.BaseViewModel
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentModel
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsOption
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityOption
import com.torveria.duapp.modules.financialstagesdk.utils.extension.restoreSavedValue

/**
 * 自动分账viewModel
 */
class AutoBillInstallmentViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    @JvmField var validityOption: ValidityOption? = null

    @JvmField var installmentPeriodsOption: InstallmentPeriodsOption? = null

    /**
     * javaObjectType asks for the boxed Boolean class. When nothing is restored, the value is
     * false.
     */
    val financeFloating: Boolean =
        restoreSavedValue("isFinanceFloating", Boolean::class.javaObjectType, savedStateHandle) ?: false

    val enterSource: String =
        restoreSavedValue("enterSource", String::class.java, savedStateHandle) ?: ""

    /**
     * Turns the flag into the string "1" or "0".
     */
    fun getFloatingFlag(): String = if (financeFloating) "1" else "0"

    //页面数据
    @JvmField
    val modelLiveData: MutableLiveData<AutoBillInstallmentModel> = MutableLiveData()
    /**
     * This is the same LiveData instance as modelLiveData, not a copy, so posting to either one
     * reaches every observer.
     */
    val modelLiveDataExposed: MutableLiveData<AutoBillInstallmentModel> = modelLiveData

    // Message
    @JvmField
    val messageLiveData = MutableLiveData<String>()
    val messageLiveDataExposed: MutableLiveData<String> = messageLiveData
}
