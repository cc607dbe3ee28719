/*
 * Drives the screen that confirms an MFS retrieve. fetchData sends the batch retrieve apply
 * request, and its result arrives through pageResult, which the init block turns into the LiveData
 * fields the screen observes. switchRetrieveType then builds a switch request from the current
 * selections and, on success, refreshes the fees, express detail, tips and submit-button state.
 * requestId, addressId and useBalancePay are plain fields: the initial load sets them and
 * switchRetrieveType reads or updates them. So fetchData's result must arrive before a switch, or
 * requestId is sent as null.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.log2.AppLogger
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.MFSCommitRetrieveRequestModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.MfsExpressDetailResponse
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.SwitchRetrieveTypeResultModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveFeeModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveProductsModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveConfirmModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.ExpressInfoModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.ExpressModel
import com.torveria.duapp.modules.du_mall_common.api.loadResultData
import com.torveria.duapp.modules.du_mall_common.utils.combine2
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.SavedStateArgs

class MFSConfirmRetrieveViewModel(application: Application, private val savedStateHandle: SavedStateHandle) : BaseViewModel<BatchRetrieveConfirmModel>(application){

    //传来的单号
    val uniqueCode: String?
        get() = SavedStateArgs.load("uniqueCode", String::class.java, savedStateHandle) as String?
    val uniqueCodeList: List<String>
        get() = (SavedStateArgs.load("uniqueCodeList", List::class.java, savedStateHandle) as List<String>?) ?: ArrayList()
    //传来的仓库区域编码
    val warehouseZoneCode: String
        get() = (SavedStateArgs.load("warehouseZoneCode", String::class.java, savedStateHandle) as String?) ?: ""


    /**
     * A non-empty uniqueCode wins over uniqueCodeList, and only it is sent. Otherwise the list is
     * sent, which may be empty. PageLoadCallback delivers the response into pageResult, where the
     * init block picks it up.
     */
    fun fetchData(){
        var code = uniqueCode
        DepositRequests.mfsBatchRetrieveApply(
            if (code.isNullOrEmpty()) uniqueCodeList else listOf(code),
            warehouseZoneCode,
            "MFS", BaseViewModel.PageLoadCallback(this, true)
        )
    }

    /**
     * Filled from the loaded receive address and used as the default address for
     * switchRetrieveType.
     */
    var addressId:Long? = null
    /**
     * Echoed back in every switch request; it stays null until a fetchData result has arrived.
     */
    var requestId:String? = null
    var expressInfoList: ArrayList<ExpressInfoModel>? = null
    var useBalancePay : Boolean = false
    /**
     * Passed unchanged into every switch request.
     */
    var addSourceType: Int = 1

    private val _confirmModel = MutableLiveData<BatchRetrieveConfirmModel>()
    val confirmModel: LiveData<BatchRetrieveConfirmModel> = _confirmModel

    val currentRetrieveType = MutableLiveData<String>()
    /**
     * True only for the exact string "RETRIEVE_TO_USER"; any other or null type gives false.
     */
    val isRetrieveToUser: LiveData<Boolean> = currentRetrieveType.map1 { it == "RETRIEVE_TO_USER" }

    var currentExpressPayInfo = MutableLiveData<ExpressInfoModel>()
    var currentExpress = MutableLiveData<ExpressModel>()
    /**
     * With no express chosen it shows "请选择". Otherwise it joins the names, so express "A" with pay
     * type "B" gives "A-B", and a missing pay type gives "A-".
     */
    var expressName: LiveData<String> = currentExpressPayInfo.combine2(currentExpress) { info, express ->
        if (express == null) return@combine2 "请选择"
        return@combine2 "${ express.expressTypeName.orEmpty() }-${ info?.expressPayTypeName.orEmpty()}"
    }

    /**
     * When true, the switch request sends pay type "2" whatever retrieve type is chosen.
     */
    var changeToDF = MutableLiveData<Boolean>()

    val mfsExpressDetailResponse = MutableLiveData<MfsExpressDetailResponse>()
    val totalRetrieveFee = MutableLiveData<Long>()
    val totalRetrieveNum = MutableLiveData<Int>()

    private val _productModel = MutableLiveData<MFSRetrieveProductsModel>()
    /**
     * Exposed as the same mutable instance as the private field, so writes from outside reach
     * observers.
     */
    val productModel: MutableLiveData<MFSRetrieveProductsModel> = _productModel

    private val _retrieveFeeModel = MutableLiveData<MFSRetrieveFeeModel>()
    val retrieveFeeModel: MutableLiveData<MFSRetrieveFeeModel> = _retrieveFeeModel

    val ruleUrl = MutableLiveData<String>()

    val addressCheckTips = MutableLiveData<String>()

    val disableSubmitButton = MutableLiveData<Boolean>()

    var openServiceRefresh = false

    init {
        pageResult.observeForever {
            // A result that carries no data is ignored, and the current state stays as it is.
            val confirmModel = it.loadResultData() ?: return@observeForever
            _confirmModel.value = confirmModel
            ruleUrl.value = confirmModel.retrieveRuleUrl.orEmpty()

            requestId = confirmModel.requestId
            addressId = confirmModel.receiveAddress?.userAddressId
            totalRetrieveFee.value = confirmModel.totalRetrieveFee
            totalRetrieveNum.value = confirmModel.totalRetrieveNum
            // Each load resets the type to RETRIEVE_TO_USER, overwriting any earlier switch.
            currentRetrieveType.value = "RETRIEVE_TO_USER"
            useBalancePay = confirmModel.useBalancePay
            _productModel.value = MFSRetrieveProductsModel(totalRetrieveNum = confirmModel.totalRetrieveNum, errorDesc = confirmModel.errorDesc, products = confirmModel.products)
            // If the list is not an ArrayList, this field becomes null, while the pay info below
            // still reads the model's own list.
            expressInfoList = confirmModel.expressInfoList as? ArrayList
            // Prefers the pay type flagged default and falls back to the first one. The result is
            // null when the list is null or empty. The express is then the default one inside that
            // pay type. If none is flagged, it is null and expressName shows "请选择".
            currentExpressPayInfo.value = (confirmModel.expressInfoList?.find {
                it.defaultExpressPayType
            } ?: confirmModel.expressInfoList?.firstOrNull())
            currentExpress.value = currentExpressPayInfo.value?.expressList?.
            find { it.defaultExpress }
            _retrieveFeeModel.value = MFSRetrieveFeeModel(
                totalFee = confirmModel.totalRetrieveFee,
                feeDescUrl = confirmModel.feeDescUrl,
                fees = confirmModel.fees
            )
            mfsExpressDetailResponse.value = confirmModel.mfsExpressDetailResponse
            addressCheckTips.value = confirmModel.addressCheckTips
            disableSubmitButton.value = confirmModel.disableSubmitButton
        }
    }

    /**
     * Defaults are read when the call is made, so a call with no arguments resends the current
     * selections.
     */
    fun switchRetrieveType(retrieveType: String? = currentRetrieveType.value,
                           addressId: Long? = this.addressId,
                           expressPayType: String? = currentExpressPayInfo.value?.expressPayType,
                           expressType: String? = currentExpress.value?.expressType,
                           onSuccess: (() -> Unit)? = null) {
        var code = uniqueCode
        val list = if (code.isNullOrEmpty()) uniqueCodeList else listOf(code)
        // Address, pay type and express type are only sent for RETRIEVE_TO_USER. For example, type
        // "X" with changeToDF false sends null for all three.
        val finalAddressId = if (retrieveType == "RETRIEVE_TO_USER") addressId else null
        val finalExpressPayType = when {
            // Checked first, so the DF pay type wins even when the retrieve type is not
            // RETRIEVE_TO_USER.
            changeToDF.value == true -> "2"
            retrieveType == "RETRIEVE_TO_USER" -> expressPayType
            else -> null
        }
        val finalExpressType = if (retrieveType == "RETRIEVE_TO_USER") expressType else null
        // The arguments are positional, so their order must match the model's constructor; the
        // seventh is always null here.
        val model = MFSCommitRetrieveRequestModel(list, finalAddressId, addSourceType, requestId, retrieveType, warehouseZoneCode, null, finalExpressPayType, finalExpressType)
        AppLogger.tag("MFS_RETRIEVE_DEPOSIT").error("switchRetrieveType/ start:${GsonHelper.toJson(model)}")
        DepositFacadeV2.switchRetrieveType(model, object : ToastErrorCallback<SwitchRetrieveTypeResultModel>() {
            override fun onSuccess(data: SwitchRetrieveTypeResultModel?) {
                super.onSuccess(data)
                // On null data the caller's callback is skipped and no state changes.
                data ?: return
                // The caller's callback runs before the LiveData below is updated, so it still
                // sees the old fee values.
                onSuccess?.invoke()

                totalRetrieveFee.value = data.totalFeeAmount
                // If no fee model has loaded yet, the value stays null and the new fees are
                // dropped. Otherwise the same object is mutated and reassigned, so observers fire.
                retrieveFeeModel.value = retrieveFeeModel.value.apply {
                    this?.fees = data.fees
                    this?.totalFee = data.totalFeeAmount
                }
                mfsExpressDetailResponse.value = data.mfsExpressDetailResponse

                // A plain field, so no observer is told of the change.
                useBalancePay = data.useBalancePay
                addressCheckTips.value = data.addressCheckTips
                disableSubmitButton.value = data.disableSubmitButton
            }

            // On a business error, the message is shown as a toast and the code and message are
            // reported. The screen state is left unchanged.
            override fun onBzError(simpleErrorMsg: SimpleErrorMsg<SwitchRetrieveTypeResultModel>?) {
                super.onBzError(simpleErrorMsg)
                ToastUtils.showToast(simpleErrorMsg?.msg)

                BM.mall().report("mall_merchant_deposit_mfs_recaption_error",
                    mapOf("desc" to "MFS确认取回-切换取回类型",
                        "errorCode" to simpleErrorMsg?.code.toString(),
                        "errorMsg" to simpleErrorMsg?.msg.toString()
                    ))
            }
        })

    }

    companion object
}
