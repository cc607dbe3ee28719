/*
 * Holds one merchant account application form and runs its loads, submissions and lookups through
 * PayMerchantFacadeKt. Callers set applyType, isModify and source, then call fetchData, which
 * picks a page query by applyType. The page result comes back through observePageResult in init.
 * There the model is stamped with applyType and isModify, a fresh ApplyTypeDispatcher is built,
 * and the model is published in _aggregateLiveData. The protocol, description, submit-title and
 * item streams derive from that model and the white-list result. The update methods change the
 * held model in place without setting a new value, and each network action writes its ApiResult to
 * its own LiveData.
 */
package com.torveria.duapp.modules.tcc.viewmodel

import tcc.aggregate.ApplyTypeDispatcher
import android.app.Application
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.utils.combine2
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.helper.AggregateProtocolHelper
import com.torveria.duapp.modules.tcc.model.AggregateAccountBind
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregateProtocolModel
import com.torveria.duapp.modules.tcc.model.AggregateProtocolWithPrefix
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel
import com.torveria.duapp.modules.tcc.model.BankInfo
import com.torveria.duapp.modules.tcc.model.CheckWithListModel
import com.torveria.duapp.modules.tcc.model.JointApplySubmitModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel
import com.torveria.duapp.modules.tcc.net.PayMerchantFacadeKt

class TccAggregateViewModel(app: Application) : BaseViewModel<AggregateModel>(app) {

    /**
     * Stays null until the first page result arrives, and is replaced on every later one;
     * submitButton, itemsLiveData and checkEnable all read it.
     */
    private var dispatcher: ApplyTypeDispatcher? = null
    /**
     * isModify, applyType and source are read at fetch, result and title time, so they must be set
     * before fetchData runs.
     */
    var isModify = false
    /**
     * Compared against the applyType strings of TccAggregateApplyType; getBankInfoByBankBin also
     * parses it with toIntOrNull, so an empty or non-numeric value is sent as null.
     */
    var applyType = ""
    var source = ""

    /**
     * Used only by triggerProtocolDescValue; the protocol list itself is built locally in
     * triggerProtocolValue.
     */
    private val protocolFactory = AggregateProtocolHelper

    private val _aggregateLiveData = MutableLiveData<AggregateModel>()
    val aggregateLiveData: LiveData<AggregateModel> = _aggregateLiveData

    private val _whiteListLiveData = MutableLiveData<CheckWithListModel>()
    val whiteListLiveData: LiveData<CheckWithListModel> = _whiteListLiveData
    private val _bankBinLiveData = MutableLiveData<BankInfo?>()
    val bankBinLiveData: LiveData<BankInfo?> = _bankBinLiveData
    /**
     * These three public MutableLiveData fields are never written in this class.
     */
    val periodBeginLivaData = MutableLiveData<String?>()
    val periodEndLivaData = MutableLiveData<OcrResultModel?>()
    val updateButtonData = MutableLiveData<Boolean>()

    var branchBankControlLiveData = MutableLiveData<Boolean>()

    /**
     * Internal rather than private, so other code in this module can also post results here.
     */
    internal val _aggregateApplyData = MutableLiveData<ApiResult<AggregateSaveModel>>()
    val aggregateApplyData: LiveData<ApiResult<AggregateSaveModel>> = _aggregateApplyData

    internal val _modifyWechatApplyData = MutableLiveData<ApiResult<String?>>()
    val modifyWechatApplyData: LiveData<ApiResult<String?>> = _modifyWechatApplyData
    internal val _modifyAlipayApplyData = MutableLiveData<ApiResult<String?>>()
    val modifyAlipayApplyData: LiveData<ApiResult<String?>> = _modifyAlipayApplyData

    private val _sendOtp = MutableLiveData<ApiResult<String?>>()
    val sendOtp: LiveData<ApiResult<String?>> = _sendOtp

    internal val _accountBind = MutableLiveData<ApiResult<AggregateAccountBind?>>()
    val accountBind: LiveData<ApiResult<AggregateAccountBind?>> = _accountBind

    internal val _jointApplySubmitData = MutableLiveData<ApiResult<JointApplySubmitModel>>()
    val jointApplySubmitData: LiveData<ApiResult<JointApplySubmitModel>> = _jointApplySubmitData

    /**
     * The casts hand combine2 the same MutableLiveData that _whiteListLiveData holds, because
     * whiteListLiveData is assigned from it.
     */
    val protocolLiveData = combine2(
        aggregateLiveData,
        whiteListLiveData as MutableLiveData<CheckWithListModel>
    ) { data, whiteList -> triggerProtocolValue(data, whiteList) }

    val protocolDescLiveData = combine2(
        aggregateLiveData,
        whiteListLiveData as MutableLiveData<CheckWithListModel>
    ) { data, whiteList -> triggerProtocolDescValue(data, whiteList) }

    // Empty text while data is incomplete; null while no dispatcher has been selected yet
    val submitButton = combine2(
        aggregateLiveData,
        whiteListLiveData as MutableLiveData<CheckWithListModel>
    ) { data, whiteList ->
        if (data == null || whiteList == null) return@combine2 ""
        // When a dispatcher exists but its handler is null, or the handler returns null, the title
        // is "".
        dispatcher?.let { it.handler?.getTitle(data, whiteList) ?: "" }
    }

    /**
     * Before any page result arrives there is no dispatcher, so null is emitted. After that, a
     * missing handler or a null build result becomes an empty list.
     */
    val itemsLiveData: LiveData<List<Any>?> = map1<AggregateModel, List<Any>?>(aggregateLiveData) { data ->
        dispatcher ?: return@map1 null
        @Suppress("UNCHECKED_CAST")
        dispatcher?.handler?.buildItems(data) as List<Any>? ?: arrayListOf()
    }

    init {
        // Results whose data is null are dropped, so no model, dispatcher or item list appears for
        // them.
        observePageResult(pageResult, { result ->
            val data = result.data ?: return@observePageResult
            data.applyType = applyType
            data.isModify = isModify
            // The dispatcher is assigned before _aggregateLiveData.value is set, so derived
            // streams computed on that emission already see the new dispatcher.
            dispatcher = ApplyTypeDispatcher().apply {
                invoke(applyType, isModify)
            }
            // Only these four JZB types force isOtherBank to true; every other type keeps the
            // value in the loaded data.
            if (applyType == TccAggregateApplyType.JZB.applyType
                || applyType == TccAggregateApplyType.JZB_WECHAT.applyType
                || applyType == TccAggregateApplyType.JZB_ALIPAY.applyType
                || applyType == TccAggregateApplyType.JZB_WECHAT_ALIPAY.applyType
            ) {
                data.isOtherBank = true
            }
            _aggregateLiveData.value = data
        })
    }

    /**
     * JZB_WECHAT uses the joint-apply query, WECHAT and ALIPAY have their own queries, and every
     * other type, including JZB, goes to queryPersonalAccountInfo with applyType.
     */
    fun fetchData() {
        if (applyType == TccAggregateApplyType.JZB_WECHAT.applyType){
            PayMerchantFacadeKt.queryJointApplyPageInfo(applyType, BaseViewModel.PageLoadCallback(this, false))
        }else if (applyType == TccAggregateApplyType.WECHAT.applyType) {
            PayMerchantFacadeKt.getWeChatPersonalInfo(BaseViewModel.PageLoadCallback(this, false))
        } else if(applyType == TccAggregateApplyType.ALIPAY.applyType) {
            PayMerchantFacadeKt.queryAlipayAppliedInfo(BaseViewModel.PageLoadCallback(this, false))
        } else  {
            PayMerchantFacadeKt.queryPersonalAccountInfo(applyType, BaseViewModel.PageLoadCallback(this, false))
        }
        //白名单接口只在个微新申请流程中调用
        if (applyType == TccAggregateApplyType.WECHAT.applyType
            && !isModify
        ) {
            // A failed or empty white-list call still publishes a default CheckWithListModel, so
            // the combined streams are not left waiting on a null white list.
            launch(tag = "whiteList") {
                val loadResult = PayMerchantFacadeKt.checkSelectWhiteList()
                _whiteListLiveData.value =
                    loadResult.dataOrNull() ?: CheckWithListModel()
            }
        } else {
            // Set synchronously. The constructor argument is true only for JZB_WECHAT.
            _whiteListLiveData.value =
                CheckWithListModel(applyType == TccAggregateApplyType.JZB_WECHAT.applyType)
        }
    }

    fun aggregateApplyAccount(it: AggregateModel){
        launch(tag = "aggregateApplyAccount"){
            val loadResult = PayMerchantFacadeKt.aggregateApplyAccount(it)
            _aggregateApplyData.value = loadResult
        }
    }

    /**
     * Uses the same condition as the white-list fetch: back is intercepted only in a new WECHAT
     * application.
     */
    fun interceptBackAction(): Boolean =
        applyType == TccAggregateApplyType.WECHAT.applyType
                && !isModify

    private fun triggerProtocolDescValue(
        data: AggregateModel?,
        whiteList: CheckWithListModel?
    ): String? {
        data ?: return null
        whiteList ?: return null
        // An existing white list suppresses the description. Otherwise the helper builds it from
        // the model.
        return if (whiteList.isExistWhiteList) {
            null
        } else protocolFactory.getProtocolDesc(data)
    }

    private fun triggerProtocolValue(
        data: AggregateModel?,
        whiteList: CheckWithListModel?
    ): AggregateProtocolWithPrefix? {
        data ?: return null
        whiteList ?: return null
        return when {
            // Null or empty protocols give a default, non-null AggregateProtocolWithPrefix. A
            // missing model or white list gives null instead.
            data.protocols.isNullOrEmpty() -> {
                AggregateProtocolWithPrefix()
            }
            else -> {
                AggregateProtocolWithPrefix(
                    R.string.du_tcc_aggregate_above_agreements.getStringRes(),
                    ArrayList<AggregateProtocolModel>().apply {
                        addAll(data.protocols ?: emptyList())
                    },
                    Color.parseColor("#2b2c3c"),
                    Color.parseColor("#aaaaab")
                )
            }
        }
    }

    /**
     * Returns false when no page result has created a dispatcher, when the handler is missing, or
     * when isSubmittable yields null.
     */
    fun checkEnable(): Boolean =
        dispatcher?.handler?.isSubmittable(aggregateLiveData.value) ?: false

    fun fetchBankName(): String? = aggregateLiveData.value?.bankName

    fun fetchBankCode(): String? = aggregateLiveData.value?.bankCode

    fun fetchBankProvinceCode(): String? = aggregateLiveData.value?.bankProvinceCode

    fun fetchBankCityCode(): String? = aggregateLiveData.value?.bankCityCode

    fun fetchBranchBankName(): String? = _aggregateLiveData.value?.bankBranchName

    fun fetchCoreData(): AggregateModel? = aggregateLiveData.value

    /**
     * Like every update method here, this is a no-op while no model is loaded. It mutates the
     * model in place, so observers of aggregateLiveData are not re-notified and derived streams
     * keep their last value.
     */
    fun updateBankInfo(bankName: String?, bankCode: String?) {
        _aggregateLiveData.value?.bankName = bankName
        _aggregateLiveData.value?.bankCode = bankCode
    }

    fun updateBankLocation(bankProvinceCode: String?, bankCityCode: String?) {
        _aggregateLiveData.value?.bankProvinceCode = bankProvinceCode
        _aggregateLiveData.value?.bankCityCode = bankCityCode
    }

    fun updateBranchBankInfo(bankBranchName: String?, bankBranchCode: String?) {
        _aggregateLiveData.value?.bankBranchName = bankBranchName
        _aggregateLiveData.value?.bankBranchCode = bankBranchCode
    }

    fun updateBranchBankShown(isOtherBank: Boolean) {
        _aggregateLiveData.value?.isOtherBank = isOtherBank
    }

    fun updateMobile(mobile: String?) {
        _aggregateLiveData.value?.mobile = mobile
    }

    fun updateBankAccount(bankAccount: String) {
        _aggregateLiveData.value?.bankAccount = bankAccount
    }

    /**
     * Returns "" when no model is loaded or the field is null.
     */
    fun fetchPeriodBegin(): String =
        _aggregateLiveData.value?.idcardPeriodBegin ?: ""

    fun fetchPeriodEnd(): String =
        _aggregateLiveData.value?.idcardPeriodEnd ?: ""

    fun fetchPeriodPermanent(): Boolean? =
        _aggregateLiveData.value?.idcardPeriodPermanent

    fun updatePeriodBegin(periodBegin: String?) {
        _aggregateLiveData.value?.idcardPeriodBegin = periodBegin
    }

    /**
     * The end date and the permanent flag are written together, so the caller must pass both each
     * time.
     */
    fun updatePeriodEnd(periodEnd: String?, periodPermanent: Boolean) {
        _aggregateLiveData.value?.idcardPeriodEnd = periodEnd
        _aggregateLiveData.value?.idcardPeriodPermanent = periodPermanent
    }

    fun updateAlipayAccount(alipayAccount: String) {
        _aggregateLiveData.value?.alipayAccount = alipayAccount
    }

    fun updateCorporatePositive(corporatePositiveKey: String?) {
        _aggregateLiveData.value?.corporateIdcardPositive = corporatePositiveKey
    }

    fun updateCorporateObverse(corporateObverseKey: String?) {
        _aggregateLiveData.value?.corporateIdcardObverse = corporateObverseKey
    }

    fun updateQualifications4Save(list: List<String>) {
        _aggregateLiveData.value?.qualifications4Save = list
    }

    fun updateBusinessAdditionPics4Save(list: List<String>) {
        _aggregateLiveData.value?.businessAdditionPics4Save = list
    }

    /**
     * Each remote action launches under its own tag and posts the raw ApiResult, success or
     * failure, to its own LiveData.
     */
    fun updateTccWeChatBankInfo(it: AggregateModel) {
        launch(tag = "updateTccWeChatBankInfo") {
            val loadResult = PayMerchantFacadeKt.updateTccWeChatBankInfo(it)
            _modifyWechatApplyData.value = loadResult
        }
    }

    fun alertAlipay(it: AggregateModel) {
        launch(tag = "alertAlipay") {
            val loadResult = PayMerchantFacadeKt.alertAlipay(it)
            _modifyAlipayApplyData.value = loadResult
        }
    }

    fun sendOtp() {
        launch(tag = "sendOtp") {
            val loadResult = PayMerchantFacadeKt.sendOtp()
            _sendOtp.value = loadResult
        }
    }

    fun accountBind(verifyCode: String) {
        launch(tag = "accountBind") {
            val loadResult = PayMerchantFacadeKt.accountBind(verifyCode)
            _accountBind.value = loadResult
        }
    }

    fun jointApplySubmit(it: AggregateModel) {
        launch(tag = "jointApplySubmit") {
            // The model's pageType is passed as a separate argument next to the model itself.
            val loadResult = PayMerchantFacadeKt.jointApplySubmit(it.pageType, it)
            _jointApplySubmitData.value = loadResult
        }
    }

    /**
     * Returns true, and shows the period toast, only when a model is loaded and its periodError()
     * is true.
     */
    fun periodError(): Boolean {
        if (aggregateLiveData.value?.periodError() == true) {
            ToastUtils.showToast(R.string.du_tcc_period.getStringRes())
            return true
        }
        return false
    }


    /**
     * Branches are checked in order, so source "mall_extract" overrides applyType. For example,
     * mall_extract with JZB and isModify true gives the internal title, while JZB from any other
     * source always gets the apply-account title.
     */
    fun getTitle(): String = when {
        source == "mall_extract" -> {
            if (isModify) {
                R.string.du_tcc_business_internal_title.getStringRes()
            } else {
                R.string.du_tcc_business_apply_account_title.getStringRes()
            }
        }
        applyType == TccAggregateApplyType.JZB.applyType -> {
            R.string.du_tcc_business_apply_account_title.getStringRes()
        }
        else -> if (isModify) {
            R.string.du_tcc_business_internal_title.getStringRes()
        } else {
            R.string.du_tcc_aggregate_title.getStringRes()
        }
    }

    fun getBankInfoByBankBin(bankBin: String) {
        launch(tag = "bankBin") {
            // JZB_WECHAT uses the joint-apply bank-bin lookup, and every other type uses the
            // general one.
            val loadResult = if (applyType == TccAggregateApplyType.JZB_WECHAT.applyType) {
                PayMerchantFacadeKt.queryJointApplyBankBin(bankBin, applyType.toIntOrNull())
            } else {
                PayMerchantFacadeKt.getBankInfoByBankBin(bankBin, applyType.toIntOrNull())
            }
            // A failed lookup posts null, which clears any earlier bank info for observers.
            _bankBinLiveData.value = loadResult.dataOrNull()
        }
    }

    companion object
}
