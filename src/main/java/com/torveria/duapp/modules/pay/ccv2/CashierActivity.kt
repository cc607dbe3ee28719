/*
 * Hosts the checkout counter screen. Routed launch values are merged into one
 * CashierServicePayParamsModel, copied onto the CcViewModel, and a single CashierFragment is then
 * placed in flContent. It shows either as a bottom-anchored floating sheet or as a normal page,
 * and isDialogStyleMode works that out again each time it is called. initData registers the
 * business callbacks on the CashierHelper callback before calling its onCreate, and activity
 * results are forwarded to that callback. onCreate, onStart and onResume go through
 * CashierActivityBoostWeave, which times them and calls back into the companion perform methods.
 */
package com.torveria.duapp.modules.pay.ccv2

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierRiskTipsModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierServicePayExtraInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.OrderCashierType
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.CashierHelper
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.callback.CashierAppSendViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierAutoAliPayViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBCPreConsultViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBindBankCardViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierCancelPayViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierEventBusViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierFQLSupplementFaceViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierFinishViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierInstallmentConfirmViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierJWPayPwdCodeViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierJWVerificationCodeViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierOnOrderResumeViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierOrderCallbackViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayResultViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierProgressDialogViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierQueryPayResultViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierRealNameBeforeAddBankCardViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierServiceViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierShowChildDialogViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierStartRiskFaceViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierStartUnionPayViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierSubmitPayViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.EmptyCashierPage
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.databinding.ActivityCheckoutCounterV2Binding
import com.torveria.duapp.modules.pay.model.CashierJWCacheModel
import com.torveria.duapp.modules.router.model.CashierServicePayParamsModel
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.AppConfig2
import app.display.ScreenUtils
import app.log2.AppLogger
import app.share.ShareAppInstallChecker

@Route(path = "/pay/CheckoutCounterPage")
class CashierActivity : BaseLeftBackActivity() {

    /**
     * Routed value filled by the ARouter injector from the Intent extra of the same name. In
     * initData, with no orderCashierType given, 3 maps to the ORDER_DETAIL type and 4 to the
     * ORDER_LIST type.
     */
    @JvmField
    @Autowired(name = "pageSource")
    var pageSource: Int = 0

    @JvmField
    @Autowired(name = "payType")
    var payType: Int = 0

    @JvmField
    @Autowired(name = "mergeType")
    var mergeType = false

    /**
     * JSON form of CashierServicePayParamsModel. When it is non-empty, initData parses it and
     * never reads the separately routed order fields (orderNum through productInfoExtras).
     */
    @JvmField
    @Autowired(name = "payParams")
    var payParams: String? = ""

    @JvmField
    @Autowired(name = "orderNum")
    var orderNum: String? = ""

    /**
     * 支付单号 PaymentNo
     */
    @JvmField
    @Autowired(name = "paymentNo")
    var paymentNo: String? = ""

    @JvmField
    @Autowired(name = "productId")
    var productId: String? = ""

    @JvmField
    @Autowired(name = "skuId")
    var skuId: String? = ""

    @JvmField
    @Autowired(name = "tabId")
    var tabId: String? = ""

    @JvmField
    @Autowired(name = "sourceName")
    var sourceName: String? = ""

    @JvmField
    @Autowired(name = "multiOrderNum")
    var multiOrderNum: String? = ""

    @JvmField
    @Autowired(name = "successJumpUrl")
    var successJumpUrl: String? = ""

    @JvmField
    @Autowired(name = "cancelJumpUrl")
    var cancelJumpUrl: String? = ""

    @JvmField
    @Autowired(name = "orderConfirmParams")
    var orderConfirmParams: String? = ""

    @JvmField
    @Autowired(name = "priorPageSourceTitle")
    var priorPageSourceTitle: String? = ""

    @JvmField
    @Autowired(name = "extras")
    var extras: String? = ""

    @JvmField
    @Autowired(name = "productInfoExtras")
    var productInfoExtras: String? = ""

    /** 收银台来源 */
    @JvmField
    @Autowired(name = "cashierSource")
    var cashierSource: String? = ""

    /**
     * Counts as floating mode only when it is exactly true and the feature switch is also on.
     * onPreInitView overwrites it straight from the Intent.
     */
    @JvmField
    @Autowired(name = "isDialogStyle")
    var isDialogStyle: Boolean? = false

    /**
     * Null is treated as false when initData copies this and handleCancelPaySelf to the view
     * model.
     */
    @JvmField
    @Autowired(name = "handlePayResultSelf")
    var handlePayResultSelf: Boolean? = false

    @JvmField
    @Autowired(name = "handleCancelPaySelf")
    var handleCancelPaySelf: Boolean? = false

    /**
     * 收银台类型
     * @see OrderCashierType
     */
    @JvmField
    @Autowired(name = "orderCashierType")
    var orderCashierType: String? = ""

    /**
     * Assigned in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var payParamsModel: CashierServicePayParamsModel

    /**
     * Assigned in createViewBinding. chooseFragment and performResume read it, so both rely on the
     * binding already being inflated.
     */
    private lateinit var binding: ActivityCheckoutCounterV2Binding

    /**
     * Activity-scoped CcViewModel built from this activity's store and default factory on first
     * access through the viewModel getter.
     */
    private val viewModelLazy = ViewModelLazy(
        CcViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
    )
    /**
     * Assigned in initData. onActivityResult dereferences it, so it must already be set when a
     * result arrives.
     */
    private lateinit var cashierHelper: CashierHelper
    /**
     * Stays null until chooseFragment runs. onBackPressed consults it first and falls through to
     * the normal back handling while it is null.
     */
    private var cashierFragment: CashierFragment? = null

    /**
     * Holds the CashierServiceViewCallback and receives the savedInstanceState passed to onCreate
     * in initData.
     */
    private val pageHelper = EmptyCashierPage()

    /**
     * Debug builds read a locally stored developer switch. Other builds read an A/B value, and
     * only "1" enables the mode. The isDialogStyle extra must also be true. Example: the extra is
     * true but the A/B value is "0", so the result is false and the normal theme is used.
     */
    private fun isDialogStyleMode(): Boolean {
        val dialogStyleEnabled = if (AppConfig2.isDebug) {
            MmkvUtils.get(true, "mall_developer_key_is_cashier_page_dialog_style", null) as Boolean
        } else {
            AbTestManager.getValue("552_cashier_page_dialog_style", "0") == "1"
        }
        return isDialogStyle == true && dialogStyleEnabled
    }

    /**
     * Reads isDialogStyle from the Intent directly, so the theme choice does not depend on whether
     * injection has run. The theme has to be set before any view is inflated. The floating variant
     * also dims the content behind the window by half.
     */
    override fun onPreInitView() {
        isDialogStyle = this.intent?.getBooleanExtra("isDialogStyle", false)
        if (isDialogStyleMode()) {
            setTheme(R.style.DuAppTheme_Mall_FloatingActivity)
            overridePendingTransition(R.anim.cashier_floating_slide_in_from_bottom, R.anim.mall_floating_hold)
            window.setDimAmount(0.5f)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            setTheme(R.style.DuAppTheme_Mall)
        }
    }

    /**
     * Every back press is tracked first, including those raised by the floating close listener.
     * The fragment's pageCallbacks then get the chance to consume it, and only when they return
     * false does the activity fall back to the default back handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val model = viewModel
        // Checks run in order, so type 7 wins over 8. Type 2 reports "5" when type 5 is also set.
        // Scene 4 reports "9", and anything else reports "6".
        val payPageType = when {
            model.isPayPageType7 -> "7"
            model.isPayPageType8 -> "8"
            model.isPayPageType2 -> if (model.isPayPageType5) "5" else "2"
            model.getPayPageScene() == 4 -> "9"
            else -> "6"
        }
        val priorMethodCode = viewModel.priorMethodCode
        val priorPageSourceName = viewModel.getPriorPageSourceName()
        val arrayMap = ArrayMap<String, Any?>(8)
        arrayMap["pay_page_type"] = payPageType
        arrayMap["prior_method_code"] = priorMethodCode
        arrayMap["prior_page_source_name"] = priorPageSourceName
        SensorTracker.track("trade_order_pay_click", "400002", "7966", arrayMap)
        val fragment = cashierFragment
        if (fragment != null && fragment.pageCallbacks.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The exit animation is overridden right after super.finish() so it applies to this exit. It
     * is only done in floating mode, so the normal page keeps the default transition.
     */
    override fun finish() {
        super.finish()
        if (isDialogStyleMode()) {
            overridePendingTransition(R.anim.slide_right_in, R.anim.cashier_floating_slide_out_to_bottom)
        }
    }

    /**
     * Hands every result to the helper's callback, where the business callbacks were added as
     * listeners in initBizViewCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cashierHelper.callback.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * No view setup happens here. The content is built by chooseFragment at the end of initData.
     */
    override fun initView2() {
    }

    /**
     * Sizes the floating window before the content view is attached.
     */
    override fun onBeforeContentView() {
        if (isDialogStyleMode()) {
            setDialogWindowLayout()
        }
    }

    /**
     * Always inflates with attachToRoot false, whatever argument is passed, and keeps the binding
     * for chooseFragment and performResume.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = ActivityCheckoutCounterV2Binding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The floating height comes from the display height, so it is recomputed when the
     * configuration changes, for example after rotating or folding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isDialogStyleMode()) {
            setDialogWindowLayout()
        }
    }

    /**
     * 设置弹窗样式: 宽度铺满, 高度为屏幕的90%, 底部对齐
     */
    private fun setDialogWindowLayout() {
        // Full width, 90% of the display height, pinned to the bottom. Example: a 2400 px display
        // gives 2400 × 0.9 = 2160 px.
        val windowLayoutParams = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = (FoldDisplayUtils.getDisplayHeight(this@CashierActivity) * 0.9).toInt()
            gravity = Gravity.BOTTOM
        }
        window.attributes = windowLayoutParams
    }

    /**
     * Builds the params model, sets the view model flags, registers the service and business
     * callbacks, fills the helper's view model from the params, resolves the cashier type, and
     * finally installs the fragment.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A non-empty payParams wins. If parsing it returns null, an empty model is used and the
        // individually routed fields are still ignored.
        val model = if (!payParams.isNullOrEmpty()) {
            GsonHelper.fromJson(payParams, CashierServicePayParamsModel::class.java, "GsonHelper_fromJson")
                ?: CashierServicePayParamsModel()
        } else CashierServicePayParamsModel().apply {
            orderNum = this@CashierActivity.orderNum
            paymentNo = this@CashierActivity.paymentNo
            productId = this@CashierActivity.productId
            skuId = this@CashierActivity.skuId
            tabId = this@CashierActivity.tabId
            sourceName = this@CashierActivity.sourceName
            pageSource = this@CashierActivity.pageSource
            payType = this@CashierActivity.payType
            mergeType = this@CashierActivity.mergeType
            multiOrderNum = this@CashierActivity.multiOrderNum
            successJumpUrl = this@CashierActivity.successJumpUrl
            cancelJumpUrl = this@CashierActivity.cancelJumpUrl
            orderConfirmParams = this@CashierActivity.orderConfirmParams
            priorPageSourceTitle = this@CashierActivity.priorPageSourceTitle
            extras = this@CashierActivity.extras
            productInfoExtras = this@CashierActivity.productInfoExtras
        }
        // Forced to true on both paths, overriding any value carried in the JSON.
        model.isOrderCreated = true
        AppLogger.log("CashierTrackLog: 打开收银台时的入参 = ${GsonHelper.toJson(model)}")

        this@CashierActivity.payParamsModel = model
        viewModel.isDialogStyleMode = isDialogStyleMode()
        viewModel.handlePayResultSelf = handlePayResultSelf == true
        viewModel.handleCancelPaySelf = handleCancelPaySelf == true

        // 埋点
        BM.mall().track(
            "mall_cashier_open_cashier_page",
            mapOf(
                "String1" to GsonHelper.toJson(payParamsModel),
                "String2" to (savedInstanceState?.toString() ?: ""),
                "Int1" to "1",
            )
        )


        // 初始化业务回调
        val serviceCallback = CashierServiceViewCallback(this, this.binding)
        pageHelper.addListener(serviceCallback)
        pageHelper.onCreate(savedInstanceState)

        // 初始化支付相关功能
        val helper = CashierHelper(this)
        // Stored before the business callbacks are created, because later steps and
        // onActivityResult read the field.
        cashierHelper = helper
        AppLogger.log("CashierTrackLog: CashierHelper, initPay, $savedInstanceState")

        // pageCallbacks is cleared first, so the list holds exactly one instance of each business
        // callback. Each one is then registered on the helper's callback.
        fun CashierHelper.initBizViewCallback() {
            AppLogger.log("CashierTrackLog: CashierHelper, initBizViewCallback")
            val pageCallbacks = this.pageCallbacks
            pageCallbacks.clear()
            // Array order is the order in which the callbacks are added to the helper's callback.
            val bizViewCallbacks = arrayOf(
                CashierSubmitPayViewCallback(this@CashierActivity),
                CashierCancelPayViewCallback(this@CashierActivity),
                CashierPayResultViewCallback(this@CashierActivity),
                CashierAppSendViewCallback(this@CashierActivity),
                CashierAutoAliPayViewCallback(this@CashierActivity),
                CashierJWVerificationCodeViewCallback(this@CashierActivity),
                CashierJWPayPwdCodeViewCallback(this@CashierActivity),
                CashierFQLSupplementFaceViewCallback(this@CashierActivity),
                CashierStartRiskFaceViewCallback(this@CashierActivity),
                CashierRealNameBeforeAddBankCardViewCallback(this@CashierActivity),
                CashierStartUnionPayViewCallback(this@CashierActivity),
                CashierEventBusViewCallback(this@CashierActivity),
                CashierFinishViewCallback(this@CashierActivity),
                CashierProgressDialogViewCallback(this@CashierActivity),
                CashierQueryPayResultViewCallback(this@CashierActivity),
                CashierOrderCallbackViewCallback(this@CashierActivity),
                CashierBindBankCardViewCallback(this@CashierActivity),
                CashierOnOrderResumeViewCallback(this@CashierActivity),
                CashierShowChildDialogViewCallback(this@CashierActivity),
                CashierInstallmentConfirmViewCallback(this@CashierActivity).apply {
                    payMethod = PayMethodEnum.PAY_METHOD_ENUM_ERROR
                },
                CashierBCPreConsultViewCallback(this@CashierActivity),
            )
            pageCallbacks.addAll(bizViewCallbacks)

            // Walks the whole list after addAll, so every callback just added becomes a listener
            // of the helper's callback.
            for (pageCallback in pageCallbacks) {
                callback.addListener(pageCallback)
            }
        }

        helper.initBizViewCallback()

        AppLogger.log("CashierTrackLog: CashierHelper, initView, $savedInstanceState")
        // Runs after initBizViewCallback, so the business callbacks are already listeners when
        // onCreate is dispatched to the callback.
        helper.callback.onCreate(savedInstanceState)

        // 用入参初始化收银台数据
        val cashierHelper = this.cashierHelper
        val params = payParamsModel
        AppLogger.log("CashierTrackLog: CashierHelper, initCashier, payParamsModel = " + GsonHelper.toJson(params))
        // The parse result may be null. In that case every value taken from it below is null, and
        // jwCacheModel is built with null rate data.
        val extraInfo: CashierServicePayExtraInfoModel? = GsonHelper.fromJson(
            params.extraInfo,
            CashierServicePayExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
        // Null strings from the params become empty strings and a null price becomes 0, so the
        // view model fields here receive no nulls except the nullable ones.
        val ccViewModel = cashierHelper.viewModel
        ccViewModel.orderNum = params.orderNum ?: ""
        ccViewModel.paymentNo = params.paymentNo ?: ""
        // The trade token is read only from the Intent, never from payParams.
        ccViewModel.tradeTokenFromUrl = intent?.getStringExtra("tradeToken")
        ccViewModel.productId = params.productId ?: ""
        ccViewModel.skuId = params.skuId ?: ""
        ccViewModel.tabId = params.tabId ?: ""
        ccViewModel.sourceName = params.sourceName ?: ""
        ccViewModel.pageSource = params.pageSource
        ccViewModel.payType = params.payType
        ccViewModel.mergeType = params.mergeType
        ccViewModel.multiOrderNum = params.multiOrderNum ?: ""
        ccViewModel.successJumpUrl = params.successJumpUrl ?: ""
        ccViewModel.cancelJumpUrl = params.cancelJumpUrl ?: ""
        ccViewModel.orderConfirmParams = params.orderConfirmParams ?: ""
        ccViewModel.priorPageSourceTitle = params.priorPageSourceTitle ?: ""
        ccViewModel.extras = params.extras ?: ""
        ccViewModel.productInfoExtras = params.productInfoExtras ?: ""
        ccViewModel.isOrderCreated = params.isOrderCreated
        ccViewModel.cashierStatus = params.cashierStatus
        ccViewModel.isFirstAliSignPay = params.isFirstAliSignPay
        // Built even when the title and body are both null.
        ccViewModel.riskTipsModel = CashierRiskTipsModel(params.riskTitle, params.riskBody)
        ccViewModel.price = params.price ?: 0L
        ccViewModel.methodCode = params.methodCode ?: ""
        ccViewModel.payMethodExtInfo = params.payMethodExtInfo
        ccViewModel.paymentEnvStatus = CcUtils.queryPaymentEnvStatus()
        val hostActivity = cashierHelper.activity
        // Gives false when there is no host activity, and also when the WeChat SDK throws any
        // Throwable while checking.
        ccViewModel.isWxAppInstalled = if (hostActivity != null) {
            try {
                WXAPIFactory.createWXAPI(hostActivity, "YOUR_WECHAT_APP_ID").isWXAppInstalled
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
        // Reset to false on every initData, including after recreation.
        ccViewModel.paymentEnvFlag = false
        ccViewModel.paymentEnvOption = CcUtils.queryPaymentEnvOption()
        ccViewModel.isQQInstalled = ShareAppInstallChecker.isAppInstalled(SHARE_MEDIA.QQ)
        ccViewModel.methodName = params.methodName
        // Example: a payOrderType of null or "" gives "0", and any non-empty value gives "1".
        ccViewModel.payOrderTypeFlag = if (!params.payOrderType.isNullOrEmpty()) "1" else "0"
        ccViewModel.extraInfoModel = extraInfo
        ccViewModel.openCashierEntrance = extraInfo?.openCashierEntrance
        ccViewModel.ruleId = extraInfo?.ruleId
        ccViewModel.jwCacheModel = CashierJWCacheModel(extraInfo?.getRateData)
        ccViewModel.orderNumList = extraInfo?.orderNumList
        ccViewModel.orderCashierType = extraInfo?.orderCashierType
        ccViewModel.preCreateOrderPaymentNo = extraInfo?.preCreateOrderPaymentNo
        ccViewModel.cashierHeight = extraInfo?.cashierHeight
        ccViewModel.payParamsModel = params
        extraInfo?.isOBMultipleChannel
        ccViewModel.behaviorId = extraInfo?.behaviorId
        ccViewModel.orderConfirmDefaultPayMethodCode = extraInfo?.orderConfirmDefaultPayMethodCode

        // These two assignments go to the activity's own viewModel from viewModelLazy, not to
        // cashierHelper.viewModel.
        viewModel.cashierSource = cashierSource
        // An explicit orderCashierType wins. Otherwise it is derived from pageSource. Example:
        // pageSource 4 with no type gives OrderCashierType.ORDER_LIST.type, and pageSource 1 gives
        // "".
        val cashierType = if (!orderCashierType.isNullOrEmpty()) {
            orderCashierType
        } else {
            when (pageSource) {
                3 -> OrderCashierType.ORDER_DETAIL.type
                4 -> OrderCashierType.ORDER_LIST.type
                else -> ""
            }
        }
        viewModel.orderCashierType = cashierType

        // Runs last, so the fragment is added only after the view model has been filled.
        chooseFragment()
    }

    /**
     * Reuses a fragment already registered under the tag, for example one restored after
     * recreation, and otherwise creates a new one. Its arguments are replaced with a fresh Bundle
     * each time.
     */
    private fun chooseFragment() {
        val cashierFragment = supportFragmentManager.findFragmentByTag("CASHIER_FRAGMENT") as? CashierFragment
            ?: CashierFragment()
        val args = Bundle()
        args.putBoolean("key_cashier_is_dialog_style", isDialogStyleMode())
        cashierFragment.arguments = args
        this.cashierFragment = cashierFragment
        // In floating mode both close events go through onBackPressed, so they are tracked and can
        // be consumed by pageCallbacks just like a hardware back press.
        if (isDialogStyleMode()) {
            cashierFragment.closeListener = object : CashierFragment.CashierCloseListener {
                override fun onStatusChanged(isOpen: Boolean) {
                    this@CashierActivity.onBackPressed()
                }

                override fun onClose() {
                    this@CashierActivity.onBackPressed()
                }

            }
            this@CashierActivity.binding.toolbar.isGone = true
            this@CashierActivity.binding.contentLayout.shapeViewHelper.apply {
                // One radius rounds all four corners (see ViewBackgroundHelper).
                attributes.topLeftRadius = ScreenUtils.dpToPx(12f).toFloat()
                applyBackground()
            }
        } else {
            // Normal page: the toolbar stays visible and the stroke width is set to 0 before the
            // background is reapplied.
            this@CashierActivity.binding.toolbar.isGone = false
            this@CashierActivity.binding.contentLayout.shapeViewHelper.apply {
                attributes.strokeWidth = 0f
                applyBackground()
            }
        }
        // Replacing under the same tag lets the next findFragmentByTag find this fragment.
        // commitAllowingStateLoss lets the commit run even after state has been saved, but that
        // change may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, cashierFragment, "CASHIER_FRAGMENT")
            .commitAllowingStateLoss()
    }

    /**
     * The real super.onCreate runs inside the weave, through performCreate and superOnCreate.
     * Bypassing the weave would skip it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CashierActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        CashierActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        CashierActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges let the companion reach the superclass lifecycle methods, which cannot
     * be called on the activity from outside its own members.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    /**
     * Resolves the lazy CcViewModel on first use.
     */
    private val viewModel: CcViewModel
        get() = viewModelLazy.value

    // 生命周期的实际实现, 由 CashierActivityBoostWeave 在计时前后调用
    companion object {
        /**
         * Calls super.onResume first. It then logs an exposure only when hasExposed is false and
         * menuRight is visible. pay_page_type uses the same mapping as onBackPressed. This method
         * never sets hasExposed itself.
         */
        @JvmStatic
        fun performResume(activity: CashierActivity) {
            activity.superOnResume()
            if (!activity.viewModel.hasExposed) {
                if (activity.binding.menuRight.visibility == View.VISIBLE) {
                    val orderId = activity.viewModel.orderNum
                    val model = activity.viewModel
                    val arrayMap = ArrayMap<String, Any?>(8)
                    arrayMap["order_id"] = orderId
                    arrayMap["pay_page_type"] = when {
                        model.isPayPageType7 -> "7"
                        model.isPayPageType8 -> "8"
                        model.isPayPageType2 -> if (model.isPayPageType5) "5" else "2"
                        model.getPayPageScene() == 4 -> "9"
                        else -> "6"
                    }
                    SensorTracker.track("finance_app_exposure", "400002", "2389", arrayMap)
                }
            }
        }

        @JvmStatic
        fun performCreate(activity: CashierActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun performStart(activity: CashierActivity) {
            activity.superOnStart()
        }
    }
}
