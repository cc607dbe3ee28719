package com.torveria.duapp.modules.pay.ccv2

import com.torveria.duapp.common.utils.livebus.PageEventBus
import events.CashierPayResultEvent
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.CcActionCallback
import app.safety.SafetyCheckable
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierAttachInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierRiskTipsModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierServicePayExtraInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CreditCardModel
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodExtInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.du_mall_common.model.pay.ResultExtra
import com.torveria.duapp.modules.du_mall_common.router.model.PayPageTransmitParamsModel
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.ccv2.model.CashierPriceModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.model.CcPayCountDownModel
import com.torveria.duapp.modules.pay.ccv2.model.CcRecycleViewModel
import com.torveria.duapp.modules.pay.helper.PollingPayResultViewController
import com.torveria.duapp.modules.pay.model.CashierCancelPayDialogModel
import com.torveria.duapp.modules.pay.model.CashierJWCacheModel
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.router.model.CashierServicePayParamsModel
import perf.timing.CashierLoadCallback

/**
 * The state of one cashier (page, floating dialog, small cashier or order-buy cashier), shared by
 * the host activity's screens, cards, dialogs and callbacks. It holds the page's entry parameters,
 * the cashier data and the selected pay method as LiveData, the stage times that the trackers
 * report, and starts the cashier requests through CashierPayFacade / PayApiRequests; their
 * callbacks (FetchCashierCallback, PaySendCallback, InstalmentRateCallback ...) write the results
 * back here.
 *
 * Several names read the same state: each alias points at the one canonical member.
 */
open class CcViewModel : ViewModel(), SafetyCheckable {

    private var cleared = false

    override fun isSafety(): Boolean = !cleared

    /** Times the cashier's first load (CashierFragment prepares it and attaches the pay button). */
    val cashierLoadCallback: CashierLoadCallback = CashierFragment.CashierLoadTracker()

    override fun onCleared() {
        cleared = true
        super.onCleared()
    }

    // ---------------------------------------------------------------- entry parameters

    /** Order number the cashier pays; orderNo, orderId and bizOrderId read the same value. */
    var orderNum: String = ""
        set(value) {
            field = value
            orderNo = value
            bizOrderId = value
        }
    @JvmField var orderNo: String = ""
    @JvmField var bizOrderId: String = ""
    val orderId: String get() = orderNum
    val bizOrderNo: String get() = orderNum
    @get:JvmName("orderNoOrListValue") val orderNoOrList: String get() = orderNumList?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: orderNum

    @JvmField var paymentNo: String = ""
    @JvmField var productId: String = ""
    @JvmField var skuId: String = ""
    var spuId: String
        get() = productId
        set(value) {
            productId = value
        }
    @JvmField var tabId: String = ""
    @JvmField var sourceName: String = ""
    @JvmField var pageSource: Int = 0
    var pageSourceName: Int
        get() = pageSource
        set(value) {
            pageSource = value
        }

    /** Business type of the order (the page's payType); typeId is sent with every request. */
    var payType: Int = 0
        set(value) {
            field = value
            typeId = value
        }
    @JvmField var typeId: Int = 0
    val payTypeId: Int get() = typeId
    @JvmField var mergeType: Boolean = false
    @JvmField var multiOrderNum: String = ""
    @JvmField var successJumpUrl: String = ""
    @JvmField var cancelJumpUrl: String = ""
    val jumpAfterPayUrl: String get() = successJumpUrl
    @JvmField var orderConfirmParams: String = ""
    @JvmField var priorPageSourceTitle: String = ""
    @JvmField var extras: String = ""
    val extraParam: String? get() = extras.takeIf { it.isNotEmpty() }
    @JvmField var productInfoExtras: String = ""
    @JvmField var isOrderCreated: Boolean = false
    val orderCreated: Boolean get() = isOrderCreated
    @JvmField var cashierStatus: Int = 0
    @JvmField var isFirstAliSignPay: Boolean = false
    /** Set when the real-name check before adding a card opened the face flow (ChangeObserver). */
    @JvmField var mIsEnterSystemFace: Boolean = false
    @JvmField var riskTipsModel: CashierRiskTipsModel? = null
    @JvmField var price: Long = 0L
    @JvmField var methodCode: String = ""
    @JvmField var methodName: String? = null
    @JvmField var payMethodExtInfo: String? = null
    @JvmField var paymentEnvStatus: Int = 0
    @JvmField var paymentEnvFlag: Boolean = false
    @JvmField var paymentEnvOption: String? = null
    @JvmField var isWxAppInstalled: Boolean = false
    @JvmField var isQQInstalled: Boolean = false
    @JvmField var payOrderTypeFlag: String = "0"
    @JvmField var extraInfoModel: CashierServicePayExtraInfoModel? = null
    val servicePayExtraInfo: CashierServicePayExtraInfoModel? get() = extraInfoModel
    @JvmField var openCashierEntrance: String? = null
    @JvmField var ruleId: String? = null
    @JvmField var jwCacheModel: CashierJWCacheModel? = null
    val jwCache: CashierJWCacheModel? get() = jwCacheModel
    @JvmField var orderNumList: List<String>? = null
    @JvmField var orderCashierType: String? = null
    @JvmField var preCreateOrderPaymentNo: String? = null
    @JvmField var cashierHeight: Int? = null
    @JvmField var payParamsModel: CashierServicePayParamsModel? = null
    @JvmField var behaviorId: String? = null
    @JvmField var orderConfirmDefaultPayMethodCode: String? = null
    @JvmField var cashierSource: String? = null
    @JvmField var handlePayResultSelf: Boolean = false
    @JvmField var handleCancelPaySelf: Boolean = false
    /** Cleared once the trade password has been set (DepositApplyCallback's password-setup result). */
    @JvmField var needTradePasswordSetup: Boolean = false
    /** Whether the chosen channel pays by instalments, reported with each pay click ("1"/"0"). */
    @JvmField var alipayInstallment: Boolean = false
    @JvmField var wxpayInstallment: Boolean = false
    @JvmField var dypayInstallment: Boolean = false
    @JvmField var ysfInstallment: Boolean = false
    @JvmField var qqInstallment: Boolean = false
    @JvmField var isDialogStyleMode: Boolean = false
    val isPageDialogStyle: Boolean get() = isDialogStyleMode
    val isDialogStyle: Boolean get() = isDialogStyleMode
    @JvmField var priorMethodCode: String = ""
    @JvmField var prePageSource: String = ""
    @JvmField var prevPageKey: String = ""
    @JvmField var prevPageSource: String = ""
    @JvmField var source: String? = null
    @JvmField var bizScene: String? = null
    @JvmField var payStyle: String? = null
    @JvmField var payAction: String? = null
    @JvmField var sourceCode: String? = null
    @JvmField var tradeStrategyId: String? = null
    @JvmField var strategyId: String? = null
    val strategyIdValue: String? get() = strategyId
    @JvmField var sceneId: String? = null
    @JvmField var trackExtra: String? = null
    @JvmField var logTag: String = "CashierTrackLog"
    @JvmField var appId: String? = null
    @JvmField var cashierCode: String? = null

    fun getBehaviorId(): String = behaviorId ?: ""
    fun getPaySource(): Int = paySource
    fun getCashierSource(): String? = cashierSource
    fun getPrePageSource(): String = prePageSource
    fun getPriorPageSourceName(): String = prePageSource.ifEmpty { sourceName }
    fun getResultPageName(): String = resultPageName.ifEmpty { sourceName }
    @JvmField var resultPageName: String = ""

    // ---------------------------------------------------------------- cashier shape

    /** Where the pay was started from; 4 is the pay-source the trackers report as scene "9". */
    @JvmField var paySource: Int = 0
    fun getPageScene(): Int = paySource
    fun getPageMode(): Int = paySource

    /** The small cashier (pay page type 7). */
    var isSmallCashier: Boolean = false
        set(value) {
            field = value
            syncPageTypes()
        }

    /** The cashier's floating dialogs (the JW SMS code one) take the whole width of the float window. */
    @JvmField var useFullWidthDialog: Boolean = false

    /** The dialog (order-buy) cashier (pay page type 8). */
    var isDialogCashier: Boolean = false
        set(value) {
            field = value
            syncPageTypes()
        }

    /** The full cashier is showing (pay page type 2, or 5 when floating). */
    var isCashierShowing: Boolean = false
        set(value) {
            field = value
            syncPageTypes()
        }
    val isCashierShown: Boolean get() = isCashierShowing

    /** The cashier floats over the order page instead of being a page of its own (type 5). */
    var isFloating: Boolean = false
        set(value) {
            field = value
            syncPageTypes()
        }
    val isFloatingMode: Boolean get() = isFloating
    val isOrderFloat: Boolean get() = isFloating
    val isAfterOrderFloat: Boolean get() = isFloating && isOrderCreated

    // Field copies of the page-type flags for the Java callers that read them as fields.
    @JvmField var isPageTypeSeven: Boolean = false
    @JvmField var isTypeSeven: Boolean = false
    @JvmField var isSpecialFlow: Boolean = false
    @JvmField var isOBCashier: Boolean = false
    @JvmField var isTypeEight: Boolean = false
    @JvmField var isInstallmentPage: Boolean = false
    @JvmField var isPageTypeTwoOrFive: Boolean = false
    @JvmField var isTypeFiveOrTwo: Boolean = false
    @JvmField var isCashierPage: Boolean = false
    @JvmField var isPageTypeFive: Boolean = false
    @JvmField var isTypeFive: Boolean = false
    @JvmField var isCashierSubPage: Boolean = false

    private fun syncPageTypes() {
        val seven = isSmallCashier
        val eight = isDialogCashier
        val twoOrFive = isCashierShowing
        val five = isFloating
        isPageTypeSeven = seven; isTypeSeven = seven; isSpecialFlow = seven
        isOBCashier = eight; isTypeEight = eight; isInstallmentPage = eight
        isPageTypeTwoOrFive = twoOrFive; isTypeFiveOrTwo = twoOrFive; isCashierPage = twoOrFive
        isPageTypeFive = five; isTypeFive = five; isCashierSubPage = five
    }

    val isPageTypeEight: Boolean get() = isDialogCashier
    val isPayPageType7: Boolean get() = isSmallCashier
    val isPayPageType8: Boolean get() = isDialogCashier
    val isPayPageType2Or5: Boolean get() = isCashierShowing
    val isPayPageType5: Boolean get() = isFloating
    val isPayPageTypeSeven: Boolean get() = isSmallCashier
    val isPayPageTypeEight: Boolean get() = isDialogCashier
    val isPayPageTypeTwoOrFive: Boolean get() = isCashierShowing
    val isPayPageTypeFive: Boolean get() = isFloating
    val isSpecialPageA: Boolean get() = isSmallCashier
    val isSpecialPageB: Boolean get() = isDialogCashier
    val isSubTypeFlag: Boolean get() = isFloating
    val hasTypeFlag: Boolean get() = isCashierShowing
    val isBankCardSignFlow: Boolean get() = isSmallCashier
    val isJwPayFlow: Boolean get() = isDialogCashier
    val isCashier: Boolean get() = isCashierShowing

    /** Scene of the pay page as the sensor events name it: 7, 8, 5, 2, 9 or 6. */
    fun getCashierPageType(): String = when {
        isSmallCashier -> "7"
        isDialogCashier -> "8"
        isCashierShowing -> if (isFloating) "5" else "2"
        paySource == 4 -> "9"
        else -> "6"
    }
    @get:JvmName("cashierPageTypeValue") val cashierPageType: String get() = getCashierPageType()
    fun getPayScene(): String = getCashierPageType()
    @get:JvmName("paySceneValue") val payScene: String get() = getCashierPageType()

    @JvmField var isSmallCashierShowing: Boolean = false
    @JvmField var smallCashierMethodCode: String? = null
    @JvmField var isPreOrder: Boolean = false
    @JvmField var isTwoInOne: Boolean = false
    @JvmField var isPreOrderThreeInOne: Boolean = false
    @JvmField var isThreeInOne: Boolean = false
    fun isThreeInOne(): Boolean = isThreeInOne || isPreOrderThreeInOne
    val isThreeInOneCashier: Boolean get() = isThreeInOne()
    @JvmField var notifyCloseOnCancel: Boolean = false
    @JvmField var isPageClosed: Boolean = false
    @JvmField var isVirtualPay: Boolean = false
    @JvmField var isFqlPay: Boolean = false
    @JvmField var isStagePay: Boolean = false
    @JvmField var isPlatformPay: Boolean = false

    // ---------------------------------------------------------------- cashier data

    @JvmField val cashierLiveData = MutableLiveData<CashierModel?>()
    @JvmField val cashierModelLiveData: LiveData<CashierModel?> = cashierLiveData
    @JvmField val cashierModel: LiveData<CashierModel?> = cashierLiveData
    @JvmField val cashierData: LiveData<CashierModel?> = cashierLiveData

    @JvmField val cashierLoadStatusLiveData = MutableLiveData<CashierLoadStatus<CashierModel>>()
    @JvmField val cashierLoadLiveData = MutableLiveData<CashierLoadStatus<CashierModel>>()
    @JvmField val jwRateStatusLiveData: LiveData<CashierLoadStatus<CashierModel>> = cashierLoadLiveData

    /** Rows of the pay-method list, rebuilt from each cashier response. */
    @JvmField val recycleViewLiveData = MediatorLiveData<CcRecycleViewModel>().also { live ->
        live.addSource(cashierLiveData, RecycleViewModelLiveDataCallback(live, this)::invoke)
    }
    @JvmField val smRecycleViewModelMutableLiveData = MutableLiveData<com.torveria.duapp.modules.pay.small.model.SCRecycleViewModel>()
    @JvmField val smRecycleViewModelLiveData: LiveData<com.torveria.duapp.modules.pay.small.model.SCRecycleViewModel> = smRecycleViewModelMutableLiveData

    fun setRecycleViewModel(model: CcRecycleViewModel?) {
        recycleViewLiveData.value = model
    }

    @JvmField var firstCashierKey: String = ""
    @JvmField var cashierKey: String = ""
    @JvmField var fetchCashierFlag: Boolean = false
    @JvmField var defaultSkuId: String? = null
    @JvmField var defaultPayMethod: String? = null
    val defaultPayMethodCode: String? get() = cashierLiveData.value?.defaultPayMethod
    val attachInfo: CashierAttachInfoModel? get() = cashierLiveData.value?.cashierAttachInfo
    val payAmount: Long get() = cashierLiveData.value?.payAmount ?: price
    val orderAmount: Long get() = payAmount
    @JvmField var useTotalPayAmount: Boolean = false
    val totalPayAmount: Long get() = payAmount

    val isReady: Boolean get() = cashierLiveData.value != null

    // ---------------------------------------------------------------- pay method

    @JvmField val currentPayMethodLiveData = MutableLiveData<CcCurrentPayMethodModel>()
    @JvmField val currentPayMethodModelLiveData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val currentPayMethodModel: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val currentPayMethodState: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val currentPayMethodData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val payMethodData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val payMethodLiveData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val payMethodModelLiveData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val cashierPayMethodLiveData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val selectedPayMethodLiveData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData

    /** Amount to pay with the current pay method, for the price views. */
    @JvmField val cashierPriceLiveData = MediatorLiveData<CashierPriceModel>().also { live ->
        live.addSource(currentPayMethodLiveData) { method ->
            live.value = CashierPriceModel(method, findPayMethod(method.currentPayMethod)?.realPayAmount ?: payAmount)
        }
    }
    @JvmField val priceLiveData: LiveData<CashierPriceModel> = cashierPriceLiveData

    fun setCurrentSelectedPayMethod(model: CcCurrentPayMethodModel) {
        currentPayMethodLiveData.value = model
    }

    val selectedMethodCode: String get() = currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
    @JvmField var lastPayMethod: PayMethodEnum? = null
    @JvmField var lastPayCode: String = ""
    @JvmField var lastPayMethodCode: String = ""

    /** The pay method of the cashier data with the code of [payMethodEnum]. */
    fun findPayMethod(payMethodEnum: PayMethodEnum?): PayMethod? = findPayMethodByCode(payMethodEnum?.methodCode)

    fun findPayMethodByCode(code: String?): PayMethod? {
        if (code.isNullOrEmpty()) return null
        return cashierLiveData.value?.supportPayMethods?.firstOrNull { it.methodCode == code }
    }

    fun findPayMethodEnumByCode(code: String): PayMethodEnum? = PayMethodEnum.values().firstOrNull { it.methodCode == code }

    private val currentMethod: PayMethodEnum? get() = currentPayMethodLiveData.value?.currentPayMethod

    fun isBankCardPay(): Boolean = currentMethod == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD ||
        currentMethod == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY
    fun isWxScorePay(): Boolean = currentMethod == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY
    fun isAlipayPayAfterUse(): Boolean = currentMethod == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE
    val isWxMiniPay: Boolean get() = currentMethod == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY ||
        currentMethod == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT
    fun isDefaultAliPay(): Boolean = defaultPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode

    /** The cashier's default pay method is the JW instalment pay. */
    fun isJwDefaultPayMethod(): Boolean = defaultPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode
    @get:JvmName("jwDefaultPayMethodFlag")
    val isJwDefaultPayMethod: Boolean get() = isJwDefaultPayMethod()

    fun isJwCreditPayMethod(): Boolean = currentMethod == PayMethodEnum.PAY_METHOD_ENUM_JWPAY &&
        instalmentRateLiveData.value?.creditAllow == true
    fun isJwLoanPayMethod(): Boolean = currentMethod == PayMethodEnum.PAY_METHOD_ENUM_JWPAY &&
        instalmentRateLiveData.value?.creditAllow != true

    /** The current method pays by card but no card of the instalment kind is bound. */
    fun isInstalmentCardMissing(): Boolean =
        currentMethod == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY &&
            cashierLiveData.value?.creditCard?.cards.isNullOrEmpty()

    fun hasInstalmentCalList(): Boolean = !instalmentRateLiveData.value?.calList.isNullOrEmpty()

    fun isWxScoreSigned(): Boolean = findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY)?.firstSign == false
    @JvmField var firstSign: Boolean = false
    val isSignPayEnabled: Boolean get() = findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY) != null
    @JvmField var aliSignPayDisabled: Boolean = false
    @JvmField var friendPayEnabled: Boolean = true
    @JvmField var wxTipShown: Boolean = false
    @JvmField var foldDisabled: Boolean = false
    @JvmField var foldExpanded: Boolean = false
    @JvmField var isPayMethodFixed: Boolean = false
    @JvmField var showFinanceInstallmentItem: Boolean = false
    @JvmField var showHalfScreen: Boolean = false

    /** Extension info of the bank-card pay method, parsed from its payMethodExtInfo. */
    fun getBankCardExtInfo(): PayMethodExtInfoModel? {
        val ext = (findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD)
            ?: findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY))?.payMethodExtInfo
        return if (ext.isNullOrEmpty()) null else GsonHelper.fromJson(ext, PayMethodExtInfoModel::class.java)
    }

    fun isBankCardNeedSignUp(): Boolean = getBankCardExtInfo() != null && !hasBankCardToken()

    fun isBankCardQuickPayOpen(): Boolean = quickPayChecked

    /** A bank-card method is selected with a card that needs the compliance (sign-up) agreement. */
    fun isBankCardAgreement(): Boolean = isBankCardPay() && selectedBankCardLiveData.value?.isNeedSignUpFlag() == true

    /** The trade token the cashier was opened with (the route's "tradeToken" parameter). */
    @JvmField var tradeTokenFromUrl: String? = null

    /** The pay-method code the cashier starts with: the page's, else the cashier's default. */
    fun resolveDefaultPayMethodCode(): String =
        methodCode.ifEmpty { orderConfirmDefaultPayMethodCode ?: defaultPayMethodCode ?: "" }

    val fallbackPayMethodExtInfo: String get() = payMethodExtInfo ?: ""

    // ---------------------------------------------------------------- instalment rates

    @JvmField val instalmentRateMutableLiveData = MutableLiveData<InstalmentRateModel?>()
    @JvmField val instalmentRateLiveData: LiveData<InstalmentRateModel?> = instalmentRateMutableLiveData
    @JvmField val instalmentRateModel: LiveData<InstalmentRateModel?> = instalmentRateMutableLiveData
    /** The cashier's load: CashierFragment asks for the JW rates (loadRateInfo) on its success; the rate request
     *  reports through cashierLoadLiveData (jwLoadStatusLiveData), so the rates are asked for once a load, not in a loop. */
    @JvmField val rateLiveData: LiveData<CashierLoadStatus<CashierModel>> = cashierLoadStatusLiveData
    @JvmField val jwRateLiveData: LiveData<InstalmentRateModel?> = instalmentRateMutableLiveData

    @JvmField val jwSelectedLiveData = MutableLiveData<EPAIRateModel?>()
    @JvmField val jwSelectedRateLiveData: LiveData<EPAIRateModel?> = jwSelectedLiveData
    @JvmField val epaiRateLiveData: LiveData<EPAIRateModel?> = jwSelectedLiveData
    @JvmField val jwRateModel: LiveData<EPAIRateModel?> = jwSelectedLiveData
    @JvmField val hbSelectedLiveData = MutableLiveData<EPAIRateModel?>()
    @JvmField val huabeiRateModel: LiveData<EPAIRateModel?> = hbSelectedLiveData
    @JvmField val creditCardSelectedLiveData = MutableLiveData<EPAIRateModel?>()
    @JvmField val creditCardRateModel: LiveData<EPAIRateModel?> = creditCardSelectedLiveData
    @JvmField val bankCardSelectedRateLiveData: LiveData<EPAIRateModel?> = creditCardSelectedLiveData

    fun setJwSelectedItem(model: EPAIRateModel?) { jwSelectedLiveData.value = model }
    fun setHbSelectedItem(model: EPAIRateModel?) { hbSelectedLiveData.value = model }
    fun setCreditCardSelectedRateItem(model: EPAIRateModel?) { creditCardSelectedLiveData.value = model }

    val instalmentNum: Int get() = jwSelectedLiveData.value?.fqNum ?: 0
    @JvmField var isInstalment: Boolean = false
    @JvmField var isInstalmentPage: Boolean = false
    @JvmField var isInstalmentFlow: Boolean = false
    @JvmField var isTrialPay: Boolean = false
    @JvmField var isAgreementPay: Boolean = false
    @JvmField var canShowRatePop: Boolean = true
    @JvmField var pendingRateEvent: Any? = null
    @JvmField var trialUuid: String? = null
    fun getTrialUuid(): String = trialUuid ?: ""

    /** Requests the JW instalment rates of the order for the current cashier. */
    fun loadRateInfo(activity: FragmentActivity) {
        CashierPayFacade.getRate(
            payAmount, typeId, orderNum, PayMethodEnum.PAY_METHOD_ENUM_JWPAY.staticsPayType,
            cashierSource, behaviorId, null, resolveFinanceInfo(),
            InstalmentRateCallback(this, "loadRateInfo")
        )
    }

    // ---------------------------------------------------------------- bank cards

    @JvmField val bankCardInfoLiveData = MutableLiveData<BankCardInfo?>()
    @JvmField val currentBankCardLiveData: LiveData<BankCardInfo?> = bankCardInfoLiveData
    @JvmField val selectedBankCard: LiveData<BankCardInfo?> = bankCardInfoLiveData
    @JvmField val creditCardInfo: LiveData<BankCardInfo?> = bankCardInfoLiveData
    @JvmField val lastPaidBankInfoLiveData = MutableLiveData<BankCardInfo?>()
    @JvmField var creditCardModel: CreditCardModel? = null
    @JvmField var bankCardId: String = ""
    @JvmField var bankCardToken: String = ""
    @JvmField var pendingBankCardToken: String = ""
    @JvmField var pendingCardId: String = ""
    val selectedCardToken: String? get() = bankCardToken.ifEmpty { null }
    @JvmField var bindCardParams: String = ""
    @JvmField var confirmPayParams: String? = null
    @JvmField var firstRegisterBankCard: Boolean = false
    @JvmField var bankCardBindStarted: Boolean = false
    @JvmField var quickBindStarted: Boolean = false

    fun hasBankCardToken(): Boolean = bankCardToken.isNotEmpty()

    /** The card the pay goes with: the given one, else the selected one, else the bound token. */
    fun resolveCardId(cardId: String?, token: String?): Any? =
        cardId ?: token ?: bankCardInfoLiveData.value?.cardId ?: bankCardToken.ifEmpty { null }

    // ---------------------------------------------------------------- pay send / result

    @JvmField val loadingShowLiveData = MutableLiveData<Boolean>()
    fun setLoadingShow(show: Boolean) { loadingShowLiveData.value = show }
    fun showLoading(show: Boolean) = setLoadingShow(show)

    @JvmField val paySendBusLiveData = BusLiveData<ApiResult<PaySendModel>>()
    @JvmField val paySendLiveData: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val paySendResult: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val paySendState: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val sendResultLiveData: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val payLiveData: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val payResultLiveData: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val smsSendLiveData: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val bioPayCheckLiveData = MutableLiveData<Boolean>()
    @JvmField val countDownLiveData = MutableLiveData<CcPayCountDownModel>()
    @JvmField val payCountDownLiveData: MutableLiveData<CcPayCountDownModel> = countDownLiveData

    val payParams: String get() = paySendBusLiveData.value.dataOrNull()?.payParams ?: ""
    @JvmField var payLogNum: String = ""
    val payLogNumFallback: String get() = payLogNum
    @JvmField var password: String = ""
    @JvmField var isOrderClosed: Boolean = false
    val orderClosed: Boolean get() = isOrderClosed
    @JvmField var isPaying: Boolean = false
    val isPayInProgress: Boolean get() = isPaying
    @JvmField var retryEnabled: Boolean = true
    @JvmField var newPayFlow: Boolean = true
    @JvmField var payChannel: Int = 0

    /**
     * Starts the pay of the order with the current pay method: appSend, whose answer
     * PaySendCallback posts to paySendLiveData; the pay executors take it from there.
     */
    @JvmOverloads
    fun paySend(
        selectedSkuId: String? = null,
        bankCardId: Long? = null,
        token: String? = null,
        businessCode: String? = null,
        instalmentSkuId: String? = null,
        isNoticePayLog: Boolean = false,
        source: String? = null,
        faceVerifyToken: String? = null,
        bizTag: String? = null,
    ) {
        val method = currentMethod ?: return
        if (!token.isNullOrEmpty()) bankCardToken = token
        payClickTime = SystemClock.elapsedRealtime()
        payStartTime = payClickTime
        CashierTracker.logInfo("CcViewModel, paySend, method = ${method.methodCode}, source = $source, bizTag = $bizTag, notice = $isNoticePayLog")
        val payMethod = findPayMethod(method)
        CashierPayFacade.paySend(
            typeId = typeId,
            paymentType = method.staticsPayType,
            orderNum = orderNum,
            payChannel = method.payTool,
            payMode = method.payToolType,
            password = password.ifEmpty { null },
            amount = payMethod?.realPayAmount ?: payAmount,
            cardId = bankCardId?.takeIf { it > 0 }?.toString() ?: bankCardInfoLiveData.value?.cardId?.toString(),
            payLogNum = payLogNum.ifEmpty { null },
            isAgreement = !token.isNullOrEmpty(),
            authToken = token,
            faceVerifyToken = faceVerifyToken,
            pageSource = source,
            cashierSource = cashierSource,
            extraInfo = buildFinanceInfoJson(selectedSkuId ?: instalmentSkuId, businessCode),
            callback = PaySendCallback(this, method.methodCode, method, source),
        )
    }

    /** The user tapped the pay button of the cashier. */
    fun payConfirmClick(activity: FragmentActivity, submitType: String) {
        isPrePayClicked = true
        // The cashier page's CashierSubmitPayViewCallback commits the pay: risk check, then the method's own flow.
        if (activity is CashierActivity) {
            PageEventBus.getInstanceFromOwner(activity).post(CashierPayResultEvent(submitType))
        } else {
            paySend(source = submitType)
        }
    }

    /** Starts the bank-card pay with the card the user chose. */
    fun payWithBankCard(activity: FragmentActivity, cardId: String, cardName: String?) {
        pendingCardId = cardName ?: ""
        paySend(bankCardId = cardId.toLongOrNull(), source = "payWithBankCard")
    }

    /** Confirms the pay that appSend started, with the selected card's token. */
    fun payWithSelectedCard(activity: FragmentActivity, agreementId: String?, bioPay: Boolean) {
        confirmPay(activity, agreementId, bioPay)
    }

    fun confirmBankCardPay(activity: FragmentActivity) = confirmPay(activity, null, false)

    fun bindCardAndPay(activity: FragmentActivity, cardId: String, params: String) {
        pendingCardId = cardId
        bindCardParams = params
        confirmPay(activity, params, false)
    }

    /** confirmPay of the pay log that appSend created. */
    fun confirmPay(activity: FragmentActivity, params: String?, bioPay: Boolean) {
        val sendModel = paySendBusLiveData.value.dataOrNull()
        val logNum = sendModel?.payLogNum ?: payLogNum
        confirmStartTime = SystemClock.elapsedRealtime()
        CashierPayFacade.confirmPay(
            payLogNum = logNum,
            payMethodCode = selectedMethodCode,
            bizNo = orderNum,
            cashierSource = cashierSource ?: "",
            orderNo = orderNum,
            extraInfo = params,
            callback = com.torveria.duapp.modules.pay.ccv2.ConfirmPayCallback(activity as androidx.appcompat.app.AppCompatActivity, this, bankCardToken, orderNum, null)
        )
    }

    /** Shows the password layer of the pay; the view callbacks listen for showPasswordLiveData. */
    @JvmField val showPasswordLiveData = MutableLiveData<Boolean>()
    fun showPasswordPay(activity: FragmentActivity) {
        showPasswordLiveData.value = true
    }

    /** Asks for the SMS code of a card pay; the view callbacks show the layer. */
    @JvmField val smsVerifyLiveData = MutableLiveData<Map<String, String?>>()
    @JvmOverloads
    fun showBankCardSmsVerify(
        activity: FragmentActivity,
        payLogNum: String,
        token: String = "",
        stagingNo: String = "",
        riskVerifyPhone: String? = null,
        riskVerifyPhoneTips: String? = null,
        orderType: String? = null,
    ) {
        isSmsVerifying = true
        smsVerifyLiveData.value = mapOf(
            "payLogNum" to payLogNum, "token" to token, "stagingNo" to stagingNo,
            "riskVerifyPhone" to riskVerifyPhone, "riskVerifyPhoneTips" to riskVerifyPhoneTips,
            "orderType" to orderType,
        )
    }

    /** Polls the pay result of the current pay log and opens the result page. */
    @JvmOverloads
    fun startPollingPayResult(
        lifecycleOwner: FragmentActivity,
        payScene: Int = 0,
        bioPay: Boolean = false,
        logNum: String? = null,
        isJwPay: Boolean = false,
        payHandleType: String? = null,
    ) {
        pollStartTime = SystemClock.elapsedRealtime()
        // A JW pay that needs no user step (free password) is tracked with how it was handled.
        if (isJwPay) CashierTracker.trackPayStage(this, "jwPayPolling", payHandleType = payHandleType)
        val params = PayPageTransmitParamsModel(
            payLogNum = logNum ?: paySendBusLiveData.value.dataOrNull()?.payLogNum ?: payLogNum,
            orderNum = orderNum,
            productId = productId,
            skuId = skuId,
            pageSource = pageSource,
            payType = payType,
            payTypeId = typeId,
            mergeType = mergeType,
            multiOrderNum = multiOrderNum,
            successJumpUrl = successJumpUrl,
            orderConfirmParams = orderConfirmParams,
            paymentNo = paymentNo,
        )
        PollingPayResultViewController(lifecycleOwner, params, true, selectedMethodCode)
            .startPolling(CcPayPollingCallback(lifecycleOwner as androidx.appcompat.app.AppCompatActivity, this, bioPay), !handlePayResultSelf, this)
    }

    /**
     * Reports that the third-party pay came back and asks for the pay log's result. With [isCross]
     * the result may show the real-name guide; an unpaid cross-border result runs the action that
     * the pay's answer set in afterCrossOrderRealNameDialogAction; [payLogNum] is the pay log the app was told of.
     */
    fun noticePayLogResult(activity: FragmentActivity, isCross: Boolean = false, payLogNum: String? = null) {
        if (!payLogNum.isNullOrEmpty()) {
            callbackPayLogNum = payLogNum
        }
        PayApiRequests.payLogResultByOrderNum(
            typeId, orderNum,
            PayLogResultCallback(
                this, "noticePayLogResult", true, true, isCross,
                activity as androidx.appcompat.app.AppCompatActivity,
                afterCrossOrderRealNameDialogAction
            )
        )
    }

    fun setPayResult(jumpToSuccessPage: Boolean, resultExtra: ResultExtra?) {
        this.jumpToSuccessPage = jumpToSuccessPage
        this.resultExtra = resultExtra
        payResultExtra = resultExtra
        paySuccess = true
        // the paid result goes on to CashierPayResultViewCallback: the biometric guide, then the success page
        bioPayCheckLiveData.value = true
    }

    @JvmField var resultExtra: ResultExtra? = null
    @JvmField var payResultExtra: ResultExtra? = null
    @JvmField var jumpToSuccessPage: Boolean = false
    @JvmField var paySuccess: Boolean = false
    @JvmField var payResultHandled: Boolean = false
    @JvmField var resultHandled: Boolean = false
    @JvmField var payResultPending: Boolean = false
    @JvmField var waitingForResult: Boolean = false
    @JvmField var needGetPayResult: Boolean = true
    @JvmField var needGetPayResultByPaymentNo: Boolean = true
    @JvmField var skipResultPop: Boolean = false
    @JvmField var clickItemFlag: Boolean = false
    /** The cashier was hung up (CcUtils.showFloatingCashier) after the pay left it: PayLogResultCallback's name for isFloating. */
    val hasSetCashierState: Boolean get() = isFloating
    @JvmField var crossGuidRealNamePopUpEventDelay: Any? = null
    @JvmField var afterCrossOrderRealNameDialogAction: CcConstants.AfterCrossOrderRealNameDialogAction =
        CcConstants.AfterCrossOrderRealNameDialogAction.NOTHING

    val isGiftOrder: Boolean get() = resultExtra?.isGiftOrder() == true
    @JvmName("isGiftOrderResult")
    fun isGiftOrder(): Boolean = isGiftOrder
    val isLargePriceOrder: Boolean get() = cashierLiveData.value?.largePaymentHelp != null
    @JvmName("isLargePriceOrderFlag")
    fun isLargePriceOrder(): Boolean = isLargePriceOrder

    /** The Alipay pay was started from the Alipay mini program (its SDK called the app). */
    @JvmField var miniAppCallSdk: Boolean = false
    val isMiniAppCallSdk: Boolean get() = miniAppCallSdk
    @JvmName("isMiniAppCallSdkFlag")
    fun isMiniAppCallSdk(): Boolean = miniAppCallSdk

    /** The appSend answer allows a biometric confirmation (its extra names the bio type). */
    fun isSupportBioPay(extra: String?): Boolean = Companion.isSupportBioPay(extra)

    // ---------------------------------------------------------------- cancel / keep dialogs

    @JvmField var cashierCancelPayDialogModel: CashierCancelPayDialogModel? = null
    var cancelPayDialogModel: CashierCancelPayDialogModel?
        get() = cashierCancelPayDialogModel
        set(value) {
            cashierCancelPayDialogModel = value
        }
    @JvmField var cancelPayDialogDisplayed: Boolean = false
    val cancelDialogPayMethodCode: String? get() = cashierCancelPayDialogModel?.alternativePayMethodCode
    @JvmField var hasPendingPopup: Boolean = false
    @JvmField var floatingInfo: Any? = null
    @JvmField var floatingShowing: Boolean = false

    /** Asks the server which pay method the cancel dialog offers at [stage]. */
    @JvmOverloads
    fun alternativePayMethodConsult(stage: String, methodCode: String? = null) {
        CashierPayFacade.alternativePayMethodConsult(
            bizNo = orderNum,
            stage = stage,
            payMethodCode = methodCode ?: selectedMethodCode,
            typeId = typeId,
            cashierSource = cashierSource,
            financeInfo = resolveFinanceInfo(),
            behaviorId = behaviorId,
            tradeDefaultPayMethodCode = defaultPayMethodCode,
            preLoadFlag = stage == CashierCancelPayDialogStageEnum.PRE_PAYMENT.value,
            callback = CancelPayDialogCallback(this, stage)
        )
    }

    // ---------------------------------------------------------------- requests

    /** Requests the cashier data of the order; FetchCashierCallback posts it. */
    @JvmOverloads
    fun fetchCashierData(source: String? = null) {
        cashierKey = orderNum + "_" + SystemClock.elapsedRealtime()
        CashierPayFacade.getCashierBack(
            orderNum = orderNum,
            lastestOrderNum = orderNum,
            displayMode = if (isFloating) "floating" else "page",
            typeId = typeId,
            abTest = true,
            recommendDefaultPayMethod = orderConfirmDefaultPayMethodCode,
            appointPayMethod = methodCode.ifEmpty { null },
            cashierSource = source ?: cashierSource,
            behaviorId = behaviorId,
            callback = FetchCashierCallback(this, source)
        )
    }

    /** The order-buy cashier's data for the orders of [orderNumList]. */
    fun fetchOBCashierData() {
        val orders = orderNumList?.takeIf { it.isNotEmpty() } ?: listOf(orderNum)
        CashierPayFacade.fetchOBSwitchPayMethod(
            orderNumList = orders,
            lastestOrderNum = orderNum,
            displayMode = "floating",
            typeId = typeId,
            abTest = true,
            recommendDefaultPayMethod = orderConfirmDefaultPayMethodCode,
            cashierSource = cashierSource,
            behaviorId = behaviorId,
            callback = FetchOBCashierCallback(this, cashierSource)
        )
    }

    /** The async part of the cashier (methods that load later); merged into the cashier data. */
    fun requestAsynCashierInfo(source: String?) {
        val orders = orderNumList?.takeIf { it.isNotEmpty() } ?: listOf(orderNum)
        CashierPayFacade.getAsynCashierInfo(
            orderNumList = orders,
            typeId = typeId,
            cashierSource = source ?: cashierSource,
            tradeDefaultPayMethodCode = defaultPayMethodCode,
            callback = object : com.torveria.duapp.common.helper.net.facade.ToastErrorCallback<com.torveria.duapp.modules.du_mall_common.model.pay.CashierAsynInfoModel?>(this) {
                override fun onSuccess(data: com.torveria.duapp.modules.du_mall_common.model.pay.CashierAsynInfoModel?) {
                    super.onSuccess(data)
                    val methods = data?.supportPayMethods ?: return
                    val cashier = cashierLiveData.value ?: return
                    val merged = (cashier.supportPayMethods ?: emptyList()).map { old ->
                        methods.firstOrNull { it.methodCode == old.methodCode } ?: old
                    }
                    cashier.supportPayMethods = merged
                    cashierLiveData.value = cashier
                }
            }
        )
    }

    /** Checks the user's account (real name, card) before the bank-card action runs. */
    fun fetchAccountInfo(activity: FragmentActivity, action: CcActionCallback) {
        CashierPayFacade.queryAccountDetail(object : com.torveria.duapp.common.helper.net.facade.ToastErrorCallback<com.torveria.duapp.modules.pay.model.AccountDetailModel?>(activity) {
            override fun onSuccess(data: com.torveria.duapp.modules.pay.model.AccountDetailModel?) {
                super.onSuccess(data)
                action.postPayEvent()
                action.onAction()
            }
        })
    }

    /** The primary action after an account check: starts the pay again. */
    fun handleAction(activity: android.content.Context) {
        paySend(source = "handleAction")
    }

    /** The live-face check of a pay that risk control stopped; VerifyLiveRiskCallback resumes it. */
    fun verifyLiveRisk(activity: FragmentActivity, payMethod: PayMethodEnum, payLogNum: String?, certifyId: String?) {
        riskFaceVerifying = false
        CashierPayFacade.verifyRisk(
            orderNum, 1, certifyId ?: "", payLogNum,
            VerifyLiveRiskCallback(activity as androidx.appcompat.app.AppCompatActivity, this, payMethod, null)
        )
    }

    /** The result of a face check started for [requestCode]. */
    fun handleFaceResult(activity: FragmentActivity, data: android.content.Intent?, requestCode: Int, faceVerifyMode: Boolean) {
        // faceVerifyMode: the face check stood in for the SMS code; its result goes on the same way.
        isFaceVerifying = false
        val certifyId = data?.getStringExtra("certifyId")
        if (certifyId.isNullOrEmpty()) {
            if (refreshOnFaceCancel) fetchCashierData()
            return
        }
        val method = currentMethod ?: return
        verifyLiveRisk(activity, method, payLogNum, certifyId)
    }

    /** Resets the pay state of the cashier when its page is created again or destroyed. */
    fun resetCashierState(activity: FragmentActivity, onDestroy: Boolean) {
        isPaying = false
        isOrderClosed = false
        payResultHandled = false
        hasNavigated = false
        if (onDestroy) {
            isCashierShowing = false
            isSmallCashierShowing = false
        }
        resetTime = SystemClock.elapsedRealtime()
    }

    fun trackPayOrderExposure() {
        if (hasExposed) return
        hasExposed = true
        CashierTracker.trackTradeOrderPayClick(this, null, null)
    }

    // ---------------------------------------------------------------- finance info

    /** The finance info the page was opened with (the instalment entrance and its extra). */
    fun resolveFinanceInfo(): String? = instalmentFinanceInfo ?: findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_JWPAY)?.financeInfo

    /** Finance info of the last instalment-rate answer. */
    @JvmField var instalmentFinanceInfo: String? = null

    fun getFinanceInfo(): String = resolveFinanceInfo() ?: ""

    fun getOrderInfo(): Map<String, Any?> = mapOf(
        "orderNum" to orderNum, "typeId" to typeId, "financeInfo" to resolveFinanceInfo()
    )

    @JvmOverloads
    fun buildFinanceInfoJson(skuId: String? = null, businessCode: String? = null): String =
        GsonHelper.toJson(mapOf("financeInfo" to resolveFinanceInfo(), "skuId" to skuId, "businessCode" to businessCode))

    /** Key of the order the cashier pays, for the trackers (payment number, else order number). */
    fun resolveOrderKey(): String = paymentNo.ifEmpty { orderNum }

    // ---------------------------------------------------------------- flags of the flow

    @JvmField var isCreditSwitch: Boolean = false
    @JvmField var isSkipFinance: Boolean = false
    @JvmField var isFinanceFlow: Boolean = false
    @JvmField var isFinanceOpened: Boolean = false
    @JvmField var isTradeFinance: Boolean = false
    @JvmField var isAgreementChecked: Boolean = false
    @JvmField var isCouponSelected: Boolean = false
    @JvmField var isDiscountSelected: Boolean = false
    @JvmField var isExposureTracked: Boolean = false
    @JvmField var isToastShown: Boolean = false
    @JvmField var isPrePayClicked: Boolean = false
    val hasPayClicked: Boolean get() = isPrePayClicked
    /** The cashier was left while no payment was in progress (CashierFragment.onDestroyView). */
    @JvmField var isCashierDismissed: Boolean = false
    /** The current pay is a retry of a failed one (reported when the cashier closes). */
    @JvmField var isRetryPayment: Boolean = false
    @JvmField var isQuickPayEnabled: Boolean? = null
    val isQuickPayChecked: Boolean get() = quickPayChecked
    @JvmField var quickPayChecked: Boolean = false
    @JvmField var userOperated: Boolean = false
    @JvmField var bottomAgreementType: CashierBottomAgreementTypeEnum? = null
    @JvmField var payButtonText: String? = null
    @JvmField var payAmountText: String? = null
    @JvmField var hasNavigated: Boolean = false
    @JvmField var hasExposed: Boolean = false
    @JvmField var hasContinuousPay: Boolean = false
    @JvmField var hasOpenedThirdApp: Boolean = false
    @JvmField var hasOpenedThirdPay: Boolean = false
    @JvmField var hasSmsFlag: Boolean = false
    @JvmField var isSmsFlow: Boolean = false
    @JvmField var isSmsVerifying: Boolean = false
    @JvmField var isBankOnlyFlow: Boolean = false
    @JvmField var isFaceOnlyFlow: Boolean = false
    @JvmField var isFaceVerifying: Boolean = false
    @JvmField var faceVerifyLaunched: Boolean = false
    @JvmField var faceVerifyPending: Boolean = false
    @JvmField var riskFacePending: Boolean = false
    @JvmField var riskFaceVerifying: Boolean = false
    @JvmField var refreshOnFaceCancel: Boolean = false
    @JvmField var isFsm: Boolean = false
    @JvmField var reAuthPending: Boolean = false
    @JvmField var routeJumped: Boolean = false
    @JvmField var isSignPending: Boolean = false
    @JvmField var isSignSuccess: Boolean = false
    @JvmField var isWxScoreOpening: Boolean = false
    @JvmField var wxRequested: Boolean = false
    @JvmField var wxMiniRequested: Boolean = false
    @JvmField var autoAliPayFailed: Boolean = false
    @JvmField var overTime: Boolean = false
    @JvmField var silentPay: Boolean = false
    @JvmField var shouldTrackPageView: Boolean = true
    @JvmField var shouldVerifySignStatus: Boolean = false
    @JvmField var openAction: String? = null
    @JvmField var pendingAction: Any? = null
    @JvmField var selectedIndex: Int? = null
    /** Sent with CashierTabEvent on resume: look the pay result up by paymentNo (when one is pending). */
    @JvmField var selectedTab: Boolean = true
    @JvmField var certificateKey: String? = null
    @JvmField var largePaymentHelp: Any? = null

    // ---------------------------------------------------------------- stage times (elapsedRealtime)

    @JvmField var pageCreateTime: Long = SystemClock.elapsedRealtime()
    @JvmField var startRealtime: Long = pageCreateTime
    @JvmField var totalBeginTime: Long = pageCreateTime
    @JvmField var onCreateStartTime: Long = 0L
    @JvmField var onCreateEndTime: Long = 0L
    @JvmField var intervalStartTime: Long = 0L
    @JvmField var cashierStartTime: Long = 0L
    @JvmField var resumeTime: Long = 0L
    @JvmField var resetTime: Long = 0L
    @JvmField var openTime: Long = 0L
    @JvmField var createOrderStartTime: Long = 0L
    @JvmField var createOrderEndTime: Long = 0L
    @JvmField var payClickTime: Long = 0L
    @JvmField var clickStartTime: Long = 0L
    @JvmField var payStartTime: Long = 0L
    @JvmField var payStartMillis: Long = 0L
    @JvmField var sendStartMillis: Long = 0L
    @JvmField var payEndTime: Long = 0L
    @JvmField var payRequestEndTime: Long = 0L
    @JvmField var payResultTime: Long = 0L
    @JvmField var paySuccessTime: Long = 0L
    @JvmField var payFailTime: Long = 0L
    @JvmField var payCostMillis: Long = 0L
    @JvmField var payCallbackEndTime: Long = 0L
    @JvmField var payLogErrorTime: Long = 0L
    @JvmField var payResultRequestTime: Long = 0L
    @JvmField var appSendStartTime: Long = 0L
    @JvmField var appSendResponseTime: Long = 0L
    @JvmField var appSendSuccessTime: Long = 0L
    @JvmField var appSendFailTime: Long = 0L
    @JvmField var confirmStartTime: Long = 0L
    @JvmField var confirmEndTime: Long = 0L
    /** When a bind-card event last left the cashier (elapsedRealtime). */
    @JvmField var bindTime: Long = 0L
    @JvmField var confirmPayStartTime: Long = 0L
    @JvmField var confirmPayEndTime: Long = 0L
    @JvmField var confirmPayRequestTime: Long = 0L

    /** The instalment pay's confirm answer (DeWuFenQiConfirmPayCallback): its verify token and type. */
    @JvmField var verifyToken: String = ""
    @JvmField var jwVerifyType: Int = 0
    /** An expired SMS code (200205) reloads the cashier instead of asking again. */
    @JvmField var refreshOnExpired: Boolean = false
    /** The risk guide of a blocked pay (70028), shown once. */
    @JvmField var riskGuideInfo: Any? = null
    @JvmField var riskGuideShown: Boolean = false
    @JvmField var pollStartTime: Long = 0L
    @JvmField var pollEndTime: Long = 0L
    @JvmField var pollingStartTime: Long = 0L
    @JvmField var pollingFailTime: Long = 0L
    @JvmField var signRequestTime: Long = 0L
    @JvmField var signFailTime: Long = 0L
    @JvmField var signQueryResultParamStart: Long = 0L
    @JvmField var signQueryResultParamEnd: Long = 0L
    @JvmField var openStartTime: Long = 0L
    @JvmField var openEndTime: Long = 0L
    @JvmField var openApiStartMillis: Long = 0L
    @JvmField var openApiTime: Long = 0L
    @JvmField var openApiCost: Long = 0L
    @JvmField var queryStartTime: Long = 0L
    @JvmField var queryEndTime: Long = 0L
    @JvmField var thirdPayOpenTime: Long = 0L
    @JvmField var thirdPayBackTime: Long = 0L
    @JvmField var lastPayMillis: Long = 0L
    @JvmField var lastPayTime: Long = 0L
    @JvmField var lastPayOrderNo: String = ""

    // ---------------------------------------------------------------- further names of the same state

    // Page types as other screens name them: 7 small cashier, 8 dialog cashier, 2/5 cashier page.
    val isQuickPay: Boolean get() = isSmallCashier
    val isJw06c: Boolean get() = isSmallCashier
    val isCreditCardPage: Boolean get() = isSmallCashier
    val isSpecialPayPage: Boolean get() = isSmallCashier
    val isPayLocked: Boolean get() = isDialogCashier
    val isJw24: Boolean get() = isDialogCashier
    val isCreditPayPage: Boolean get() = isDialogCashier
    val isHbPayPage: Boolean get() = isDialogCashier
    val isTradeStrategy: Boolean get() = isCashierShowing
    val isCreditPay: Boolean get() = isCashierShowing
    val isAccountPage: Boolean get() = isCashierShowing
    val isPayPageType2: Boolean get() = isCashierShowing
    val isStrategyEnabled: Boolean get() = isFloating
    val isJw06b: Boolean get() = isFloating
    val isRegisterPage: Boolean get() = isFloating
    val isHalfCashier: Boolean get() = isFloating
    val isSpecialPage: Boolean get() = isFloating
    val isFloatingCashier: Boolean get() = isFloating
    val isFloatingStyle: Boolean get() = isFloating
    val isPrePay: Boolean get() = isPreOrder
    val hasCashierScene: Boolean get() = isPreOrder
    fun getPayPageScene(): Int = paySource
    fun getPayPageStyle(): Int = paySource
    fun getCashierType(): Int = paySource

    // The cashier scene of the alternative-pay consult and the pay-method events.
    val threeInOneFlag: Boolean get() = isThreeInOne()
    val preOrderFlag: Boolean get() = isPreOrder
    val afterOrderFlag: Boolean get() = isTwoInOne
    val floatFlag: Boolean get() = isAfterOrderFloat
    val payMode: String? get() = payStyle
    val flowSource: String? get() = payStyle
    val comeFrom: String get() = priorPageSourceTitle
    val sourcePage: String get() = priorPageSourceTitle
    val bizNo: String get() = orderNum
    val payCallFrom: String get() = orderNum
    val flowType: Int get() = typeId
    val autoOrderCreate: String? get() = defaultPayMethodCode
    val fallbackOrderId: String get() = paymentNo
    fun getOrderNoOrList(): String = orderNoOrList
    fun getStrategyId(): String? = strategyId
    fun getTradeStrategyId(): String? = tradeStrategyId
    fun resolveBehaviorId(): String = getBehaviorId()
    val priorDefaultMethodCode: String? get() = orderConfirmDefaultPayMethodCode
    val totalPrice: String? get() = payAmount.toString()
    fun extraInfo(): String = buildFinanceInfoJson()

    /** The groups the folded pay methods belong to, as the fold events report them. */
    @get:JvmName("cashierFoldGroupValue") val cashierFoldGroup: String
        get() = recycleViewLiveData.value?.topFoldList.orEmpty()
            .mapNotNull { (it as? com.torveria.duapp.modules.pay.ccv2.model.CcBasePayModel)?.payMethod?.groupMode }
            .distinct().joinToString(",")
    fun getCashierFoldGroup(): String = cashierFoldGroup

    @JvmField val cashierFoldLiveData: LiveData<CcRecycleViewModel> = recycleViewLiveData
    @JvmField val cashierRVData: LiveData<CcRecycleViewModel> = recycleViewLiveData
    @JvmField val recycleViewModel: LiveData<CcRecycleViewModel> = recycleViewLiveData
    /** The instalment rate request's status (InstalmentRateCallback writes it): the keep-dialog's JW pop layer
     *  (InstalmentRateContinuationObserver) waits on it for the rates' answer. */
    @JvmField val cashierLoadStatus: LiveData<CashierLoadStatus<CashierModel>>? = cashierLoadLiveData
    @JvmField val jwLoadStatusLiveData: LiveData<CashierLoadStatus<CashierModel>> = cashierLoadLiveData
    @JvmField val ccCurrentPayMethodLiveData: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val currentSelectedPay: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val epaiRate: LiveData<EPAIRateModel?> = jwSelectedLiveData
    @JvmField val instalmentRate: LiveData<InstalmentRateModel?> = instalmentRateMutableLiveData
    @JvmField val paySendResultLiveData: LiveData<ApiResult<PaySendModel>> = paySendBusLiveData
    @JvmField val progressDialogLiveData: LiveData<Boolean> = loadingShowLiveData
    @JvmField val countDownData: LiveData<CcPayCountDownModel> = countDownLiveData
    @JvmField val currentSelectedBankCard: LiveData<BankCardInfo?> = bankCardInfoLiveData
    @JvmField val selectedBankCardLiveData: LiveData<BankCardInfo?> = bankCardInfoLiveData

    fun updateCurrentPayMethod(model: CcCurrentPayMethodModel) = setCurrentSelectedPayMethod(model)
    fun getPayMethodEnumByCode(code: String?): PayMethodEnum? = code?.let { findPayMethodEnumByCode(it) }
    fun setSelectedBankCard(card: BankCardInfo?) { bankCardInfoLiveData.value = card }
    fun setCurrentSelectedBankCard(card: BankCardInfo?) = setSelectedBankCard(card)
    fun selectInstalmentRate(rate: EPAIRateModel?) = setJwSelectedItem(rate)
    fun setSelectedInstalmentRate(rate: EPAIRateModel?) = setJwSelectedItem(rate)
    val signPayEnabled: Boolean get() = isSignPayEnabled

    /** The bank card needs the compliance (sign-up) agreement before paying with it. */
    fun needBankCardCompliance(): Boolean = bottomAgreementType == CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE

    var isTopFoldExpanded: Boolean
        get() = foldExpanded
        set(value) { foldExpanded = value }

    /** The pay time of the order (the cashier's countdown) has run out. */
    val isPayClickTimeOut: Boolean
        get() = countDownLiveData.value?.isOverTime() == true

    @JvmField var fromCancelPayDialog: Boolean = false
    fun isFromCancelPayDialog(): Boolean = fromCancelPayDialog

    /** Submits the pay the bottom button stands for. */
    fun submit() = paySend(source = "submit")

    /** Pays at once with the default pay method when the page asked for it (payStyle). */
    fun autoLaunchPayMethod(activity: FragmentActivity) {
        if (payStyle == "payImmediately" && !isPaying) {
            payStyle = null
            payConfirmClick(activity, "autoLaunch")
        }
    }

    fun onDefaultPayMethodSelected(activity: FragmentActivity) = autoLaunchPayMethod(activity)

    /** Creates the order and pays it with the method the cancel dialog offered. */
    fun createOrderAnyPay(activity: FragmentActivity, submitType: String) {
        fromCancelPayDialog = true
        payConfirmClick(activity, submitType)
    }

    /** Stores the payer of an overseas order; the pay goes on with it. */
    fun submitPayerInfo(name: String?, id: String?) {
        payerName = name
        payerId = id
    }

    @JvmField var payerName: String? = null
    @JvmField var payerId: String? = null
    @JvmField var protocolText: String? = null
    @JvmField var buttonText: String? = null
    @JvmField var callbackPayLogNum: String? = null
    @JvmField var canPopBack: Boolean = true
    @JvmField var canPostEvent: Boolean = true
    @JvmField var confirmPending: Boolean = false
    @JvmField var forceLoading: Boolean = false
    @JvmField var isAlreadyShowKeepDialog: Boolean = false
    @JvmField var keepDialogShown: Boolean = false
    @JvmField var isBindingCard: Boolean = false
    @JvmField var isCashierListRendered: Boolean = false
    @JvmField var isCombinePay: Boolean = false
    @JvmField var isCombineSub: Boolean = false
    @JvmField var isFinanceMode: Boolean = false
    @JvmField var isInstalmentMode: Boolean = false
    @JvmField var isJwQuickPayOpen: Boolean = false
    @JvmField var isOutOrderPage: Boolean = false
    @JvmField var isPayByAppAction: Boolean = false
    @JvmField var isPayByPassword: Boolean = false
    @JvmField var isZjBarcodePayBack: Boolean = false
    @JvmField var isPayMethodSwitchBlocked: Boolean = false
    @JvmField var isPayResultPending: Boolean = false
    @JvmField var isRealNameRequired: Boolean = false
    @JvmField var isThirdPartyPaying: Boolean = false
    @JvmField var isTipsConfirmPay: Boolean = false
    @JvmField var isWxFriendPaySuccess: Boolean = false
    @JvmField var jwActionType: String? = null
    @JvmField var needRefreshCashier: Boolean = false
    @JvmField var needRefreshOrder: Boolean = false
    @JvmField var needFetchSignStatus: Boolean = false
    @JvmField var notifyOnBankCardSelected: Boolean = false
    @JvmField var pageId: String? = null
    @JvmField var pendingEvent: Any? = null
    @JvmField var pendingPayResult: Any? = null
    @JvmField var cashierTab: Boolean = true
    @JvmField var suspendExposure: Boolean = false
    @JvmField var tagViewHidden: Boolean = false
    @JvmField var payCallbackTime: Long = 0L
    @JvmField var wxFriendPayStartTime: Long = 0L
    @JvmField var wxFriendPayCloseTime: Long = 0L
    @JvmField var wxFriendPaySuccessTime: Long = 0L
    /** A verification page was launched for the pay and its result is awaited. */
    @JvmField var hasCallback: Boolean = false
    /** The user's phone for the finance liveness check. */
    @JvmField var mobile: String? = null

    // ---------------------------------------------------------------- names the pay-method cards read

    val isPostOrderPay: Boolean get() = isSmallCashier
    val isJwEntranceC: Boolean get() = isSmallCashier
    val useDefaultSource: Boolean get() = isSmallCashier
    fun originIsHalfPay(): Boolean = isSmallCashier
    fun isFenQiHeBing(): Boolean = isDialogCashier
    val forceBankCardLayout: Boolean get() = isDialogCashier
    val isSubScene: Boolean get() = isCashierShowing
    val isCombinedCashier: Boolean get() = isCashierShowing
    val isPageTypeTwo: Boolean get() = isCashierShowing && !isFloating
    val isSubSceneVariant: Boolean get() = isFloating
    val isFloatCashier: Boolean get() = isAfterOrderFloat
    val isAfterOrder: Boolean get() = isOrderCreated
    fun getCashierScene(): Int = paySource
    fun getSceneType(): Int = paySource
    val isMergedCashier: Boolean get() = isCashierShowing
    fun getCashierMode(): Int = paySource
    val bizType: Int get() = typeId
    val payMethodTypeId: Int get() = typeId
    val amount: Long? get() = payAmount
    @get:JvmName("financeInfoValue") val financeInfo: String? get() = resolveFinanceInfo()

    @JvmField val cashier: LiveData<CashierModel?> = cashierLiveData
    @JvmField val currentPayMethod: LiveData<CcCurrentPayMethodModel> = currentPayMethodLiveData
    @JvmField val instalmentRateData: LiveData<InstalmentRateModel?> = instalmentRateMutableLiveData
    @JvmField val selectedJwfqRate: LiveData<EPAIRateModel?> = jwSelectedLiveData
    @JvmField val selectedRateData: LiveData<EPAIRateModel?> = jwSelectedLiveData
    @JvmField val selectedHbfqRate: LiveData<EPAIRateModel?> = hbSelectedLiveData
    @JvmField val hbSelectedItemLiveData: LiveData<EPAIRateModel?> = hbSelectedLiveData
    @JvmField val selectedCreditCardRate: LiveData<EPAIRateModel?> = creditCardSelectedLiveData
    @JvmField val selectedRate: LiveData<EPAIRateModel?> = creditCardSelectedLiveData
    @JvmField val selectedCard: LiveData<BankCardInfo?> = bankCardInfoLiveData

    fun setCurrentPayMethod(model: CcCurrentPayMethodModel) = setCurrentSelectedPayMethod(model)
    fun setSelectedRate(rate: EPAIRateModel?) = setCreditCardSelectedRateItem(rate)
    fun setSelectedCard(card: BankCardInfo?) = setSelectedBankCard(card)

    var isUserOperated: Boolean
        get() = userOperated
        set(value) { userOperated = value }

    @JvmField var cardListModel: CreditCardModel? = null
    @JvmField var amountString: String = ""
    @JvmField var countDownExpired: Boolean = false
    @JvmField var isCardOnly: Boolean = false
    @JvmField var isInstalmentSelectMode: Boolean = false
    @JvmField var isBankCardOnlyMode: Boolean = false
    @JvmField var isBindCardClicked: Boolean = false
    @JvmField var isBindingBankCard: Boolean = false
    @JvmField var bindCardByEvent: Boolean = false
    @JvmField var isPayMethodEventMode: Boolean = false
    @JvmField var nearBy: String? = null

    companion object {
        /**
         * Starts the pay once the instalment confirm asks for no further check: appSend with the
         * confirm's verify token; [payHandleType] names the check that ran. The Java caller's
         * trailing flags mark its defaulted arguments.
         */
        @JvmStatic
        fun startPay(
            viewModel: CcViewModel,
            activity: FragmentActivity?,
            payType: Int,
            bioPay: Boolean,
            payHandleType: String?,
            @Suppress("UNUSED_PARAMETER") flags: Int
        ) = viewModel.paySend(source = payHandleType, faceVerifyToken = viewModel.verifyToken.ifEmpty { null })

        /** Refetches the cashier of [viewModel]; [payChannelNo] names what asked for it. */
        @JvmStatic
        fun fetchCashierData(payChannelNo: Int, viewModel: CcViewModel) {
            CashierTracker.logInfo("CcViewModel, fetchCashierData, payChannelNo = $payChannelNo")
            viewModel.fetchCashierData()
        }

        @JvmStatic
        fun fetchOBCashierData(viewModel: CcViewModel) = viewModel.fetchOBCashierData()

        @JvmStatic
        fun resetCashierState(viewModel: CcViewModel, activity: FragmentActivity, onDestroy: Boolean) =
            viewModel.resetCashierState(activity, onDestroy)

        @JvmStatic
        fun startPollingPayResult(viewModel: CcViewModel, activity: FragmentActivity) =
            viewModel.startPollingPayResult(activity)

        @JvmStatic
        fun paySend(
            viewModel: CcViewModel, selectedSkuId: String?, bankCardId: Long?, token: String?,
            businessCode: String?, instalmentSkuId: String?, isNoticePayLog: Boolean, source: String?,
            faceVerifyToken: String?,
        ) = viewModel.paySend(selectedSkuId, bankCardId, token, businessCode, instalmentSkuId, isNoticePayLog, source, faceVerifyToken)

        /**
         * Takes the finance info of an instalment-rate answer into [viewModel] and, when no rate
         * is chosen yet, selects the default sku of the answer (else its first one).
         */
        @JvmStatic
        fun applyInstalmentFinanceInfo(viewModel: CcViewModel, data: InstalmentRateModel?) {
            viewModel.instalmentFinanceInfo = data?.originalExtraInfo
            val list = data?.calList
            if (viewModel.jwSelectedLiveData.value == null && !list.isNullOrEmpty()) {
                viewModel.jwSelectedLiveData.value = list.firstOrNull { it.skuId == viewModel.defaultSkuId } ?: list[0]
            }
        }

        /** The result pop is skipped when the page that started the pay shows the result itself. */
        @JvmStatic
        fun shouldSkipResultPop(viewModel: CcViewModel, msg: com.torveria.duapp.modules.pay.helper.CashierPollingResultPayFailedMsg?): Boolean =
            viewModel.skipResultPop || viewModel.handlePayResultSelf

        /**
         * The appSend answer's extra names a biometric type the device can confirm with. Not
         * @JvmStatic: the instance fun of the same name would clash with its static twin.
         */
        fun isSupportBioPay(extra: String?): Boolean {
            if (extra.isNullOrEmpty()) return false
            val map = GsonHelper.fromJson(extra, Map::class.java) ?: return false
            val bio = map["supportBioType"] ?: map["bioType"] ?: return false
            return bio.toString().toDoubleOrNull()?.let { it > 0 } ?: false
        }
    }
}
