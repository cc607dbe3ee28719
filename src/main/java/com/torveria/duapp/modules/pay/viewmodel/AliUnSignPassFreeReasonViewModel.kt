/*
 * Backs a screen that collects a reason before the unSignAliPassFreePayV2 request. fetchData
 * requests the reason options, and the pageResult observer stores them in dataListLd. Clicks
 * rebuild the list with a single checked option, typed text arrives through onInputChanged, and
 * confirmCloseEnableLd combines both to decide whether confirming is enabled. unSign sends the
 * checked reason with productCode and publishes true on unSignResult when the call succeeds.
 */
package com.torveria.duapp.modules.pay.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.model.SimpleErrorMsg
import app.log2.AppLogger
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.utils.LiveDataMapUtils
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.model.AliUnSignReason
import com.torveria.duapp.modules.pay.model.AliUnSignReasonModel

class AliUnSignPassFreeReasonViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) :
    BaseViewModel<AliUnSignReasonModel>(application) {

    /**
     * Read from the launch arguments under RIP_PRODUCT_CODE; a missing value becomes an empty
     * string.
     */
    private val productCode: String = savedStateHandle.loadArgFromUri(RIP_PRODUCT_CODE) ?: ""

    private val modelLd = MutableLiveData<AliUnSignReasonModel>()

    private val _dataListLd = MutableLiveData<List<AliUnSignReason>>()

    val dataListLd: LiveData<List<AliUnSignReason>> = _dataListLd

    private val inputModel = MutableLiveData<AliUnSignReason>()

    /**
     * True when the typed input is checked, accepts text and has some. It is also true when any
     * listed option is checked and either takes no text or already holds text. For example, a
     * checked text option with empty text, plus no input, gives false.
     */
    val confirmCloseEnableLd: LiveData<Boolean> =
        LiveDataMapUtils.combine2(dataListLd, inputModel) { list, input ->
            val t = list as List<AliUnSignReason>?
            val u = input as AliUnSignReason?
            if ((u?.isCheck == true && u.isSupportText && !u.text.isNullOrEmpty())) {
                return@combine2 true
            }
            t?.forEach {
                if (it.isCheck && !it.isSupportText) {
                    return@combine2 true
                }
                if (it.isCheck && !it.text.isNullOrEmpty()) {
                    return@combine2 true
                }
            }
            false
        } as LiveData<Boolean>

    private val _unSignResult: MutableLiveData<Boolean> = BusLiveData<Boolean>()


    val unSignResult: LiveData<Boolean> = _unSignResult

    init {
        observeSuccess(
            livedata = pageResult,
            owner = viewModelLifecycleOwner
        ) {
            modelLd.value = it.data
            // A null data or options yields an empty list, so after a successful load readers see
            // a list rather than null.
            _dataListLd.value = it.data?.options ?: listOf()
        }
    }

    private fun getSelectReason(): AliUnSignReason? {
        val dataList = _dataListLd.value ?: listOf()
        dataList.forEach {
            if (it.isCheck) {
                return it
            }
        }
        return null
    }

    fun fetchData() {
        CashierPayFacade.unSignAliPassFreePayReason(callback = PageLoadCallback(this, true) as ToastErrorCallback<AliUnSignReasonModel?>)
    }


    fun onInputChanged(model: AliUnSignReason) {
        inputModel.value = model
    }

    fun onReasonClick(model: AliUnSignReason, position: Int) {
        AppLogger.info("onReasonClick position = $position")
        // Clicking the option that is already checked does nothing, so an option cannot be
        // unchecked by tapping it again.
        if (model.isCheck) return
        val newDataList: ArrayList<AliUnSignReason> = arrayListOf()
        val dataList = _dataListLd.value ?: listOf()
        dataList.forEach {
            // Copies every option and checks only those whose id matches, so with unique ids
            // exactly one option is checked.
            newDataList.add(it.copy(isCheck = it.id == model.id))
        }
        _dataListLd.value = newDataList
    }

    fun unSign() {
        val reason = getSelectReason()
        if (reason != null) {
            // A checked option that takes text but has none stops here. With no checked option,
            // the request still goes out with a null reason.
            if (reason.isSupportText && reason.text.isNullOrEmpty()) {
                return
            }
        }
        CashierPayFacade.unSignAliPassFreePayV2(productCode, "1", reason,
            object : ToastErrorCallback<String?>(this) {
                override fun onBzError(bizError: SimpleErrorMsg<String?>?) {
                    super.onBzError(bizError)
                    // After the parent's handling, business errors are logged with their code and
                    // message.
                    BM.mall().logMap(
                        "finance_550_alipay_nosecret_set", mapOf(
                            Pair("String1", bizError?.code?.toString()),
                            Pair("String2", bizError?.msg ?: ""),
                        )
                    )
                }

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    _unSignResult.value = true
                }
            })
    }

    companion object {
        const val RIP_PRODUCT_CODE = "productCode"
    }
}
