/*
 * Runs the want-buy / ask-price submit page, which shows either full screen or as a sized dialog
 * with a dimmed, transparent window. onCreate starts load timing, hooks the soft-keyboard observer
 * and follows window size changes to switch between the two window styles. initView2 marks the
 * prepare stage and starts WBSViewModel.fetchData, and initData wires the observers that render
 * the header from the page result, report page views, and pass model, queue and page-bus events to
 * helper observers. Keyboard show and hide events go both to adjustBottomView and to
 * viewModel.softInputKeyboard. Child views implementing Callback2 are run when exposed and after
 * the keyboard hides.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.applyTransparentWindow
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.common_search.activity.BubbleClickAction
import com.torveria.duapp.libs.common_search.activity.ObserverAdapter2
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.api.observeLoadStatus
import com.torveria.duapp.modules.du_mall_common.api.getErrorMessage
import com.torveria.duapp.modules.du_mall_common.api.getData
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.constant.MallABTest
import com.torveria.duapp.modules.du_mall_common.extension.isResumed
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.order.activity.BaseScreenshotFeedbackActivity
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_mall_common.utils.getWindowModelFlow
import com.torveria.duapp.modules.du_mall_common.utils.postDelayedSafely
import com.torveria.duapp.modules.du_mall_common.utils.postSafely
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallScrollStateExposureHelper
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidObserver
import com.torveria.duapp.modules.mall_seller.databinding.ActivityWantBuySubmitBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSQueueModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSensorHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSubmitHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel
import app.display.ScreenUtils
import app.display.SoftKeyboardObserver
import callback2.Callback2
import perf.timing.CashierLoadCallback
import api.model.SimpleErrorMsg
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Both paths route to this same activity, so the page opens the same way from either entry.
 */
@Route(
    extPath = [
        "/order/wantBuySubmitPage",
        "/order/askPrice/ask"
    ]
)
class WantBuySubmitActivity : BaseScreenshotFeedbackActivity(),
    SoftKeyboardObserver.KeyboardCallback {

    /**
     * Assigned in createViewBinding; reading it before that throws, which is why exposureHelper is
     * lazy.
     */
    lateinit var binding: ActivityWantBuySubmitBinding

    /**
     * Scoped to this activity, so the model, live data and fetch state survive configuration
     * changes and are shared with the helpers.
     */
    val viewModel by viewModels<WBSViewModel>()

    /** The input style last inflated into frameContainer (null before the first queue update). */
    var pendingSoftInput: Boolean? = null

    /**
     * Built on the first tap of submit, not at construction.
     */
    private val submitHelper: WBSSubmitHelper by lazy { WBSSubmitHelper(this) }
    /**
     * Exists from onCreate until onDestroy releases it and sets it back to null.
     */
    private var presenter: SoftKeyboardObserver? = null
    private val sensorHelper by lazy { WBSSensorHelper(this) }

    /**
     * Maps each exposed index to the child at that position in customAskRoot, using
     * scrollStateView as the scrolling container that drives exposure.
     */
    val exposureHelper by lazy {
        MallScrollStateExposureHelper(
            this,
            binding.scrollStateView,
            null
        ) { index ->
            binding.customAskRoot.getChildAt(index)
        }
    }

    /**
     * Read once when the activity is constructed; later changes to the test do not update it.
     */
    override val feedbackEnabled = MallABTest.isFankuiEnabled()

    fun isFeedbackEnabled(): Boolean {
        return feedbackEnabled
    }

    override fun getPageName(): String {
        return "还价发起页"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate so the measured total also covers the base class setup.
        loadTimingListener.start()
        super.onCreate(savedInstanceState)
        presenter = SoftKeyboardObserver(this)
        presenter?.keyboardCallback = this

        // The callback gets the window's top and bottom insets: the top inset pushes the toolbar
        // down and the bottom inset pads the submit button area.
        applyTransparentWindow(this) { top, bottom ->
            val dialogSize = DialogSizeHelper.getDialogSize(this)
            // Dialog mode holds only when the helper reports both a positive width and a positive
            // height; a zero in either means full screen.
            val isDialogMode = dialogSize.width > 0 && dialogSize.height > 0

            binding.clToolbar.setMargins(top = top)

            // 弹窗模式下底部不再叠加导航栏高度
            val paddingView = binding.submitButton.binding.padding
            // For example, with a 48 px bottom inset, full screen pads 10 dp in px plus 48, while
            // dialog mode pads only the 10 dp.
            val bottomPadding = ScreenUtils.dpToPx(10) + (if (isDialogMode) 0 else bottom)
            paddingView.setPadding(
                paddingView.paddingLeft,
                paddingView.paddingTop,
                paddingView.paddingRight,
                bottomPadding
            )
        }

        // The flow emits on every layout of the window, and each emission below sets the root's
        // size, which lays the window out again: only a changed window is applied.
        val windowModelFlow = getWindowModelFlow(false).distinctUntilChanged()
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            windowModelFlow.collect { windowModelData ->
                val dialogSize = DialogSizeHelper.getDialogSize(this@WantBuySubmitActivity)
                val isDialogMode = dialogSize.width > 0 && dialogSize.height > 0

                if (isDialogMode) {
                    // 弹窗模式：透明背景 + 背景变暗
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    val layoutParams = window.attributes
                    // Darkens the content behind the dialog to 60%; the new value takes effect
                    // only when the attributes are written back on the next line.
                    layoutParams.dimAmount = 0.6f
                    window.attributes = layoutParams

                    // The root takes the fixed dialog size rather than the window size.
                    binding.rootLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = dialogSize.width
                        height = dialogSize.height
                    }

                    val radius = ScreenUtils.dpToPx(12)
                    RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(binding.rootLayout, radius, null)
                } else {
                    // 全屏模式
                    window.setBackgroundDrawableResource(android.R.color.white)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                    // In full screen the root follows the window size from the flow, so a resized
                    // window resizes the page.
                    binding.rootLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = windowModelData.width
                        height = windowModelData.height
                    }

                    // A radius of 0 clears any rounding left over from an earlier dialog-mode
                    // emission.
                    RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(binding.rootLayout, 0, null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Page views are reported only once the model has loaded; the first report comes from the
        // load status observer in initData.
        if (viewModel.modelLiveData.value != null) {
            sensorHelper.trade_product_bid_detail_pageview_49()
        }
    }

    override fun onLeaveForeground() {
        // The page data is fetched again each time the page leaves the foreground.
        viewModel.fetchData()
    }

    fun adjustBottomView(showKeyboard: Boolean) {
        // The remote switch defaults to true; when it is off, keyboard changes leave the scroll
        // position and children untouched.
        if (!RemoteConfigHelper.getBoolean(
                "mall_module",
                "wbs_change_bottom_view",
                true
            )
        ) {
            return
        }
        if (showKeyboard) {
            // Posted so the scroll runs after the keyboard-driven layout pass, aiming at the
            // bottom by using the content child's full height as the offset.
            binding.scrollStateView.postSafely {
                binding.scrollStateView.scrollTo(
                    0,
                    binding.scrollStateView.getChildAt(0).height
                )
            }
        } else {
            // The 100 ms delay lets layout settle after the keyboard closes, then runs Callback2
            // on each direct child of customAskRoot, or on the direct children of a non-Callback2
            // group, one level deep only.
            binding.scrollStateView.postDelayedSafely(100L) {
                (0 until binding.customAskRoot.childCount).forEach {
                    val child = binding.customAskRoot.getChildAt(it)
                    if (child is Callback2) {
                        child.run()
                    } else if (child is ViewGroup) {
                        (0 until child.childCount).forEach {
                            val t = child.getChildAt(it)
                            if (t is Callback2) {
                                t.run()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onKeyboardShown(height: Int) {
        // Read before adjustBottomView, so the resumed check reflects the state at the moment the
        // keyboard event arrived.
        val isResumed = this.isResumed
        adjustBottomView(true)
        if (isResumed) {
            // postValue hands the pair (shown, height) to observers on the main thread; while
            // paused, keyboard events never reach the view model.
            viewModel.softInputKeyboard.postValue(Pair(true, height))
        }
    }

    override fun onKeyboardHidden() {
        val isResumed = this.isResumed
        adjustBottomView(false)
        if (isResumed) {
            viewModel.softInputKeyboard.postValue(Pair(false, 0))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy so no keyboard callbacks reach this activity once it is
        // gone.
        presenter?.release()
        presenter = null
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflated without attaching to the container, whatever attachToRoot is; the result
        // is also kept in binding for the rest of the class.
        binding = ActivityWantBuySubmitBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView2() {
        // Marks the end of preparation before the request starts, separating prepare time from
        // request time.
        loadTimingListener.prepare()
        viewModel.fetchData()
    }

    // ===== Loading 全链路计时 =====

    private val loadTimingListener = LoadTimingListener()

    /**
     * Reports the total load duration of a successful load, with the prepare, request and layout
     * durations sent as strings.
     */
    class LoadTimingListener : CashierLoadCallback() {
        // Logs the total duration and success flag under one key, with the three stage durations
        // converted to strings in the extra map.
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            BM.mall().logWithDuration(
                "section_mall_merchant_want_buy_load", result.totalDuration, result.isSuccess, mapOf(
                    "prepareDuration" to result.prepareDuration.toString(),
                    "requestDuration" to result.requestDuration.toString(),
                    "layoutDuration" to result.layoutDuration.toString()
                )
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Visibility is read from the test again here, not from feedbackEnabled.
        binding.tvFeedback.visibility = if (MallABTest.isFankuiEnabled()) View.VISIBLE else View.GONE
        binding.tvFeedback.setDefaultClickListener {
            openSurveyPage()
        }
        // One log is written per initData call, tagged with the stage "init" and the caller's
        // fromPage.
        val fromPage = viewModel.fromPage
        BM.mall().logMap(
            "section_mall_merchant_want_buy_submit", mapOf(
                "fromPage" to fromPage,
                "stage" to "init",
            )
        )
        // Each exposed item must be an IndexedValue whose value is the child view; a different
        // item type makes the cast throw.
        exposureHelper.exposureDelegate.exposureCallback = { exposureItems ->
            for (exposureItem in exposureItems) {
                // Callback2 children run directly; other groups have their own direct children
                // checked, and the submit button runs once after every batch.
                val child = (exposureItem as IndexedValue<*>).value
                if (child is Callback2) {
                    child.run()
                } else if (child is ViewGroup) {
                    for (i in 0 until child.childCount) {
                        val t = child.getChildAt(i)
                        if (t is Callback2) {
                            t.run()
                        }
                    }
                }
            }
            binding.submitButton.run()
        }
        binding.tvMyWant.setDefaultClickListener {
            ARouter.getInstance()
                .build("/order/askPrice/list")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this)
        }

        binding.submitButton.onSubmit = {
            submitHelper.submit()
        }
        // The three callbacks handle retry, success and error of the page request.
        viewModel.pageResult.observeResult(
            this,
            { onRetry() },
            { data ->
                loadTimingListener.attach(0, binding.scrollStateView)
                val carouselImg = getData(data)?.wantBuySubmitPageInfoModel?.carouselInfo?.last30DaysWantBuySummaryBcImg
                // A non-empty summary image selects the star background here and also enables the
                // two star views further down.
                val isTopBg = carouselImg.isNullOrEmpty().not()
                // Carousel info present makes the toolbar transparent over a loaded background
                // image; without it only the top background area is painted white.
                if (data.data?.wantBuySubmitPageInfoModel?.carouselInfo != null) {
                    val toolbarShapeHelper = binding.clToolbar.shapeViewHelper
                    toolbarShapeHelper.setNormalBackgroundColor(Color.TRANSPARENT)
                    toolbarShapeHelper.applyBackground()
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvMyWant.textSize = 14f
                    binding.topBg.loadUrl(
                        if (isTopBg) {
                            "https://static.example/app/Android_Config/resource/mall/image_online/plugin/wbs_top_star_bkg.png"
                        } else {
                            "https://static.example/app/Android_Config/resource/mall/image_online/plugin/BG-2.jpg"
                        }
                    ).apply {
                        setCorners(0f, 0f)
                        setScaleType(DuScaleType.CENTER_CROP)
                        enabled = true
                        bindView()
                    }
                } else {
                    val topBgShapeHelper = binding.clTopBg.shapeViewHelper
                    topBgShapeHelper.setNormalBackgroundColor(Color.WHITE)
                    topBgShapeHelper.applyBackground()
                }
                // Falls back to the default title when the model or aboveTitle is null.
                title = getData(data)?.wantBuySubmitPageInfoModel?.aboveTitle ?: "求购"
                val rightTopText = getData(data)?.wantBuySubmitPageInfoModel?.rightTopTitle
                binding.tvMyWant.text = rightTopText
                // The right-hand link is hidden when its text is null or empty, so an empty label
                // is never tappable.
                binding.tvMyWant.isVisible = rightTopText.isNullOrEmpty().not()
                binding.tvFeedback.text = getData(data)?.wantBuySubmitPageInfoModel?.feedbackTitle ?: "反馈"
                onLoadMore()
                val imgUrl = getData(data)?.wantBuySubmitPageInfoModel?.carouselInfo?.last30DaysWantBuySummaryBcImg
                // Same value as carouselImg; both star views load it only when it is non-empty.
                if (isTopBg && !imgUrl.isNullOrEmpty()) {
                    binding.topStarLeft.loadUrl(imgUrl).bindView()
                    binding.topStarRight.loadUrl(imgUrl).bindView()
                }
            },
            { error ->
                loadTimingListener.onError(SimpleErrorMsg<Any>(error.code, error.msg))
                onRefresh2()
                val errorCode = error.code.toSafeString()
                val errorMsg = error.getErrorMessage() ?: ""
                val requestParams = null
                BM.mall().logMap(
                    "section_mall_merchant_seller_ask_price_error",
                    mapOf(
                        "desc" to "求购确认页",
                        "errorCode" to errorCode,
                        "errorMsg" to errorMsg,
                        "requestParams" to requestParams
                    )
                )
            }
        )
        // Page views and exposure resume only while the page is resumed; a load finishing in the
        // background leaves exposure suspended.
        viewModel.loadStatus.observeLoadStatus(this) {
            if (this.isResumed) {
                sensorHelper.trade_product_bid_detail_pageview_49()
                exposureHelper.setSuspended(false)
            }
        }
        // The model, queue and page-bus exposure events are handed to helper observers, each built
        // with this activity and the argument 2.
        viewModel.modelLiveData.observe(this, BatchBidObserver(this, 2))
        viewModel.queueLiveData.observe(this, ObserverAdapter2<WBSQueueModel?>(this, 2))
        PageEventBus.getInstanceFromContext(this)
            .getChannel("ASK_PAGE_EVENT_EXPOSURE")
            .observe(this, BubbleClickAction(this, 2))
    }
}
