/*
 * Runs the cashier page's bottom agreement row (a checkbox plus agreement text) and its bottom
 * recommendation tips view. onCreate subscribes to page events, to changes of the selected bank
 * card and to the load status. A card change goes to queryCreditCardAgreement or straight to
 * updateBottomAgreement, which decides whether the row shows, writes viewModel.bottomAgreementType
 * and the checked state, then calls syncAgreementStatus to post a CashierSubmitEvent. A successful
 * load re-runs updateBottomTips, which shows or hides the tips for the recommended method, wires a
 * click that switches the pay method, and reports click and exposure events.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import android.view.View
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.DispatchObserver
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.du_mall_common.utils.SwitchObserver
import com.torveria.duapp.modules.pay.BaseCashierFragment
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CashierBottomAgreementTypeEnum
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.databinding.FragmentCashierBinding
import com.torveria.duapp.modules.pay.model.CashierType
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel
import events.CashierLoginEvent
import events.CashierPageEvent
import events.CashierSubmitEvent
import events.PayResult2
import app.log2.AppLogger
import api.model.SimpleErrorMsg

class CashierBottomAgreementViewCallback(
    val cashierFragment: BaseCashierFragment,
    @JvmField val binding: FragmentCashierBinding
) : CashierFragmentBaseViewCallback(cashierFragment) {
    /**
     * Agreement type the user last checked: set by a check, reset to NONE by an uncheck, null
     * before either. updateBottomAgreement restores the checkbox as checked only when the new type
     * equals this.
     */
    private var selectedAgreementType: CashierBottomAgreementTypeEnum? = null
    /**
     * Compared with the current method code when a default selection is requested. On a match, the
     * remembered selection wins over the default.
     */
    var lastMethodCode: String? = null

    /**
     * 银行卡支付合规信息
     */
    @JvmField internal val bankCardInfoCache: HashMap<String, QueryBankCardInfoModel?> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Page events are scoped to the fragment here, while PayResult2 below is scoped to the
        // activity.
        PageEventBus.getInstanceFromOwner(cashierFragment).ofType(CashierPageEvent::class.java)
            .observe(this, DispatchObserver(this, 3))

        // Branch order matters: a card that needs sign-up wins over quick-pay opening. Plain bank
        // card pay with neither hides the row. When none of the branches match, the row is left as
        // it was.
        viewModel.selectedBankCardLiveData.observeSafely(cashierFragment) {
            val simpleName = this.simpleName
            if (viewModel.isBankCardPay() && it?.isNeedSignUpFlag() == true) {
                AppLogger.info("CashierTrackLog: $simpleName observeCurrentSelectedBankCard, 银行卡合规查询")
                queryCreditCardAgreement(it.cardId)
            } else if (viewModel.isBankCardQuickPayOpen()) {
                AppLogger.info("CashierTrackLog: $simpleName observeCurrentSelectedBankCard, 银行卡极速支付开通")
                updateBottomAgreement(
                    CashierBottomAgreementTypeEnum.BANK_CARD_QUICK_PAY_OPEN,
                    getStringRes(R.string.du_pay_auto_gen_36),
                    viewModel.cashierLiveData.value?.quickPayAgreementList ?: emptyList()
                )
            } else if (viewModel.isBankCardPay()) {
                AppLogger.info("CashierTrackLog: $simpleName observeCurrentSelectedBankCard, 不是银行卡合规查询，也不是银行卡极速支付开通， NONE")
                updateBottomAgreement(CashierBottomAgreementTypeEnum.NONE)
            }
        }

        // Only SUCCESS re-evaluates the tips. Nothing happens if there is no current method or
        // findPayMethod returns null.
        viewModel.jwLoadStatusLiveData.observeSafely(cashierFragment) {
            if (it.status == CashierLoadStatus.LoadStatus.SUCCESS) {
                viewModel.currentPayMethodLiveData.value?.currentPayMethod?.let { payMethodEnum ->
                    viewModel.findPayMethod(payMethodEnum)?.also { payMethod ->
                        updateBottomTips(payMethod)
                    }
                }
            }
        }

        PageEventBus.getInstanceFromOwner(cashierFragment.requireActivity()).ofType(PayResult2::class.java)
            .observe(this, SwitchObserver(this, 3))
    }

    /**
     * Re-reports agreement exposure on refresh. trackAgreementExposure does nothing while the type
     * is NONE.
     */
    override fun onRefresh() {
        trackAgreementExposure()
    }

    /**
     * 查询银行卡合规性
     */
    fun queryCreditCardAgreement(cardId: Long?) {
        // A null card id becomes a null string and takes the early branch. Calling with no list
        // makes updateBottomAgreement hide the row and set NONE.
        val id = cardId?.toSafeString()
        if (id.isNullOrEmpty()) {
            updateBottomAgreement(CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE)
            return
        }
        // A cache hit redraws from stored data without a request or the loading indicator.
        val model = bankCardInfoCache[id]
        if (model != null) {
            updateBottomAgreement(
                CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE,
                model.agreementDesc,
                model.agreementList
            )
            return
        }
        // The request runs with toasts suppressed. The loading indicator is on from onStart to
        // onFinish.
        CashierPayFacade.queryCreditCardInfo(
            id,
            object :
                ToastErrorCallback<QueryBankCardInfoModel>(cashierFragment.requireActivity()) {
                override fun onBzError(errorMsg: SimpleErrorMsg<QueryBankCardInfoModel>?) {
                    super.onBzError(errorMsg)
                    // On a business error no list is passed, so the row is hidden.
                    updateBottomAgreement(CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE)
                }

                override fun onStart() {
                    super.onStart()
                    viewModel.setLoadingShow(true)
                }

                override fun onFinish() {
                    super.onFinish()
                    viewModel.setLoadingShow(false)
                }

                override fun onSuccess(model: QueryBankCardInfoModel?) {
                    super.onSuccess(model)
                    updateBottomAgreement(
                        CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE,
                        model?.agreementDesc,
                        model?.agreementList
                    )
                    // Cached after the UI update, keyed by the same id string used for lookup.
                    bankCardInfoCache[id] = model
                }
            }.withoutToast()
        )
    }


    /**
     * Copies the checkbox into viewModel.isAgreementChecked before anything else. If there is no
     * current pay method, the Elvis return leaves before posting, but the flag is already updated.
     */
    fun syncAgreementStatus() {
        AppLogger.info("CashierTrackLog: ${this.simpleName} setAgreementCheckedStatus")
        // Must run before the event is posted so subscribers read the new checked state.
        viewModel.isAgreementChecked = binding.checkBox.isChecked()
        PageEventBus.getInstanceFromOwner(cashierFragment.requireActivity()).post(
            CashierSubmitEvent(
                viewModel.currentPayMethodLiveData.value
                    ?: return
            )
        )
    }

    /**
     * 设置底部协议
     */
    fun updateBottomAgreement(
        agreementType: CashierBottomAgreementTypeEnum,
        agreementDesc: String? = null,
        agreementList: List<AgreementModel>? = null,
        codeEqualText: String? = null,
        selectJwCreditQuickPayDefaultSelect: Boolean? = null,
    ) {
        val simpleName = this.simpleName
        // An empty or null list hides the row, forces NONE and unchecked, and returns. In that
        // case no submit event is posted and no exposure is tracked; agreementType is only logged.
        if (agreementList.isNullOrEmpty()) {
            AppLogger.info("CashierTrackLog: $simpleName setBottomAgreementUI, 协议为空，不显示协议，agreementType = ${agreementType.name}")
            binding.linearContainer.visibility = View.GONE
            viewModel.bottomAgreementType = CashierBottomAgreementTypeEnum.NONE
            viewModel.isAgreementChecked = false
            return
        }
        AppLogger.info("CashierTrackLog: $simpleName setBottomAgreementUI, 协议不为空，显示协议，agreementType = ${agreementType.name}")
        binding.linearContainer.visibility = View.VISIBLE
        // Stores the requested type only when there is a list to show.
        viewModel.bottomAgreementType = agreementType

        // Tapping the agreement text toggles the same way as the checkbox.
        CcUtils.setAgreementText(
            cashierFragment.requireActivity(),
            binding.textTertiary,
            agreementDesc,
            agreementList,
            codeEqualText
        ) {
            toggleAgreementCheck(agreementType)
        }
        // Example: default requested and the method code differs from lastMethodCode, so the box
        // is checked and the type remembered. Default requested with the same code, so checked
        // only if the type equals the remembered one. No default requested, so the same equality
        // test. For instance, a re-shown BANK_CARD_COMPLIANCE row stays checked after the user
        // checked it.
        var isChecked = selectJwCreditQuickPayDefaultSelect == true
        this.binding.checkBox.let {
            if (isChecked) {
                if (viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode == lastMethodCode) {
                    isChecked = agreementType == this.selectedAgreementType
                } else {
                    isChecked = true
                    this.selectedAgreementType = agreementType
                }
            } else {
                isChecked = agreementType == this.selectedAgreementType
            }
            it.setChecked(isChecked)
            // The listener is replaced on every call, so it always toggles with the latest
            // agreementType.
            it.setDefaultClickListener {
                toggleAgreementCheck(agreementType)
            }
        }
        // Sync comes first so the exposure event below reads the updated isAgreementChecked.
        syncAgreementStatus()
        trackAgreementExposure()
    }

    fun updateBottomTips(payMethod: PayMethod) {
        // && binds tighter than ||. The tips hide when quick pay is open, when the card needs
        // sign-up, or when the method is JW pay that can open quick pay.
        val isJWQuickPayClose = viewModel.isBankCardQuickPayOpen() || viewModel.isBankCardNeedSignUp()
        if (isJWQuickPayClose || payMethod.methodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode && payMethod.isCanOpenJWQuickPay()) {
            binding.bottomTipsView.visibility = View.GONE
            return
        }
        val recommendBestDiscountInfo = payMethod.recommendBestDiscountInfo
        // A missing recommended code becomes empty and is treated as no recommendation.
        val selectPayMethodCode = recommendBestDiscountInfo?.selectPayMethodCode ?: ""

        // No tips for an empty code or for these installment and bank card codes.
        if (selectPayMethodCode.isEmpty()
            || selectPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HBFQ.methodCode
            || selectPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ.methodCode
            || selectPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode
            || selectPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
            || selectPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
        ) {
            binding.bottomTipsView.visibility = View.GONE
            return
        } else if (recommendBestDiscountInfo?.selectPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
            if (!viewModel.hasInstalmentCalList()) {
                binding.bottomTipsView.visibility = View.GONE
                return
            }
            val calModel = viewModel.instalmentRateLiveData.value?.recommendBestDiscountInfo
            if (calModel == null) {
                binding.bottomTipsView.visibility = View.GONE
                return
            } else {
                if (calModel.recommendText.isNullOrEmpty() || calModel.fqNum == null) {
                    binding.bottomTipsView.visibility = View.GONE
                    return
                }
                // Writes into the payMethod's own recommendation object, so the copied text and
                // fqNum stay on it after this call.
                recommendBestDiscountInfo?.apply {
                    recommendText = calModel.recommendText
                    fqNum = calModel.fqNum
                }
            }
        } else {
            // For any other recommended code, the method must exist and report available.
            val payMethodPayEnum = viewModel.findPayMethodByCode(selectPayMethodCode)
            if (payMethodPayEnum == null || !payMethodPayEnum.isAvaible()) {
                binding.bottomTipsView.visibility = View.GONE
                return
            }
        }
        // Final guard for every branch: nothing to show without recommendation text.
        if (recommendBestDiscountInfo == null || recommendBestDiscountInfo.recommendText.isNullOrEmpty()) {
            binding.bottomTipsView.visibility = View.GONE
            return
        }

        // Scheduled 50 ms later, before the view receives its data.
        binding.bottomTipsView.postDelayed(UpdateAgreementVisibilityRunnable(this), 50)
        // Click handler: resolves the recommended code to an enum and a method. If either is
        // missing, the click does nothing.
        binding.bottomTipsView.setData(recommendBestDiscountInfo) {
            viewModel.getPayMethodEnumByCode(selectPayMethodCode)?.let {
                viewModel.findPayMethod(it)?.let { payMethod ->
                    if (payMethod.isNeedFold()) {  //需要折叠
                        // A method that needs folding first posts a CashierLoginEvent(true) on the
                        // activity bus.
                        PageEventBus.getInstanceFromOwner(cashierFragment.requireActivity()).post(CashierLoginEvent(true))
                    }

                    // For JW pay, selects the rate whose fqNum matches. With no cal list or no
                    // match, the handler returns before switching the method or tracking.
                    if (selectPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
                        val fqNum = recommendBestDiscountInfo.fqNum
                        val calList = viewModel.instalmentRateLiveData.value?.calList ?: return@setData
                        val rateModel = calList.firstOrNull { rate ->
                            fqNum != null && rate.fqNum == fqNum
                        } ?: return@setData
                        viewModel.setSelectedInstalmentRate(rateModel)
                    }

                    // Switches the current pay method only after any instalment rate has been
                    // selected.
                    viewModel.setCurrentSelectedPayMethod(CcCurrentPayMethodModel(currentPayMethod = it))
                    // Sets the confirm flag, then submits 50 ms later, for JW credit when the
                    // recommendation asks for confirmation.
                    if (viewModel.isJwCreditPayMethod() && recommendBestDiscountInfo.needConfirmPay()) {
                        viewModel.isTipsConfirmPay = true
                        binding.bottomTipsView.postDelayed({ viewModel.submit() }, 50)
                    }

                    val buttonTitle = recommendBestDiscountInfo.buttonContent ?: ""
                    // The first true case wins. Type 7 and half cashier both true gives "7". Type
                    // 2-or-5 gives "5" when half, else "2". Pay source 4 gives "9".
                    val payPageType = when {
                        viewModel.isPayPageType7 -> "7"
                        viewModel.isPayPageType8 -> "8"
                        viewModel.isPayPageType2Or5 -> if (viewModel.isHalfCashier) "5" else "2"
                        viewModel.getPaySource() == 4 -> "9"
                        else -> "6"
                    }

                    // The entrance value depends only on half versus full cashier.
                    val financeEntrance = if (viewModel.isHalfCashier) "jw-23b" else "jw-23"
                    //选中的支付方式
                    val methodCode = recommendBestDiscountInfo.selectPayMethodCode ?: ""
                    //分期数
                    val installmentNum = NumberUtils.intOrZero(recommendBestDiscountInfo.fqNum)
                    //分期详情 financeInfoJson
                    val financeInfo = GsonHelper.toJson(viewModel.resolveFinanceInfo()) ?: ""
                    // Click report with six keys: two given at creation, four added below.
                    val map = ViewHelper.createArrayMap(
                        8,
                        "button_title", buttonTitle,
                        "pay_page_type", payPageType
                    ).apply {
                        put("finance_entrance", financeEntrance)
                        put("method_code", methodCode)
                        put("installment_num", installmentNum)
                        put("finance_info", financeInfo)
                    }
                    SensorTracker.track("finance_app_click", "400002", "7338", map)
                }
            }
        }
        // Reports the guide display with the recommended method code. The result is ignored and no
        // toast is shown.
        val cashierType = viewModel.isHalfCashier.select(
            { CashierType.HalfCashier.value },
            { CashierType.FullCashier.value })
        val pageId = viewModel.pageId
        PayApiRequests.trackKeepDialog(
            cashierType,
            pageId,
            "",
            "GUIDE_PAY_METHOD",
            recommendBestDiscountInfo.selectPayMethodCode ?: "",
            ToastErrorCallback<Boolean>().withoutToast()
        )

        // The same parameters as the click report, computed when the tips are shown rather than
        // when tapped.
        val buttonTitle = recommendBestDiscountInfo.buttonContent ?: ""
        val payPageType = when {
            viewModel.isPayPageType7 -> "7"
            viewModel.isPayPageType8 -> "8"
            viewModel.isPayPageType2Or5 -> if (viewModel.isHalfCashier) "5" else "2"
            viewModel.getPaySource() == 4 -> "9"
            else -> "6"
        }
        val financeEntrance = if (viewModel.isHalfCashier) "jw-23b" else "jw-23"
        //选中的支付方式
        val methodCode = recommendBestDiscountInfo.selectPayMethodCode ?: ""
        //分期数
        val installmentNum = NumberUtils.intOrZero(recommendBestDiscountInfo.fqNum)
        //分期详情 financeInfoJson
        val financeInfo = GsonHelper.toJson(viewModel.resolveFinanceInfo()) ?: ""
        val map = ViewHelper.createArrayMap(
            8,
            "button_title", buttonTitle,
            "pay_page_type", payPageType
        ).apply {
            put("finance_entrance", financeEntrance)
            put("method_code", methodCode)
            put("installment_num", installmentNum)
            put("finance_info", financeInfo)
        }
        // Exposure is reported each time the tips become eligible to show.
        SensorTracker.track("finance_app_exposure", "400002", "7338", map)

    }

    /**
     * 埋点
     */
    fun trackAgreementExposure() {
        // Nothing is reported while no agreement is shown.
        if (viewModel.bottomAgreementType == CashierBottomAgreementTypeEnum.NONE) return

        val methodCode = viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode
        val payMethod = viewModel.findPayMethodByCode(methodCode)
        // The default-check flag comes from the current method's jwQuickPayAgreementDetail, not
        // from the checkbox.
        val isDefaultCheck =
            if (payMethod?.jwQuickPayAgreementDetail?.defaultSelect == true) "1" else "0"
        // The status comes from viewModel.isAgreementChecked as written by syncAgreementStatus.
        val agreementStatus = if (viewModel.isAgreementChecked) "1" else "0"
        val map = ViewHelper.createArrayMap(
            8,
            "method_code", methodCode ?: "",
            "is_default_check", isDefaultCheck
        ).apply {
            put("agreement_status", agreementStatus)
        }
        SensorTracker.track("trade_order_pay_exposure", "400002", "7667", map)

    }

    /**
     * 修改勾选状态
     */
    private fun toggleAgreementCheck(agreementType: CashierBottomAgreementTypeEnum) {
        val methodCode = viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
        // The click is reported with the checkbox state before it flips.
        val map = ViewHelper.createArrayMap(
            8,
            "method_code", methodCode,
            "agreement_status", if (binding.checkBox.isChecked()) "1" else "0"
        )
        SensorTracker.track("trade_order_pay_click", "400002", "7667", map)

        binding.checkBox.also {
            // Flips the checkbox, then remembers the type on check or resets it to NONE on
            // uncheck. Either way the new state is synced to the view model.
            it.setChecked(!it.isChecked())
            val simpleName = this.simpleName
            if (it.isChecked()) {
                AppLogger.info("CashierTrackLog: $simpleName setBottomAgreementUI 用户勾选了协议，agreementType = ${agreementType.name}")
                selectedAgreementType = agreementType
            } else {
                AppLogger.info("CashierTrackLog: $simpleName setBottomAgreementUI 用户取消勾选协议，agreementType = ${agreementType.name}")
                selectedAgreementType = CashierBottomAgreementTypeEnum.NONE
            }
            syncAgreementStatus()
        }
    }
}
