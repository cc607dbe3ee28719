/*
 * Drives a checkout screen whose state lives in a CcViewModel scoped to the host activity, so the
 * activity and other fragments read the same fields. initData restores saved fields into that
 * model and resets its state. It then registers the view callbacks in pageCallbacks, observes
 * load-status and rate LiveData to swap between the loading, data and error views, and subscribes
 * to page event-bus events. When isDefaultAliPay() is true, a simplified pre-pay block with its
 * own confirm button and a delayed toast is shown until full data arrives. onResume sends exposure
 * tracking, and onDestroyView logs a finish record, resets the shared model and drops cached views
 * and pending toast messages.
 */
package com.torveria.duapp.modules.pay.ccv2

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import events.CashierBindEvent
import events.CashierEvent
import events.CashierLoginEvent
import events.CashierPayEvent
import events.CashierRateEvent
import events.CashierTabEvent
import sensor2.TradeSensorEvents
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.common.utils.screenshot.ScreenShotUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.common_search.widget.voice.OverlayObserverDispatcher
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.runOnLifecycle
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.du_mall_common.viewcache.ViewAsyncHelper
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.CashierPayResultObserver
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.BaseCashierFragment
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBackKeepDialogCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBottomAgreementViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierCountDownViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierCrossOrderRealNameCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierFragmentBaseViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierListViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayErrorSwitchPayMethodCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayInfoViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierSubmitButtonViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.EmptyCashierPage
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.helper.CardSignStatusHelper
import com.torveria.duapp.modules.pay.ccv2.helper.CashierPreloadViewHelper
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.databinding.FragmentCashierBinding
import com.torveria.duapp.modules.pay.util.MoneyFormatter
import com.torveria.duapp.modules.qsn_common.QsnHelper
import app.display.ScreenUtils
import perf.timing.CashierLoadCallback
import app.log2.AppLogger
import api.model.SimpleErrorMsg
import app.safety.SafetyUtil

/**
 * @Description: 收银台
 */
class CashierFragment : BaseCashierFragment() {
    /**
     * Assigned only in createViewBinding; as a lateinit, reading it before inflation throws, and
     * initData passes it to several view callbacks.
     */
    private lateinit var binding: FragmentCashierBinding

    /**
     * Receives onClose when the close icon in the dialog title bar is tapped; while null, that tap
     * does nothing.
     */
    var closeListener: CashierCloseListener? = null

    var stateFlag: Boolean = false

    /**
     * Uses the activity's ViewModelStore and factory, so the instance outlives this fragment's
     * view and is shared with the host activity; this is why onDestroyView resets it explicitly.
     */
    val viewModel: CcViewModel by createViewModelLazy(
        CcViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    companion object {
        // Message.what value handled by toastHandler; initData sends it with a delay taken from
        // remote config.
        private const val MSG_CASHIER_TOAST = 100
    }

    interface CashierCloseListener {
        fun onStatusChanged(status: Boolean)
        fun onClose()
    }

    /**
     * Both load trackers are prepared before super.onCreate, so they are started ahead of whatever
     * the base class does there; the start time used for later durations is taken after it, and
     * the previous-page fields are cleared to empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.cashierLoadCallback.prepare()
        loadTracker.prepare()
        super.onCreate(savedInstanceState)
        viewModel.cashierStartTime = SystemClock.elapsedRealtime()
        viewModel.prevPageSource = ""
        viewModel.prevPageKey = ""
    }

    @JvmField val pageCallbacks = EmptyCashierPage()

    /**
     * Runs on the main looper, so the toast and the view-model writes in handleMessage happen on
     * the UI thread even though the message is posted with a delay.
     */
    private val toastHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_CASHIER_TOAST -> {
                    // No toast once a payment is in progress; isToastShown is later reported as
                    // Int1 in the pre-pay click log.
                    if (!viewModel.isPayInProgress) {
                        ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_284))
                        viewModel.isToastShown = true
                        BM.mall().logMap(
                            "mall_easy_cashier_toast_exposure",
                            mapOf(
                                "String1" to (viewModel.currentPayMethodState.value?.currentPayMethod?.methodCode
                                    ?: "")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Width is applied after the base class has set up the view, so binding.contentLayout exists
     * by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateContainerWidth()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.info("CashierTrackLog: CashierFragment onResume")
        // Exposure tracking runs only while the view model's isExposureTracked flag is false;
        // resumeTime below is still recorded on every resume.
        if (!viewModel.isExposureTracked) {
            // Checks run in order, so three-in-one wins first. Example: isThreeInOne false,
            // isCashierPage true, isDialogCashier true, isOrderCreated false gives
            // "cashier_pre_order_two_in_one"; a non-dialog page whose priorPageSourceTitle is
            // "orderconfirm" gives "cashier_normal_by_downgrade".
            val sceneName = if (viewModel.isThreeInOne) {
                "cashier_pre_order_three_in_one"
            } else if (viewModel.isCashierPage) {
                if (viewModel.isDialogCashier) {
                    if (viewModel.isOrderCreated) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
                } else if (viewModel.priorPageSourceTitle == "orderconfirm") {
                    "cashier_normal_by_downgrade"
                } else if (viewModel.payAction == "payImmediately") {
                    "cashier_pay_immediately"
                } else {
                    ""
                }
            } else {
                ""
            }
            TradeSensorEvents.trackTradeProductStepPageview(
                viewModel.orderConfirmParams,
                viewModel.skuId,
                viewModel.resolveOrderKey(),
                viewModel.spuId,
                viewModel.priorPageSourceTitle,
                viewModel.sourceName,
                payPageType(viewModel),
                if (viewModel.isCouponSelected) "1" else "0",
                if (viewModel.isDiscountSelected) "1" else "0",
                viewModel.priorMethodCode,
                viewModel.getPrePageSource(),
                viewModel.getBehaviorId(),
                viewModel.paymentNo,
                viewModel.sceneId.orEmpty(),
                sceneName
            )
            // The generic technology page view is sent only when the view model requests it.
            if (viewModel.shouldTrackPageView) {
                trackPageView()
            }
            // The bottom-tips exposure is sent only if the view is visible and carries tipsData; a
            // null tipsData skips it silently.
            if (binding.bottomTipsView.isVisible) {
                binding.bottomTipsView.tipsData?.let {
                    SensorTracker.track(
                        "finance_app_exposure",
                        "400002",
                        "7338",
                        ViewHelper.createArrayMap(
                            8,
                            "button_title",
                            it.buttonContent.orEmpty(),
                            "pay_page_type",
                            payPageType(viewModel)
                        ).apply {
                            // Dialog and full-page cashiers report different entrance codes for
                            // the same tips view.
                            put("finance_entrance", if (viewModel.isDialogCashier) "jw-23b" else "jw-23")
                            put("method_code", it.selectPayMethodCode.orEmpty())
                            // A missing or unparsable fqNum is reported as 0 through
                            // NumberUtils.intOrZero.
                            put("installment_num", NumberUtils.intOrZero(it.fqNum))
                            // Falls back to an empty string when the order info cannot be
                            // serialized.
                            put("finance_info", GsonHelper.toJsonOrNull(viewModel.getOrderInfo()) ?: "")
                        }
                    )
                }
            }
        }
        // Stored on every resume, outside the exposure guard, so it always holds the latest
        // resume.
        viewModel.resumeTime = SystemClock.elapsedRealtime()

        // Reposts the selected tab to the activity's event bus on each resume so listeners
        // resynchronise after the page returns; card sign status is refetched only when the view
        // model asks for it.
        activity?.let { activity ->
            PageEventBus.getInstanceFromOwner(activity)
                .post(CashierTabEvent(viewModel.selectedTab))
            if (viewModel.shouldVerifySignStatus) {
                CardSignStatusHelper.fetchSignStatus(activity, viewModel)
            }
        }

        // The rate pop needs all of these: canShowRatePop, a created order, the A/B value "1"
        // (default "0"), and SafetyUtil.isObjectSafe accepting the activity. On a cashier page the
        // event is posted at once; otherwise it is parked in pendingRateEvent for other code to
        // deliver.
        if (viewModel.canShowRatePop && viewModel.isOrderCreated) {
            if (AbTestManager.getStringValue("587_prePay_retainPop", "0") == "1") {
                activity?.let { activity ->
                    if (SafetyUtil.isObjectSafe(activity)) {
                        if (viewModel.isCashierPage) {
                            PageEventBus.getInstanceFromOwner(activity)
                                .post(CashierRateEvent(true, 3))
                        } else {
                            viewModel.pendingRateEvent = CashierRateEvent(true, 3)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflates with attachToParent false, so the root is not attached here; the binding
        // is cached for every later view access.
        return FragmentCashierBinding.inflate(inflater, parent, false).also {
            binding = it
        }
    }

    override fun getSkeletonImageRes() = R.drawable.bg_cashier_skeleton

    /**
     * Exposes rvContent to the base class as its list.
     */
    override val recyclerView: RecyclerView get() = binding.rvContent

    // 页面类型埋点值
    private fun payPageType(model: CcViewModel): String {
        return if (model.isSmallCashier) {
            "7"
        } else if (model.isThreeInOne) {
            "8"
        } else if (model.isCashierPage) {
            if (model.isDialogCashier) "5" else "2"
        } else if (model.getCashierType() == 4) {
            "9"
        } else {
            "6"
        }
    }

    /**
     * Called from onViewCreated, initData and onConfigurationChanged; only non-dialog cashiers
     * with FsConfigUtils.getPayFloat() equal to "1" are resized, and all others keep their layout
     * width.
     */
    private fun updateContainerWidth() {
        if (viewModel.isDialogCashier || FsConfigUtils.getPayFloat() != "1") {
            return
        }
        var maxWidth = MallScreenGridUtils.getScreenWidthPx(activity)
        // On foldables or landscape tablets the width is capped at 542dp. Example: 2000px screen
        // at density 2.75 gives about 1490px for 542dp, so the cap applies; a 1080px phone keeps
        // 1080px.
        if (MallScreenGridUtils.isFoldOrLandscapeTablet(activity) && ScreenUtils.dpToPx(542f) < maxWidth) {
            maxWidth = ScreenUtils.dpToPx(542f)
        }
        val contentLayout = binding.contentLayout
        val layoutParams = contentLayout.layoutParams
        layoutParams.width = maxWidth
        // Reassigning layoutParams makes the view request a new layout; changing the width field
        // alone would not.
        contentLayout.layoutParams = layoutParams
    }

    private fun trackPageView() {
        val order_id = viewModel.resolveOrderKey()
        // A null attachInfo or null id list is reported as an empty list.
        val content_info_list = viewModel.attachInfo?.productSkuIds.orEmpty()
        val pay_page_type = payPageType(viewModel)
        SensorTracker.track(
            "common_technology_pageview",
            "400002",
            "",
            ViewHelper.createArrayMap(
                8,
                "order_id",
                order_id,
                "content_info_list",
                content_info_list
            ).apply {
                put("pay_page_type", pay_page_type)
            }
        )
    }

    /**
     * Message comes from the latest load status, or an empty string if there is none. The retry
     * action logs Int1 "2" and refetches, while the exposure log below uses Int1 "1", so the two
     * cases can be told apart. The pre-pay widgets are hidden so they do not overlap the error
     * state.
     */
    override fun showErrorView() {
        binding.placeholderLayout.showErrorState(
            message = viewModel.cashierLoadStatusLiveData.value?.msg?.msg ?: "",
            retryHint = getStringRes(R.string.du_pay_auto_gen_199),
        ) {
            BM.mall().logMap(
                "cashier_error_view",
                mapOf(
                    "String1" to (viewModel.currentPayMethodState.value?.currentPayMethod?.methodCode
                        ?: ""),
                    "Int1" to "2"
                )
            )
            viewModel.fetchCashierData()
        }
        binding.layoutPayInfoEasy.isVisible = false
        binding.prePayItemView.isVisible = false
        binding.tvPayConfirmPre.isVisible = false
        BM.mall().logMap(
            "cashier_error_view",
            mapOf(
                "String1" to (viewModel.currentPayMethodState.value?.currentPayMethod?.methodCode
                    ?: ""),
                "Int1" to "1"
            )
        )
    }

    /**
     * Once full data is shown, the simplified pre-pay block set up in initData is hidden in favour
     * of the real list.
     */
    override fun showDataView() {
        super.showDataView()
        binding.layoutPayInfoEasy.isVisible = false
        binding.prePayItemView.isVisible = false
        binding.tvPayConfirmPre.isVisible = false
    }

    override fun showLoadingView() {
        super.showLoadingView()
        // Only logs; all loading UI comes from the base class.
        AppLogger.info("CashierTrackLog: ${"执行showLoadingView"}")
    }

    /**
     * Starts at 0, so the first configuration change with a real width updates the container.
     * Example: 0 to 411 updates, 411 to 731 after rotation updates, and 731 to 731 is skipped.
     */
    private var lastScreenWidthDp: Int? = 0
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenWidthDp = newConfig.screenWidthDp
        val lastDp = lastScreenWidthDp
        if (lastDp == null || screenWidthDp != lastDp) {
            lastScreenWidthDp = newConfig.screenWidthDp
            updateContainerWidth()
        }
    }

    /**
     * The duration is milliseconds since onCreate, or 0 if the start time was never set. The page
     * counts as dismissed only when no payment is in progress. String2 uses the same precedence as
     * payPageType: dialog style, then small cashier, then the cashier-page branches, else
     * "no_cashier".
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.run {
            val cost =
                if (cashierStartTime != 0L) SystemClock.elapsedRealtime() - cashierStartTime else 0L
            this.isCashierDismissed = !this.isPayInProgress
            val paramList = mapOf(
                "String1" to (currentPayMethodState.value?.currentPayMethod?.methodCode ?: ""),
                "String2" to if (this.isDialogStyle) "page_dialog_style" else if (this.isSmallCashier)
                    "small_cashier" else if (this.isCashierPage) {
                    if (this.isDialogCashier) {
                        if (this.isOrderCreated) "floating_order_created" else "floating_no_order"
                    } else "cashier_page"
                } else "no_cashier",
                "Long1" to cost.toString(),
                "Int1" to if (this.hasPayClicked) "1" else "0", // 是否点击了「支付」
                "Int2" to if (this.isPayInProgress) "1" else "0", // 是否在支付中时退出收银台
                "Int3" to if (this.isOrderCreated) "1" else "0", // 是否创建了订单
                "Int4" to if (this.isRetryPayment) "1" else "0",
                "String4" to "0"
            )
            BM.mall()
                .logMap(
                    "mall_cashier_finish",
                    paramList
                )
            AppLogger.info("CashierTrackLog: ${"section = mall_cashier_finish, extras = " + GsonHelper.toJson(paramList)}")
            // The activity-scoped model survives this view, so it is reset here or the next
            // cashier would inherit this session's flags.
            viewModel.resetCashierState(activity ?: return, true)
            // Removes the preloaded view cached under viewCacheKey and destroys it; a missing
            // entry makes the safe call do nothing.
            ViewAsyncHelper.instance.cache.remove(viewCacheKey)?.destroy()
            // Passing null clears every pending message, so the delayed toast cannot fire after
            // the view is gone.
            toastHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Saves the fields that initData restores; keys must stay identical in both places. The
     * activity-scoped model survives configuration changes but not process death, and this bundle
     * covers that case.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLogger.info("CashierTrackLog: CashierFragment保存状态")
        outState.putString("orderNum", viewModel.orderNum)
        outState.putString("paymentNo", viewModel.paymentNo)
        outState.putString("productId", viewModel.spuId)
        outState.putString("skuId", viewModel.skuId)
        outState.putString("tabId", viewModel.tabId)
        outState.putString("sourceName", viewModel.sourceName)
        outState.putInt("pageSource", viewModel.pageSourceName)
        outState.putInt("payType", viewModel.payType)
        outState.putBoolean("mergeType", viewModel.mergeType)
        outState.putString("multiOrderNum", viewModel.multiOrderNum)
        outState.putString("successJumpUrl", viewModel.successJumpUrl)
        outState.putString("cancelJumpUrl", viewModel.cancelJumpUrl)
        outState.putString("orderConfirmParams", viewModel.orderConfirmParams)
        outState.putString("priorPageSourceTitle", viewModel.priorPageSourceTitle)
        outState.putString("extras", viewModel.extras)
        outState.putBoolean("isOrderCreated", viewModel.isOrderCreated)
        outState.putBoolean("isDialogCashier", viewModel.isDialogCashier)
    }

    override fun initView() {
        // A dialog cashier discards any pending action and payAction before loading.
        if (viewModel.isDialogCashier) {
            viewModel.pendingAction = null
            viewModel.payAction = null
        }
        // Ends the preparation phase started in onCreate before the data request begins; the
        // result arrives through cashierLoadStatusLiveData.
        viewModel.cashierLoadCallback.release()
        loadTracker.release()
        viewModel.fetchCashierData()
    }

    /**
     * Maps load status to base-class views; any other status is ignored.
     */
    private fun observeCashierData(cashierStatus: CashierLoadStatus<*>) {
        when (cashierStatus.status) {
            CashierLoadStatus.LoadStatus.LOADING -> showLoadingView()
            CashierLoadStatus.LoadStatus.SUCCESS -> showDataView()
            CashierLoadStatus.LoadStatus.FAILED -> showErrorView()
            else -> {}
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both flags are forced on every start, so payPageType and the onResume scene logic see a
        // cashier page that is not three-in-one.
        viewModel.isCashierPage = true
        viewModel.isThreeInOne = false
        // Restored values use Bundle defaults when a key is missing: null strings become "", ints
        // 0, booleans false.
        if (savedInstanceState != null) {
            AppLogger.info("CashierTrackLog: CashierFragment恢复状态, $savedInstanceState")
            viewModel.run {
                orderNum = savedInstanceState.getString("orderNum") ?: ""
                paymentNo = savedInstanceState.getString("paymentNo") ?: ""
                spuId = savedInstanceState.getString("productId") ?: ""
                skuId = savedInstanceState.getString("skuId") ?: ""
                tabId = savedInstanceState.getString("tabId") ?: ""
                sourceName = savedInstanceState.getString("sourceName") ?: ""
                pageSourceName = savedInstanceState.getInt("pageSource")
                payType = savedInstanceState.getInt("payType")
                mergeType = savedInstanceState.getBoolean("mergeType")
                multiOrderNum = savedInstanceState.getString("multiOrderNum") ?: ""
                successJumpUrl = savedInstanceState.getString("successJumpUrl") ?: ""
                cancelJumpUrl = savedInstanceState.getString("cancelJumpUrl") ?: ""
                orderConfirmParams =
                    savedInstanceState.getString("orderConfirmParams") ?: ""
                priorPageSourceTitle =
                    savedInstanceState.getString("priorPageSourceTitle") ?: ""
                extras = savedInstanceState.getString("extras") ?: ""
                isOrderCreated = savedInstanceState.getBoolean("isOrderCreated")
                isDialogCashier = savedInstanceState.getBoolean("isDialogCashier")
            }
        }
        // Resets the shared state after restoring the saved fields, with false as the flag, unlike
        // the reset in onDestroyView.
        CcViewModel.resetCashierState(viewModel, activity ?: return, false)

        // Missing arguments give null, which becomes false. Because this runs after the restore,
        // the argument value replaces a restored isDialogCashier; the title bar shows for a dialog
        // or dialog-style cashier.
        val isDialog = arguments?.getBoolean("key_cashier_is_dialog", false)
        val isDialogStyle =
            (arguments?.getBoolean("key_cashier_is_dialog_style", false) == true)
        viewModel.isDialogCashier = isDialog == true
        binding.clDialogTitlebar.isVisible = viewModel.isDialogCashier || isDialogStyle
        binding.iftvClose.setDefaultClickListener {
            closeListener?.onClose()
        }
        updateContainerWidth()
        ScreenShotUtils.trackResumeTime(this, CcScreenshotListener())

        // Each callback receives this fragment, and some receive the binding, to drive one part of
        // the page; all are registered before the single onCreate dispatch.
        val callbacks = arrayOf<CashierFragmentBaseViewCallback>(
            CashierListViewCallback(this),
            CashierBottomAgreementViewCallback(this, binding),
            CashierPayInfoViewCallback(this, binding),
            CashierCountDownViewCallback(this),
            CashierSubmitButtonViewCallback(this, binding),
            CashierBackKeepDialogCallback(this),
            CashierPayErrorSwitchPayMethodCallback(this),
            CashierCrossOrderRealNameCallback(this)
        )
        for (callback in callbacks) {
            pageCallbacks.addListener(callback)
        }
        pageCallbacks.onCreate(savedInstanceState)

        viewModel.cashierLoadStatusLiveData.observeSafely(this) { cashierStatus ->
            this.observeCashierData(cashierStatus)
        }

        // Loading and data views are switched only when isJwDefaultPayMethod() is true. A rate
        // failure still shows the data view rather than the error view, and only success calls
        // loadRateInfo.
        viewModel.rateLiveData.observeSafely(this) {
            when (it.status) {
                CashierLoadStatus.LoadStatus.LOADING -> {
                    if (viewModel.isJwDefaultPayMethod()) {
                        AppLogger.info("CashierTrackLog: observeJWGetRateData调用showLoadingView")
                        showLoadingView()
                    }
                }

                CashierLoadStatus.LoadStatus.SUCCESS -> {
                    if (viewModel.isJwDefaultPayMethod()) {
                        AppLogger.info("CashierTrackLog: observeJWGetRateData调用showDataView")
                        showDataView()
                    }
                    viewModel.loadRateInfo(requireActivity())
                }

                CashierLoadStatus.LoadStatus.FAILED -> {
                    if (viewModel.isJwDefaultPayMethod()) {
                        showDataView()
                    }
                }

                else -> {}
            }
        }

        // Login and pay events use the context-scoped bus, while the bind event uses the
        // activity-scoped bus.
        context?.let { context ->
            PageEventBus.getInstanceFromContext(context).of(CashierLoginEvent::class.java)
                .observe(this, OverlayObserverDispatcher(this, 3))
        }
        context?.let { context ->
            PageEventBus.getInstanceFromContext(context).of(CashierPayEvent::class.java)
                .observe(this, CashierViewShowObserver(this))
        }

        activity?.let { activity ->
            PageEventBus.getInstanceFromOwner(activity)
                .of(CashierBindEvent::class.java)
                .observe(this, CashierPayResultObserver(this, 1))
        }

        runOnLifecycle {
            QsnHelper.configStore.fetchPageRule(5, null)
        }
        // The default method code is matched against known enum codes. Example: a code equal to
        // PAY_METHOD_ENUM_WXPAY's methodCode shows that entry's title and icon; an unmatched code
        // falls back to PAY_METHOD_ENUM_ALIPAY.
        if (viewModel.isDefaultAliPay()) {
            val payMethodEnum =
                when (viewModel.defaultPayMethodCode) {
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY.methodCode -> PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION.methodCode -> PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION
                    PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode -> PayMethodEnum.PAY_METHOD_ENUM_WXPAY
                    PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode -> PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY
                    PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode -> PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT
                    else -> PayMethodEnum.PAY_METHOD_ENUM_ALIPAY
                }
            binding.layoutPayInfoEasy.isVisible = true
            binding.layoutCcPayAmountInclude.amountText.text =
                MoneyFormatter.format2(viewModel.payAmount)
            binding.prePayItemView.run {
                isVisible = true
                isSelected = true
                setTitle(payMethodEnum.payMethodTitle)
                setIcon(payMethodEnum.payMethodIconUrl)
            }
            binding.tvPayConfirmPre.isVisible = true
            // Makes the chosen method current, so later logs read its methodCode from
            // currentPayMethodState.
            viewModel.setCurrentSelectedPayMethod(CcCurrentPayMethodModel(payMethodEnum, true))
            binding.tvPayConfirmPre.setDefaultClickListener {
                // The flag and the click log, with toast state and elapsed milliseconds, come
                // before submission; the submit type tells payConfirmClick that the pre-cashier
                // button was used.
                viewModel.isPrePayClicked = true
                BM.mall().logMap(
                    "mall_easy_cashier_pay_click",
                    mapOf(
                        "String1" to (viewModel.currentPayMethodState.value?.currentPayMethod?.methodCode
                            ?: ""),
                        "Int1" to if (viewModel.isToastShown) "1" else "0",
                        "Long1" to (if (viewModel.cashierStartTime != 0L) SystemClock.elapsedRealtime() - viewModel.cashierStartTime else 0L).toString()
                    )
                )
                viewModel.payConfirmClick(
                    requireActivity(),
                    CashierSubmitPayType.CASHIER_SUBMIT_BOTTON_PRE_CASHIER.value
                )
            }

            // Delay in seconds from remote config; zero or negative disables the toast.
            val countDownTime = RemoteConfigHelper.getInt(
                6,
                "mall_module",
                "cashierPrePayToastCountDown"
            )
            if (viewModel.isDefaultAliPay() && countDownTime > 0) {
                val msg = toastHandler.obtainMessage()
                msg.what = MSG_CASHIER_TOAST
                // Multiplying by 1000L does the math in Long; for example, 5 becomes a 5000 ms
                // delay.
                toastHandler.sendMessageDelayed(msg, countDownTime * 1000L)
            }
            // Registers the pre-pay button with the load timing callback.
            viewModel.cashierLoadCallback.attach(1, binding.tvPayConfirmPre)
            BM.mall().logMap(
                "mall_easy_cashier_exposure",
                mapOf(
                    "String1" to (viewModel.currentPayMethodState.value?.currentPayMethod?.methodCode
                        ?: "")
                )
            )
        } else {
            // Hides the pre-pay block when isDefaultAliPay() is false, so only the full list
            // shows.
            binding.layoutPayInfoEasy.isVisible = false
            binding.prePayItemView.isVisible = false
            binding.tvPayConfirmPre.isVisible = false
        }

        // Fenriria.preLoad receives six fixed string keys on every initData call.
        Fenriria.preLoad(
            "4ef8d8f79443f54450cb373c0234bbb1", "797ea4e1342f6f3ceaae20019e2b0b62",
            "51729d0a1ca293b5e62ad6982e8e1856", "bf44eeba6638a1e695e2208c0b7dc09d",
            "846cd0bd220d1846595713281202613f", "430240fc469a37acdd42ad8e6b836905"
        )
        // A small cashier announces itself with a CashierEvent on the activity's event bus.
        if (viewModel.isSmallCashier) {
            activity?.let { activity ->
                PageEventBus.getInstanceFromOwner(activity)
                    .post(CashierEvent())
            }

        }
    }

    /**
     * Property initializers run during construction, so this exists before onCreate calls prepare
     * on it.
     */
    private val loadTracker = CashierLoadTracker()

    /**
     * Reports load failures and successful load timings, tagging each record with versionTag as
     * "vs".
     */
    class CashierLoadTracker : CashierLoadCallback() {
        private val versionTag = "v1"
        // A null message still logs: the templates render "code_null" and "detail:null".
        override fun onLoadFailed(msg: SimpleErrorMsg<*>?) {
            BM.mall().logMap(
                "cashier_load_failed_v2",
                mapOf(
                    "name" to "code_${msg?.code}",
                    "detail" to "detail:${msg?.msg}",
                    "vs" to versionTag
                )
            )
        }

        // Total duration and the cache flag go to logWithDuration; the phase durations are sent as
        // strings and the whole result is logged as JSON.
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            BM.mall()
                .logWithDuration(
                    "cashier_load_success_v2",
                    result.totalDuration,
                    result.isFromCache,
                    mapOf(
                        "prepareDuration" to (result.prepareDuration).toString(),
                        "requestDuration" to (result.requestDuration).toString(),
                        "layoutDuration" to (result.layoutDuration).toString(),
                        "vs" to versionTag
                    )
                )
            AppLogger.info("CashierTrackLog: ${"cashier_load_success_v2, " + GsonHelper.toJson(result)}")
        }
    }

    override fun onPreCreateView() {
        // With no context attached, nothing is preloaded; the preload runs in lifecycleScope, so
        // it is cancelled when the fragment is destroyed.
        val context = context ?: return
        // 预创建缓存视图
        CashierPreloadViewHelper.preloadViews(
            context,
            lifecycleScope,
            preloadViewHelper.value
        )
    }
}
