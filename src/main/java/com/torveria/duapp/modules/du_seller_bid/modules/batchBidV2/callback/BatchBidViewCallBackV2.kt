/*
 * Connects the batch bid page's views to BatchBidViewModelV2. It styles the toolbar, hooks the
 * confirm button to the submit checks, and reacts to three LiveData streams. Each confirmModel
 * emission refreshes visibility and click targets, resumes exposure tracking and starts the
 * enter-page dialog checks. errorLiveData shows a step-by-step guide built from page arguments,
 * and continueCheckEvent resumes those checks after the after-sale step. The checkers, the submit
 * manager and the exposure helpers are lazy, so each is built on first use and then reused;
 * initView registers every observer and listener, so nothing reacts before it runs.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.extension.runThrottled
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideViewHelper
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallScrollStateExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityBatchBidV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidActivityV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BatchBidEnterPageDialogPriorityManager
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BatchSubmitCheckerManagerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage.AfterSaleChangeChecker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage.BatchDeliverTipsDialogChecker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage.DuplicateSubmitChecker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage.PaymentSettingChecker2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage.SupportDimeChecker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.enterPage.UserGuideBidChecker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2
import app.display.ScreenUtils
import app.telravik.EmptyPluginListener
import app.guide.view.GuideLayerBelow
import app.keyboard3.KeyboardWatcher
import app.router.RouterHelper

/**
 * 批量报价页面UI回调
 */
class BatchBidViewCallBackV2(
    activity: BatchBidActivityV2
) : ActivityViewCallback(activity) {

    @JvmField val binding: ActivityBatchBidV2Binding = activity.binding

    /**
     * Resolved through the activity's ViewModelStore, so this is the same instance the activity
     * itself gets from viewModels().
     */
    val viewModel: BatchBidViewModelV2 by activity.viewModels()

    /**
     * Built on the first confirm tap, not when the page opens.
     */
    private val submitCheckManager by lazy {
        BatchSubmitCheckerManagerV2(activity)
    }

    /**
     * 进页面弹窗按优先级依次检查
     */
    private val enterPageDialogPriorityManager = lazy {
        // Registered as a lifecycle observer as soon as it is built, which happens on the first
        // confirmModel emission or continueCheckEvent.
        BatchBidEnterPageDialogPriorityManager(activity).apply {
            activity.lifecycle.addObserver(this)
            // 检查任务未在运行时才加入检查项
            if (!(hitJob?.isActive ?: false)) {
                // Checkers are added in this order; a null hitJob counts as not running, so on
                // first creation the list is always filled.
                hits.addAll(
                    arrayOf(
                        PaymentSettingChecker2(activity),
                        BatchDeliverTipsDialogChecker(activity),
                        AfterSaleChangeChecker(activity),
                        DuplicateSubmitChecker(activity),
                        UserGuideBidChecker(activity),
                        SupportDimeChecker(activity)
                    )
                )
            }
        }
    }

    private val exposureHelper = lazy {
        // Tracks exposure for binding.g; the lambda maps an item index to the child of binding.f
        // at that position.
        MallScrollStateExposureHelper(this, binding.g, null, {
            binding.f.getChildAt(it)
        })
    }

    private val ruleExposureHelper = lazy {
        ViewExposureHelper(this, binding.j, null).apply {
            // The sku ids and page type are read from the view model each time an exposure fires,
            // not when the helper is built.
            exposureDelegate.exposureCallback = {
                SensorTracker.track(
                    "trade_common_exposure",
                    "572",
                    "3923",
                    ArrayMap<String, Any?>(8).apply {
                        put("sku_id", viewModel.skuIdsJoined)
                        put("button_title", "规则")
                        put("page_type", viewModel.pageType)
                    }
                )
            }
        }
    }

    private val customExposureHelper = lazy {
        ViewExposureHelper(this, binding.e, null).apply {
            // Sends the same event id and parameters as the click on binding.e below, so exposure
            // and click carry matching data; page_type is sent as an empty string.
            exposureDelegate.exposureCallback = {
                SensorTracker.track(
                    "trade_common_exposure",
                    "572",
                    "628",
                    ArrayMap<String, Any?>(8).apply {
                        put("sku_id", viewModel.skuIdsJoined)
                        put("source_name", viewModel.getFrom())
                        put("bid_type", viewModel.getBiddingType())
                        put("page_type", "")
                        put("page_version", "1")
                    }
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.h.setBackgroundColor(Color.parseColor("#f5f5f9"))
        binding.i.updateLayoutParams<Toolbar.LayoutParams> {
            gravity = Gravity.CENTER
        }
        KeyboardWatcher.watch(activity, BatchBidSwitchListener(this))
        // Each confirm tap logs the submit with isBatch fixed to "1" and then runs the submit
        // checks.
        binding.c.onClickConfirm = {
            BM.mall().logMap(
                "seller_bid_submit",
                mapOf(
                    "from" to viewModel.getFrom().toString(),
                    "biddingType" to viewModel.getBiddingType().toString(),
                    "isBatch" to "1"
                )
            )
            submitCheckManager.start()
        }
        // The after-sale change was confirmed: the enter-page checks go on after it.
        viewModel.continueCheckEvent.observe(this) {
            enterPageDialogPriorityManager.value.resumeAfter(AfterSaleChangeChecker::class.java)
        }
        // 展示新手引导
        viewModel.errorLiveData.observe(this) {
            runThrottled(500L) {
                // 页面参数中的新手引导数据
                val dataList = loadArgFromUri(
                    "tipsList", ArrayList::class.java, viewModel.savedState
                ) as ArrayList<BidGuideInfoModel>?
                // 页面需有引导数据
                if (!dataList.isNullOrEmpty()) {
                    // If the window is missing or its decor view is not a ViewGroup, no guide is
                    // shown.
                    val rootView = activity.window?.decorView as? ViewGroup
                    if (rootView != null) {
                        GuideViewHelper(rootView, null, null).apply {
                            // Only the first entry of type 19 is used; when none exists the text
                            // set below is an empty string.
                            val tipsModel = dataList.firstOrNull { c -> c.type == 19 }
                            val customView = LayoutInflater.from(rootView.context)
                                .inflate(R.layout.layout_view_guide_bid, rootView, false)
                            customView.findViewById<TextView>(R.id.tv_deco).text = tipsModel?.content ?: ""
                            val guideLayer = GuideLayerBelow(customView, 0, ScreenUtils.dpToPx(30))
                            // views and layoutStyles are filled as a pair, so this first step
                            // targets binding.m with the custom layer, ahead of the three
                            // addViewGuide steps.
                            views.add(binding.m)
                            layoutStyles.add(guideLayer)
                            // Steps follow call order: l, k, then c; a missing type gives a step
                            // with empty text, not a skipped step, and only the last step carries
                            // a different button title.
                            addViewGuide(binding.l, dataList.firstOrNull { c -> c.type == 15 }?.content ?: "", "下一步")
                            addViewGuide(binding.k, dataList.firstOrNull { c -> c.type == 18 }?.content ?: "", "下一步")
                            addViewGuide(binding.c, dataList.firstOrNull { c -> c.type == 16 }?.content ?: "", "知道了")
                            // Indexed to match step order: 0 is type 19, 1 is type 15, 2 is type
                            // 18, 3 is type 16. Example: if the arguments hold only types 15 and
                            // 16, the list is ["", c15, "", c16], and a tap reporting index 1
                            // sends c15.
                            val contentList = listOf(
                                dataList.firstOrNull { c -> c.type == 19 }?.content ?: "",
                                dataList.firstOrNull { c -> c.type == 15 }?.content ?: "",
                                dataList.firstOrNull { c -> c.type == 18 }?.content ?: "",
                                dataList.firstOrNull { c -> c.type == 16 }?.content ?: ""
                            )

                            configureClicks()
                            applyAlpha()
                            // A title equal to "下一步" sends a click event with the current step's
                            // text; any other title, such as "知道了" on the last step, sends a
                            // different event without block_content_title.
                            guideView?.setNextCallBack { title: String, index: Int ->
                                if (title == "下一步") {
                                    SensorTracker.track(
                                        "trade_common_click",
                                        "572",
                                        "321",
                                        ArrayMap<String, Any?>(8).apply {
                                            // The bounds check makes an index past the four
                                            // entries report an empty title instead of throwing.
                                            put("block_content_title", if (index < contentList.size) contentList[index] else "")
                                            put("sku_id", viewModel.skuIdsJoined)
                                            put("button_title", title)
                                            put("page_type", viewModel.pageType)
                                        }
                                    )
                                } else {
                                    SensorTracker.track(
                                        "trade_common_click",
                                        "572",
                                        "1184",
                                        ArrayMap<String, Any?>(8).apply {
                                            put("sku_id", viewModel.skuIdsJoined)
                                            put("button_title", title)
                                            put("page_type", viewModel.pageType)
                                        }
                                    )
                                }
                            }
                            show()
                        }
                    }
                }
            }
        }
        // Runs on every emission, so visibility, both click listeners and the enter-page checks
        // are applied again each time the model changes.
        viewModel.confirmModel.observe(this) { model ->
            binding.i.text = viewModel.topTitle
            // binding.e is shown only when consultLink has text, and the same test decides the
            // exposure resume below.
            binding.e.isVisible = !model.spuSellerBidCommonInfo?.topInfoDTO?.consultLink.isNullOrEmpty()
            // 恢复曝光
            if (!model.spuSellerBidCommonInfo?.topInfoDTO?.consultLink.isNullOrEmpty()) {
                // When the link is empty, setSuspended is not called here, so the helper keeps
                // whatever state it already had.
                ruleExposureHelper.value.setSuspended(false)
            }
            binding.j.isVisible = !model.spuSellerBidCommonInfo?.incomeInfoDTO?.incomeTips.isNullOrEmpty()
            // 恢复曝光
            if (!model.spuSellerBidCommonInfo?.incomeInfoDTO?.incomeTips.isNullOrEmpty()) {
                customExposureHelper.value.setSuspended(false)
            }
            // The listener is replaced on each emission, so a tap always acts on the latest model.
            binding.e.setDefaultClickListener {
                SensorTracker.track(
                    "trade_common_click",
                    "572",
                    "628",
                    ArrayMap<String, Any?>(8).apply {
                        put("sku_id", viewModel.skuIdsJoined)
                        put("source_name", viewModel.getFrom())
                        put("bid_type", viewModel.getBiddingType())
                        put("page_type", "")
                        put("page_version", "1")
                    },
                )
                // The link is read from the model captured by this emission; a null link is passed
                // through as is.
                RouterHelper.openUrlInActivity(
                    activity,
                    model.spuSellerBidCommonInfo?.topInfoDTO?.consultLink
                )
            }
            binding.j.setDefaultClickListener {
                SensorTracker.track(
                    "trade_common_click",
                    "572",
                    "3923",
                    ArrayMap<String, Any?>(8).apply {
                        put("sku_id", viewModel.skuIdsJoined)
                        put("button_title", "规则")
                        put("page_type", viewModel.pageType)
                    }
                )
                RouterHelper.openUrlInActivity(
                    activity,
                    model.spuSellerBidCommonInfo?.incomeInfoDTO?.incomeTips
                )
            }
            //曝光任务恢复
            exposureHelper.value.setSuspended(false)
            // Called on every confirmModel emission; what a repeated start does while checks are
            // already running is decided by the manager.
            enterPageDialogPriorityManager.value.start()
        }
        // Every exposed item that is a Callback2 runs its own action, and an EmptyPluginListener
        // is then posted on the activity's page bus on each callback, even when no item was a
        // Callback2. This line also creates the helper if no model has arrived yet.
        exposureHelper.value.exposureDelegate.exposureCallback = {
            it.forEach { item ->
                (item as? Callback2)?.run()
            }
            PageEventBus.getInstanceFromOwner(activity).post(EmptyPluginListener())
        }
    }

    /**
     * 将视图 d 设为可见
     */
    internal class ShowViewAction(private val owner: BatchBidViewCallBackV2) : () -> Unit {
        /**
         * As a () -> Unit, an instance can be passed wherever a no-argument lambda is expected,
         * and it keeps a strong reference to owner for as long as it is held.
         */
        override fun invoke() {
            owner.binding.d.isVisible = true
        }
    }
}
