/*
 * Drives the installment-float dialog. It restores year, month, fund channel code and the other
 * launch arguments from saved state, then asks the facade for a repayment pre-trial. It publishes
 * the result, the term list, the chosen term, the expand flag and the load status through
 * LiveData. fetchData has to run first. After that, onItemClick changes the selected flags on the
 * items already held by listDataLd, and onSwitchInstallmentClick flips the expand flag. Null data,
 * a missing selection and business errors are sent to the event tracker along with the page source
 * and the raw popup string.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.applystatus.FinancialStageFacade
import app.zennoria.UriArgumentResolver
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.base.BaseViewModel
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.utils.ApplicationIdHelper
import com.torveria.duapp.modules.financialstagesdk.utils.EventTracker

class FinanceStageDialogViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    @SuppressLint("MallNetModelCheck")
    sealed class LoadStatus {
        data object Loading : LoadStatus()

        data class LoadError(val code: Int, val msg: String?, val isNetError: Boolean = true) :
            LoadStatus()

        data object Success : LoadStatus()
    }

    /**
     * True only when the config value is exactly "1". A missing key resolves to "0", and a null
     * configTask makes the comparison null == "1", which is false.
     */
    val isNewStyle =
        FinancialStageKit.config.configTask?.resolve("fq_zffc_fwys", "0") == "1"
    val bmLogger = EventTracker("financeInstallmentFloat")
    /**
     * Int::class.javaObjectType asks for java.lang.Integer, so a missing argument comes back as
     * null and falls to 0. The same holds for month.
     */
    val year: Int = UriArgumentResolver.restoreArgument(
        "year",
        Int::class.javaObjectType,
        savedStateHandle
    ) ?: 0
    val month: Int = UriArgumentResolver.restoreArgument(
        "month",
        Int::class.javaObjectType,
        savedStateHandle
    ) ?: 0
    /**
     * A missing channel code becomes an empty string, so repayPreTrial always gets a non-null
     * value.
     */
    val fundChannelCode: String = UriArgumentResolver.restoreArgument(
        "fundChannelCode",
        String::class.java,
        savedStateHandle
    ) ?: ""
    val financeEntrance: String? = UriArgumentResolver.restoreArgument(
        "finance_entrance",
        String::class.java,
        savedStateHandle
    )

    private val pageSource = UriArgumentResolver.restoreArgument(
        "pageSource",
        String::class.java,
        savedStateHandle
    )

    private val popWindowStr = UriArgumentResolver.restoreArgument(
        "popWindowStr",
        String::class.java,
        savedStateHandle
    )
    /**
     * The JSON is parsed on first access, not at construction. The type token keeps the generic
     * type that Gson needs.
     */
    val popWindowModel: FinancePopWindowModel? by lazy {
        val json = popWindowStr
        val type = PopWindowModelTypeToken().type
        GsonHelper.fromJson(json, type, "GsonHelper_fromJson")
    }
    /**
     * This fixed calculation case is passed to every repayPreTrial call made by fetchData.
     */
    private val calculationCase: String = "billInstallmentFloat"

    private val _preTrialResultLd = MutableLiveData<PreTrialResult>()
    val preTrialResultLd: LiveData<PreTrialResult> = _preTrialResultLd

    private val _selectInstallmentModelLd =
        MutableLiveData<RepaymentInstallmentCalListItemModel>()
    val selectInstallmentModelLd: LiveData<RepaymentInstallmentCalListItemModel> =
        _selectInstallmentModelLd

    private val _listDataLd = MutableLiveData<List<RepaymentInstallmentCalListItemModel>>()
    val listDataLd: LiveData<List<RepaymentInstallmentCalListItemModel>> =
        _listDataLd

    /**
     * Starts collapsed and is set back to false after every successful load.
     */
    private val _isInstallmentOpenLd = MutableLiveData(false)
    val isInstallmentOpenLd: LiveData<Boolean> = _isInstallmentOpenLd

    private val _loadStatus = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = _loadStatus

    /**
     * Holds the terms of the item the server marked as selected, or 0 when none is. onItemClick
     * does not change it.
     */
    var defaultInstallmentNum = 0

    fun fetchData() {
        // Loading is published before the request, so observers can show progress until Success or
        // LoadError arrives.
        _loadStatus.value = LoadStatus.Loading
        FinancialStageFacade.repayPreTrial(
            year, month, ApplicationIdHelper.getApplicationId(FinancialStageKit.application),
            fundChannelCode, false, calculationCase, callback = object : BaseNetCallback<PreTrialResult>(
                this
            ) {
                override fun onSuccess(data: PreTrialResult?) {
                    super.onSuccess(data)
                    // A null payload becomes LoadError with code -1 and an empty message, is
                    // tracked, and then the return below stops all other updates.
                    if (data == null) {
                        _loadStatus.value = LoadStatus.LoadError(-1, "", isNetError)
                        bmLogger.track(
                            "NullData",
                            pageSource ?: "",
                            popWindowStr ?: "",
                            "data is Null"
                        )
                    }
                    data ?: return

                    // Takes the first item whose selected is exactly true. A null list or a list
                    // with no such item gives null, which is tracked as empty data.
                    val selectedItem = data.calList?.find { it.selected == true }
                    if (selectedItem == null) {
                        bmLogger.track(
                            "EmptyData",
                            pageSource ?: "",
                            popWindowStr ?: "",
                            "data is empty"
                        )
                    }

                    defaultInstallmentNum = selectedItem?.terms ?: 0
                    // loadStatus is set last, so when an observer reacts to Success the result,
                    // list and selection are already in place.
                    _preTrialResultLd.value = data
                    _listDataLd.value = data.calList ?: emptyList()
                    // When no item is selected, selectInstallmentModelLd keeps whatever value it
                    // had before.
                    if (selectedItem != null) {
                        _selectInstallmentModelLd.value = selectedItem
                    }
                    _isInstallmentOpenLd.value = false
                    _loadStatus.value = LoadStatus.Success
                }

                override fun onBzError(error: SimpleErrorMsg<PreTrialResult>?) {
                    super.onBzError(error)
                    bmLogger.track(
                        "onBzError",
                        pageSource ?: "",
                        popWindowStr ?: "",
                        error?.msg ?: ""
                    )
                    // A null error gives code -1 and a null message.
                    _loadStatus.value = LoadStatus.LoadError(
                        error?.code ?: -1, error?.msg, isNetError
                    )
                }
            })
    }

    fun onItemClick(itemModel: RepaymentInstallmentCalListItemModel) {
        // Tapping the item that is already selected returns early, so nothing is emitted.
        if (itemModel.selected == true) {
            return
        }
        // The flags are changed in place on the current items, and listDataLd itself is not
        // re-emitted. For example, with terms 3, 6 and 12 where 3 is selected, tapping 6 clears 3,
        // sets 6, and emits only the 6 item.
        val currentList = _listDataLd.value ?: emptyList()
        currentList.forEach { it.selected = false }
        itemModel.selected = true
        _selectInstallmentModelLd.value = (itemModel)
    }

    fun onSwitchInstallmentClick() {
        // A null value counts as false, so the first toggle from null gives true.
        _isInstallmentOpenLd.value = (_isInstallmentOpenLd.value ?: false).not()
    }
}
