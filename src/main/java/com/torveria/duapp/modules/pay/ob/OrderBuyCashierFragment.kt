/*
 * Shows the order-buy cashier as a fragment that shares the activity-scoped CcViewModel and
 * switches between loading, data and error views as that model's load-status LiveData changes. The
 * layout is bound first; initData then resets the model, registers the list and agreement view
 * callbacks and subscribes to status and page-bus events, and initView clears the last choice and
 * starts the fetch. Page views, close clicks and load timings are reported through sensor and BM
 * logs. Destroying the view resets the shared model again and drops its cached preloaded view.
 */
package com.torveria.duapp.modules.pay.ob

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.pay.ccv2.helper.CcSelectOtherPayMethodHelper
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSRetrieveObserver
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.viewcache.ViewAsyncHelper
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView
import com.torveria.duapp.modules.pay.BaseCashierFragment
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.callback.CashierFragmentBaseViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierListViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.CashierOrderBuyBottomAgreementViewCallback
import com.torveria.duapp.modules.pay.ccv2.callback.EmptyCashierPage
import com.torveria.duapp.modules.pay.ccv2.helper.CashierPreloadViewHelper
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.databinding.FragmentObCashierBinding
import api.model.SimpleErrorMsg
import app.log2.AppLogger
import perf.timing.CashierLoadCallback
import sensor2.TradeSensorEvents
import events.CashierBindEvent
import events.CashierLoginEvent
import events.CashierPayEvent

class OrderBuyCashierFragment : BaseCashierFragment() {

    /**
     * Activity-scoped, so every fragment of the same activity reads and writes this one instance;
     * the resets in initData and onDestroyView therefore reach them all.
     */
    val viewModel by activityViewModels<CcViewModel>()

    /**
     * Gathers the view callbacks added in initData and forwards onCreate to each of them in the
     * order they were added.
     */
    private val callbackRegistry = EmptyCashierPage()
    private val loadTracker = CashierLoadTracker()

    interface OnCloseListener {
        fun onClose()
    }

    /**
     * Set by the host; when it is null, tapping close only sends the click event and does not
     * close anything.
     */
    var closeListener: OnCloseListener? = null
    private lateinit var binding: FragmentObCashierBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate so that the timing CashierLoadTracker later reports also
        // covers the base class's creation work.
        loadTracker.start()

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The type code is taken from the first flag that holds, in the order isOrderFloat,
        // isPreOrderThreeInOne, isPreOrder (then isTwoInOne), paySource == 4. Because initData
        // sets isPreOrderThreeInOne to true, the code is "8" and ext_scene is
        // "cashier_pre_order_three_in_one" unless isOrderFloat is true, which gives "7". For the
        // quick-pay fields a null flag counts as "0".
        TradeSensorEvents.trackTradeProductStepPageview(
            orderNo = viewModel.orderNo,
            skuId = viewModel.skuId,
            packageId = viewModel.resolveOrderKey(),
            spuId = viewModel.spuId,
            productSource = viewModel.source,
            businessType = viewModel.bizScene,
            type = if (viewModel.isOrderFloat) "7"
            else if (viewModel.isPreOrderThreeInOne) "8" else if (viewModel.isPreOrder) (if (viewModel.isTwoInOne) "5" else "2")
            else if (viewModel.paySource == 4) "9" else "6",
            quickPay = if (viewModel.isQuickPayEnabled == true) "1" else "0",
            isQuickPayChecked = if (viewModel.isQuickPayChecked == true) "1" else "0",
            payWayNo = viewModel.priorMethodCode,
            ref_source = viewModel.prePageSource,
            ref_actionId = viewModel.behaviorId,
            ref_nos = viewModel.orderNoOrList,
            ext = (viewModel.extraParam ?: ""),
            ext_scene = if (viewModel.isPreOrderThreeInOne)
                "cashier_pre_order_three_in_one"
            else if (viewModel.isPreOrder) {
                    if (viewModel.isTwoInOne) {
                        // Inside the two-in-one branch, isAfterOrderFloat decides between the
                        // after-order-float scene and the plain two-in-one scene.
                        if (viewModel.isAfterOrderFloat) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
                    } else if (viewModel.source == "orderconfirm") {
                        "cashier_normal_by_downgrade"
                    } else if (viewModel.payStyle == "payImmediately") {
                        "cashier_pay_immediately"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class builds the view; the binding this fragment relies on comes from
        // createViewBinding below.
        val bindView = super.onCreateView(inflater , container , savedInstanceState)
        return bindView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getSkeletonImageRes(): Int {
        return R.drawable.bg_cashier_skeleton
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated without attaching, so the container supplies only layout params.
        val view = inflater.inflate(R.layout.fragment_ob_cashier, container, false)
        // Every required child must be present; otherwise the missing id is reported below
        var id = R.id.cbQuickPay
        if (ViewBindings.findChildViewById<MallCheckBoxView>(view, id) != null) {
            id = R.id.clDialogTitlebar
            if (ViewBindings.findChildViewById<ShapeConstraintLayout>(view, id) != null) {
                id = R.id.clRVParent
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = R.id.flConfirmParent
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.iftvClose
                        val iftvClose = ViewBindings.findChildViewById<IconFontTextView>(view, id)
                        if (iftvClose != null) {
                            id = R.id.llQuickPayAgreementRoot
                            val llQuickPayAgreementRoot = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (llQuickPayAgreementRoot != null) {
                                id = R.id.placeholderLayout
                                val placeholderLayout = ViewBindings.findChildViewById<PlaceholderLayout>(view, id)
                                if (placeholderLayout != null) {
                                    id = R.id.rvContent
                                    val rvContent = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (rvContent != null) {
                                        id = R.id.tvQuickPayAgreement
                                        val tvQuickPayAgreement = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvQuickPayAgreement != null) {
                                            id = R.id.tvTitle
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvTitle != null) {
                                                // The root view is cast to ShapeConstraintLayout, so
                                                // the layout's root element has to be that type or
                                                // the cast throws.
                                                binding = FragmentObCashierBinding(
                                                    view as ShapeConstraintLayout,
                                                    iftvClose,
                                                    llQuickPayAgreementRoot,
                                                    placeholderLayout,
                                                    rvContent,
                                                    tvQuickPayAgreement,
                                                    tvTitle
                                                )
                                                return binding
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reads the lateinit binding, so this throws if it is accessed before createViewBinding has
     * run.
     */
    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onPreCreateView() {
        // Returns without preloading when the fragment has no context. The preloaded views are
        // tied to lifecycleScope and go into the base class's cache pool.
        CashierPreloadViewHelper.preloadViews(
            context = context ?: return,
            scope = lifecycleScope,
            viewCachePool = preloadViewHelper.value
        )
    }

    /**
     * Runs when the load status is FAILED. It shows the status message, or an empty string when
     * the status or its msg is null, with a retry action.
     */
    override fun onRefresh2() {
        binding.placeholderLayout.showErrorState(
            viewModel.cashierLoadStatusLiveData.value?.msg?.msg ?: "",
            getStringRes(R.string.du_pay_auto_gen_199),
            {
                val fragment = this@OrderBuyCashierFragment
                val viewModel = fragment.viewModel
                // The retry logs the current pay method code, or "" when none is selected, and
                // then fetches again. That fetch moves the status LiveData back through LOADING.
                val mallBpmEvent = BM.mall()
                val payMethodInfo = viewModel.payMethodData.value?.currentPayMethod
                mallBpmEvent.logMap(
                    "cashier_error_view", mapOf(
                        "String1" to (payMethodInfo?.methodCode ?: ""),
                        "Int1" to "2"
                    )
                )
                fragment.viewModel.fetchOBCashierData()
            }
        )
    }

    override fun initView() {
        // Clears the previous method and style before fetching, so the new response is not mixed
        // with an earlier selection. The tracker is reset so that this fetch gets its own timing.
        viewModel.lastPayMethod = null
        viewModel.payStyle = null
        loadTracker.reset()
        viewModel.fetchOBCashierData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This flag drives the page type in onResume and in the close click. It is set before
        // resetCashierState, and if that reset returns early for lack of an activity, no callback
        // or observer below gets registered.
        viewModel.isPreOrderThreeInOne = true
        viewModel.skipResultPop = false
        viewModel.resetCashierState(activity ?: return, onDestroy = false)
        val callbacks = arrayOf<CashierFragmentBaseViewCallback>(
            CashierListViewCallback(this),
            CashierOrderBuyBottomAgreementViewCallback(this, binding)
        )
        for (callback in callbacks) {
            callbackRegistry.addListener(callback)
        }
        callbackRegistry.onCreate(savedInstanceState)

        // onRetry, onLoadMore and onRefresh2 act as the loading, data and error views in that
        // order. An unknown status is ignored.
        viewModel.cashierLoadStatusLiveData.observeSafely(this) {
            when (it.status) {
                CashierLoadStatus.LoadStatus.LOADING -> onRetry()
                CashierLoadStatus.LoadStatus.SUCCESS -> onLoadMore()
                CashierLoadStatus.LoadStatus.FAILED -> onRefresh2()
                else -> {}
            }
        }
        // Rate loading changes the views only when the JW method is the default one. A FAILED rate
        // still shows the data view, not the error view.
        viewModel.jwRateStatusLiveData.observeSafely(this) {
            when (it.status) {
                CashierLoadStatus.LoadStatus.LOADING -> {
                    if (viewModel.isJwDefaultPayMethod) {
                        AppLogger.info("CashierTrackLog: observeJWGetRateData调用showLoadingView")
                        onRetry()
                    }
                }
                CashierLoadStatus.LoadStatus.SUCCESS -> {
                    if (viewModel.isJwDefaultPayMethod) {
                        AppLogger.info("CashierTrackLog: observeJWGetRateData调用showDataView")
                        onLoadMore()
                    }
                }
                CashierLoadStatus.LoadStatus.FAILED -> {
                    if (viewModel.isJwDefaultPayMethod) {
                        onLoadMore()
                    }
                }
                else -> {}
            }
        }
        context?.let {
            // Uses the context-scoped page bus, while the bind event below uses the activity-owner
            // bus. An event posted on one bus is not seen by observers of the other.
            PageEventBus.getInstanceFromContext(it)
                .of(CashierLoginEvent::class.java)
                .observe(
                    this,
                    // "Other pay methods" was tapped: the folded pay methods open.
                    androidx.lifecycle.Observer<CashierLoginEvent> {
                        CcSelectOtherPayMethodHelper.expandFoldPayMethod(viewModel, it)
                    }
                )
        }
        context?.let {
            PageEventBus.getInstanceFromContext(it)
                .of(CashierPayEvent::class.java)
                .observe(
                    this,
                    // The cashier is to be shown again: its data view comes back.
                    androidx.lifecycle.Observer<CashierPayEvent> {
                        // Events with show false are ignored, so this observer never hides the
                        // cashier.
                        if (it.show) onLoadMore()
                    }
                )
        }
        activity?.let {
            PageEventBus.getInstanceFromOwner(it)
                .of(CashierBindEvent::class.java)
                .observe(
                    this,
                    MFSRetrieveObserver(
                        this,
                        3
                    )
                )
        }
        binding.iftvClose.setDefaultClickListener {
            // The listener's onClose runs first, then the click event is tracked below whether a
            // listener exists or not.
            closeListener?.let {
                val skipResultPop = viewModel.skipResultPop
                it.onClose()
            }
            val fragment = this
            val viewModel = fragment.viewModel
            // Uses the same flag precedence as the type code in onResume. For example, with
            // isOrderFloat false and isPreOrderThreeInOne true, the result is "8".
            val pageType =
                if (viewModel.isOrderFloat) {
                    "7"
                } else if (viewModel.isPreOrderThreeInOne) {
                    "8"
                } else if (viewModel.isPreOrder) {
                    if (viewModel.isTwoInOne) "5" else "2"
                } else if (viewModel.paySource == 4) {
                    "9"
                } else {
                    "6"
                }
            // By these names, prePageSource holds priorMethodCode and ref_sourc holds
            // prePageSource. The map keys below pair each value with its own field.
            val prePageSource = viewModel.priorMethodCode
            val ref_sourc = viewModel.prePageSource
            SensorTracker.track(
                "trade_order_pay_click",
                "400002",
                "7966",
                TrackMapFactory.createArrayMap(8,
                    "pay_page_type", pageType,
                    "prior_method_code", prePageSource)
                        .apply {
                            put("prior_page_source_name", ref_sourc)
                        }
            )
        }
    }


    /**
     * Reports the outcome of the timing that onCreate starts and initView resets.
     */
    class CashierLoadTracker : CashierLoadCallback() {
        /**
         * Sent as "vs" with both success and failure events.
         */
        private val versionTag = "1"
        private val eventName = "cashier_load_success_ob"

        override fun onLoadResult(cashierLoadResult: CashierLoadCallback.CashierLoadResult) {
            // The total duration and the cache flag go in as typed arguments, while each phase
            // duration is turned into a string for the map. The same result is also written to the
            // app log as JSON.
            BM.mall().logWithDuration(
                eventName,
                cashierLoadResult.totalDuration,
                cashierLoadResult.isFromCache,
                mapOf(
                    "prepareDuration" to "${cashierLoadResult.prepareDuration}",
                    "requestDuration" to "${cashierLoadResult.requestDuration}",
                    "layoutDuration" to "${cashierLoadResult.layoutDuration}",
                    "vs" to versionTag
                )
            )
            AppLogger.info("CashierTrackLog: ${eventName}, ${GsonHelper.toJson(cashierLoadResult)}")
        }

        override fun onLoadFailed(msg: SimpleErrorMsg<*>?) {
            // For a null msg, the string templates give "code_null" and "detail:null" rather than
            // failing.
            BM.mall().logMap(
                "cashier_load_failed_ob", mapOf(
                    "name" to "code_${msg?.code}",
                    "detail" to "detail:${msg?.msg}",
                    "vs" to versionTag
                )
            )
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Returns early without an activity, which also skips removing the cached view. onDestroy
        // = true separates this reset from the one done in initData.
        viewModel.resetCashierState(activity ?: return, onDestroy = true)
        // Removes the view cached under viewCacheKey and destroys it if it was there; if nothing
        // is cached, nothing happens.
        ViewAsyncHelper.instance.cache.remove(viewCacheKey)?.destroy()
    }

}
