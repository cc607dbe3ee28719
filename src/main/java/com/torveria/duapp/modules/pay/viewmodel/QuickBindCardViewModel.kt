/*
 * Holds the state of a quick bind card screen: it reads its arguments from the SavedStateHandle
 * through loadArgFromUri, requests the list of banks that support quick binding, and exposes the
 * loaded model as LiveData. Every argument property re-reads the handle on each access, so nothing
 * is cached between reads. The init block only registers a pageResult handler that copies each
 * result's data into the model LiveData; it does not load anything, so fetchData must be called
 * from outside. The finance flags all compare source against the two finance QuickBindSource
 * values.
 */
package com.torveria.duapp.modules.pay.viewmodel

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.model.QuickBindSupportBankModel

class QuickBindCardViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel<QuickBindSupportBankModel>(application) {

    /**
     * Shortcut to the latest value of modelLiveData, which stays null until a result has been
     * delivered.
     */
    val model
        get() = modelLiveData.value

    private val _modelLiveData = MutableLiveData<QuickBindSupportBankModel>()
    val modelLiveData: LiveData<QuickBindSupportBankModel> = _modelLiveData
    init {
        observePageResult(pageResult, {
            _modelLiveData.value = it.data
        })
    }

    fun fetchData() {
        // Each argument is read once into a local, so the request uses one snapshot of the handle
        // instead of several separate reads.
        val typeId = typeId
        val orderNum = orderNum
        val source = source
        val fromFinance = isFromFinance
        val agreementType = agreementType
        // Only the finance stage and finance loan sources send the fixed name code; every other
        // source, including the pay source used when none is given, sends null.
        val nameCode = if(this.source == QuickBindSource.SOURCE_FINANCE_STAGE.source
            || this.source == QuickBindSource.SOURCE_FINANCE_LOAN.source) "JRYJBKQY" else null
        CashierPayFacade.queryQuickBindSupportBankList(agreementType, typeId, orderNum, fromFinance, source, nameCode, PageLoadCallback(this, true) as ToastErrorCallback<QuickBindSupportBankModel?>)
    }

    val typeId: Int
        get() = loadArgFromUri("typeId", Int::class.javaObjectType, savedStateHandle) ?: -1
    val orderNum: String?
        get() = loadArgFromUri("orderNum", String::class.java, savedStateHandle)
    val behaviorId: String?
        get() = loadArgFromUri("behaviorId", String::class.java, savedStateHandle)
    val source: String?
        get() = (loadArgFromUri("source", String::class.java, savedStateHandle)
            ?: QuickBindSource.SOURCE_PAY.source)
    val secondSource: String?
        get() = loadArgFromUri(
            "secondSource",
            String::class.java,
            savedStateHandle
        )
    val extraInfoModelJsonStr: String?
        get() = loadArgFromUri(
            "extraInfoModelJsonStr",
            String::class.java,
            savedStateHandle
        )
    val loanBindCardUrl: String?
        get() = loadArgFromUri("loanBindCardUrl", String::class.java, savedStateHandle)
    val fundChannelCode: String?
        get() = loadArgFromUri("fundChannelCode", String::class.java, savedStateHandle)
    val agreementType: String?
        get() = loadArgFromUri("agreementType", String::class.java, savedStateHandle)

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var curBankCardInfo: BankCardInfo? = null

    val isFromFinanceInstallment
        get() = TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_STAGE.source)

    val isFromFinanceLoan
        get() = TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_LOAN.source)

    /**
     * True for either finance source; for example, a loan source makes this and isFromFinanceLoan
     * true while isFromFinanceInstallment stays false.
     */
    val isFromFinance
        get() = TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_STAGE.source)
                || TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_LOAN.source)

    fun isFinanceStageNewStyle() = TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_STAGE.source)
    /**
     * A stage source makes both this and isFinanceStageNewStyle true, while a loan source makes
     * only this one true, so isFinanceNewStyle always gives the same result as this method.
     */
    fun isFinanceLoanNewStyle() = TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_LOAN.source)
            || TextUtils.equals(source, QuickBindSource.SOURCE_FINANCE_STAGE.source)

    fun isFinanceNewStyle() = isFinanceStageNewStyle() || isFinanceLoanNewStyle()
}
