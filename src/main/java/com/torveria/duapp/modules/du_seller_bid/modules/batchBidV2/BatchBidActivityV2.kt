/*
 * Runs a batch bidding page: createViewBinding inflates the layout into _binding, initView
 * registers three page callbacks in viewCallbacks and wires the toolbar, and initData asks the
 * view model to submit the batch bid and observes pageResult. Load outcomes on pageResult drive
 * retry, load-more and refresh handlers and feed PageLoadReporter, which times the load from
 * onCreate onwards. onResume consumes the view model's ready flag to fetch detainment text and
 * reports page-view and exposure analytics, while onActivityResult applies auto follow price
 * settings back onto the loaded confirm model and its view. The bid is submitted again whenever
 * the app leaves the foreground.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.event.MfsProtocolAuthResultEvent
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.extension.observeOnce
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import com.torveria.duapp.modules.du_mall_common.model.seller.SavedBatchAutoFollowPrice
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.page.CompositePageCallback
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityBatchBidV2Binding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellRemindInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.BatchBidComponentCallbackV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.BatchBidSubmitCallBackV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.BatchBidViewCallBackV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidFollowPriceViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.DetainmentTextCallback
import com.torveria.duapp.modules.qsn_common.QsnHelper
import api.model.SimpleErrorMsg
import app.display.SoftKeyboardObserver
import perf.timing.CashierLoadCallback
import trade.sensor.TradeSensorTracker

@Route(extPath = ["/seller/BatchBidPage", "/seller/BatchBidPageV2"])
class BatchBidActivityV2 : BaseLeftBackActivity() {

    /**
     * Throws NullPointerException when read before createViewBinding has assigned _binding, so
     * views must not be touched earlier than that.
     */
    val binding: ActivityBatchBidV2Binding
        get() = _binding ?: throw NullPointerException()

    private var _binding : ActivityBatchBidV2Binding? = null

    private val viewCallbacks = CompositePageCallback()
    /**
     * One reporter instance spans the page load: start in onCreate, prepare in initData, then
     * attach on success or onError on failure.
     */
    private val pageLoadReporter = PageLoadReporter()


    val viewModel: BatchBidViewModelV2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate so the measured time includes everything super.onCreate
        // runs.
        pageLoadReporter.start()
        super.onCreate(savedInstanceState)
        BM.mall().logMap(
            "seller_bid_pv",
            mapOf(
                "from" to viewModel.getFrom().toString(),
                "biddingType" to viewModel.getBiddingType().toString(),
                "isBatch" to "1"
            )
        )
    }

    override fun onEvent(event: SCEvent) {
        super.onEvent(event)
        // Only this event type is forwarded, by setting mfsAuthResult in the view model; every
        // other event goes to super alone.
        if (event is MfsProtocolAuthResultEvent) {
            viewModel.mfsAuthResult.value = event
        }
    }
    override fun initData() {
        // Fetches the page rule through QsnHelper, tied to this activity's lifecycle by
        // observeLifecycle.
        observeLifecycle(this) {
            QsnHelper.configStore.fetchPageRule(45, null)
        }
        pageLoadReporter.prepare()
        // Forwarded through viewCallbacks to the three listeners registered in initView.
        viewCallbacks.dispatchInitData(null)
        viewModel.submitBatchBid()
        // The third handler receives an error with code and msg, which is both logged and passed
        // on to pageLoadReporter; the second attaches llContent to the reporter before onLoadMore.
        viewModel.pageResult.observeLoadResult(
            this,
            {
                onRetry()
            },
            {
                pageLoadReporter.attach(0, binding.llContent)
                onLoadMore()
            },
            {
                onRefresh2()

                BM.mall().logMap(
                    "bid_confirm_error",
                    mapOf(
                        "from" to viewModel.getFrom().toString(),
                        "biddingType" to viewModel.getBiddingType().toString(),
                        "isBatch" to "1",
                        "errorCode" to it.code.toString(),
                        "errorMsg" to it.msg.toString()
                    )
                )
                pageLoadReporter.onError(SimpleErrorMsg<Any>(it.code, it.msg))
            }
        )
    }
    /**
     * Logs one timing event per load, with total duration and the cache flag as arguments and the
     * prepare, request and layout phase durations as strings, always tagged isBatch = 1.
     */
    class PageLoadReporter : CashierLoadCallback() {
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            BM.mall().logWithDuration(
                "mall_merchant_bid_page_load",
                result.totalDuration,
                result.isFromCache,
                mapOf(
                    "prepareDuration" to result.prepareDuration.toString(),
                    "requestDuration" to result.requestDuration.toString(),
                    "layoutDuration" to result.layoutDuration.toString(),
                    "isBatch" to "1",
                )
            )
        }
    }

    override fun applyStatusBar() {
        StatusBarUtil.setStatusBarDarkModeIfPresent(this, false)
        StatusBarUtil.setLightNavigationBar(this)
        // Passing 0 as the alpha argument.
        StatusBarUtil.setStatusBarColorWithAlpha(
            this,
            ContextCompat.getColor(this, 2131099956),
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The sku cards end price and quantity editing when the soft keyboard goes away.
        SoftKeyboardObserver(this).keyboardCallback = object : SoftKeyboardObserver.KeyboardCallback {
            override fun onKeyboardShown(height: Int) {
                viewModel.editingLiveData.value = true
            }

            override fun onKeyboardHidden() {
                viewModel.editingLiveData.value = false
            }
        }
        // Listeners are added in this order and before viewCallbacks.onCreate, so all three see
        // onCreate and the later dispatchInitData.
        listOf(
            BatchBidComponentCallbackV2(this),
            BatchBidSubmitCallBackV2(this),
            BatchBidViewCallBackV2(this),
        ).forEach {
            viewCallbacks.addListener(it)
        }
        viewCallbacks.onCreate(savedInstanceState)
        binding.toolbarTitle.text = viewModel.topTitle
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
    override fun onResume() {
        super.onResume()
        // ready is cleared before the query, so the detainment text is fetched at most once per
        // time ready is set; if spuId is null the flag is still cleared and nothing is queried.
        if (viewModel.ready) {
            viewModel.ready = false
            // query the detainment text shown when leaving the page
            val spuId = viewModel.confirmModel.value?.spuInfo?.spuId
            if (spuId != null) {
                SellerBidFacade.queryDetainmentText(
                    viewModel.getBiddingType(),
                    spuId,
                    DetainmentTextCallback(viewModel).withoutToast()
                )
            }
        }
        // The page view is reported on every resume; before the confirm model has loaded it is
        // deferred to the model's first value via observeOnce.
        if (viewModel.confirmModel.value == null) {
            viewModel.confirmModel.observeOnce(this) {//首次进入 没有数据
                reportBidEntry()
            }
        } else {
            reportBidEntry()
        }
        // Exposure event sent on every resume with the joined sku ids and an empty page_type.
        SensorTracker.track(
            "trade_sell_block_exposure",
            "572",
            "173",
            ViewHelper.createArrayMap(
                8,
                "sku_id",
                viewModel.skuIdsJoined,
                "page_type",
                ""
            )
        )
    }

    /**
     * Reached from the toolbar, the system back and SellHoldRemindConfirmAction; only an explicit
     * true opens the bid list on tab 1, while null or false just goes back through super.
     */
    override fun onBackPressed() {
        val backToSellManager =
            loadArgFromUri("backToSellManager", Boolean::class.javaObjectType, viewModel.savedState)
        if (backToSellManager == true) {
            ARouter.getInstance().build("/order/bid/list")
                .withInt("tab", 1)
                .navigation(this)
        }
        super.onBackPressed()
    }

    private fun reportBidEntry() {
        TradeSensorTracker.trackPageView(
            viewModel.skuIdsJoined,
            viewModel.getFrom(),
            viewModel.getBiddingType(),
            viewModel.topTitle,
            "",
            1,
        )

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            //自动跟价
            1000 -> {
                // A missing extra or null data gives null, which is stored and then handled below
                // as follow price switched off.
                val info = data?.getParcelableExtra<SavedBatchAutoFollowPrice>("auto_follow_price_info")
                viewModel.savedAutoFollowPrice = info
                val autoFollowPriceInfo =  viewModel.confirmModel.value?.spuSellerBidCommonInfo?.autoFollowPriceInfo
                // If the confirm model has not loaded, only savedAutoFollowPrice changes.
                // Otherwise a result with status true shows its followTypeDesc; null info or
                // status false restores initAutoTypeDesc and sets status false.
                autoFollowPriceInfo?.let { autoFollowPrice ->
                    autoFollowPrice.autoTypeDesc = if (info?.status == true) {
                        info.followTypeDesc
                    } else {
                        autoFollowPrice.initAutoTypeDesc
                    }
                    autoFollowPrice.status = info?.status == true
                    // The view is updated only when the found view is a BatchBidFollowPriceViewV3;
                    // the label text follows the new status.
                    findViewById<View>(R.id.batch_bid_follow_price)?.let {
                        if (it is BatchBidFollowPriceViewV3) {
                            it.binding.descText.text = autoFollowPrice.autoTypeDesc
                            it.binding.iconText.text =
                                if (autoFollowPrice.status) "去调整" else "立即开启"

                        }
                    }
                }

            }
        }
    }

    override fun onLeaveForeground() {
        super.onLeaveForeground()
        // Submits the batch bid again each time the app goes to the background.
        viewModel.submitBatchBid()
    }

    override fun createViewBinding(
            inflater: LayoutInflater,
        container: ViewGroup?,
        isMerge: Boolean
    ): ViewBinding? {
        // Inflated without attaching to container; storing it in _binding is what makes the
        // binding getter usable.
        _binding = ActivityBatchBidV2Binding.inflate(inflater, container, false)
        return _binding
    }

    /**
     * Confirm handler for the sell-hold reminder dialog: records the click with the confirm button
     * text, replacing null text with "" and null type with 0, then leaves the page through
     * onBackPressed.
     */
    internal class SellHoldRemindConfirmAction(
        private val model: SellRemindInfoModel,
        private val activity: BatchBidActivityV2
    ) : Function2<CommonDialog2, View, Unit> {
        override fun invoke(dialog: CommonDialog2, v: View) {
            TradeSensorTracker.trackSellBlockClickWithSource(
                model.text ?: "",
                activity.viewModel.skuIdsJoined,
                model.confirmButton ?: "",
                activity.viewModel.getFrom(),
                activity.viewModel.getBiddingType(),
                model.type ?: 0
            )
            activity.onBackPressed()
        }
    }
    /**
     * Cancel counterpart of SellHoldRemindConfirmAction: records the click with the cancel button
     * text, using the same null defaults, and leaves the page open.
     */
    internal class SellHoldRemindCancelAction(
        private val model: SellRemindInfoModel,
        private val activity: BatchBidActivityV2
    ) : Function0<Unit> {
        override fun invoke() {
            TradeSensorTracker.trackSellBlockClickWithSource(
                model.text ?: "",
                activity.viewModel.skuIdsJoined,
                model.cancelButton ?: "",
                activity.viewModel.getFrom(),
                activity.viewModel.getBiddingType(),
                model.type ?: 0
            )
        }
    }
}
