/*
 * Runs the seller bid page. The activity builds its view binding, registers five page callbacks
 * into one composite manager, and observes the view model's load result and message stream, which
 * drive reloads. The lifecycle entries onCreate, onStart and onResume pass through the weave
 * helper, which calls back into the matching *Body method and times it. Loading starts in initData
 * through viewModel.fetchData(true). It repeats on each message, on leaving the foreground, and on
 * restart when pendingLoad is set. EventBus events and the auto-follow-price activity result push
 * values into view model LiveData, and a timing reporter follows the load from onCreateBody to the
 * first successful layout or error.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import api.model.SimpleErrorMsg
import app.keyboard3.KeyboardWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.addIdleTask
import com.torveria.duapp.modules.du_mall_common.utils.page.CompositePageCallback
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySellerBidV3Binding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidDataCallBackV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidSensorCallBackV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidSubmitCallBackV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidViewManagerCallBackV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.MatchBidSubmitCallBackV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.DetainmentTextCallback
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import com.torveria.duapp.modules.qsn_common.QsnHelper
import org.greenrobot.eventbus.Subscribe
import lowprice.LowPriceSubmitEvent
import org.greenrobot.eventbus.ThreadMode
import perf.timing.CashierLoadCallback
import bidevent.BidFinishEvent
import bidevent.BidIdEvent

@Route(extPath = ["/seller/BidPageV2", "/seller/BidPageV3", "/order/bid/biddingV4"])
class SellerBidActivityV3 : BaseLeftBackActivity() {

    /**
     * The view model is scoped to this activity's ViewModelStore and is created lazily, through
     * the default factory, the first time viewModel is read.
     */
    private val viewModelLazy = ViewModelLazy(
        SellerBidVMV3::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    val viewModel: SellerBidVMV3
        get() = viewModelLazy.value


    /**
     * Assigned only in createViewBinding; reading it before that has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:ActivitySellerBidV3Binding

    /**
     * Holds the page callbacks added in initView; onCreate(bundle) and initData are invoked on it
     * only after they are registered.
     */
    private val callbackManager = CompositePageCallback()

    private val pageTimingTracker = SellerBidPageTimingReporter()

    /**
     * Logs one page-load event holding the total duration, the success flag, the prepare, request
     * and layout durations as strings, and isBatch fixed to "0".
     */
    class SellerBidPageTimingReporter : CashierLoadCallback() {
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            BM.mall().logWithDuration(
                "mall_merchant_bid_page_load", result.totalDuration,
                result.isSuccess, mapOf("prepareDuration" to result.prepareDuration.toString(),
                "requestDuration" to result.requestDuration.toString(),
                "layoutDuration" to result.layoutDuration.toString(),
                "isBatch" to "0",
                )
            )
        }
    }

    /**
     * Delegates to the weave helper, which runs onCreateBody and reports its start and end times.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SellerBidActivityV3_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    fun onCreateBody(savedInstanceState: Bundle?) {
        // The tracker starts before super.onCreate, so the measured load includes the base-class
        // setup.
        pageTimingTracker.start()
        super.onCreate(savedInstanceState)
        BM.mall().logMap("seller_bid_pv", mapOf("from" to this.viewModel.bidParams.from.toString(),
            "biddingType" to this.viewModel.bidParams.biddingType.toString(),
            "isBatch" to "0",
            "bidV2" to "1",
            ))
    }

    override fun onResume() {
        SellerBidActivityV3_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    fun onResumeBody() {
        super.onResume()
        // The flag is cleared before the query, so the detainment text is requested at most once
        // per view model instance, and not at all when spuId is null.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false

            //首次回到前台时查询挽留文案
            viewModel.spuId?.let {
                SellerBidFacade.queryDetainmentText(
                    viewModel.bidParams.biddingType, it,
                    DetainmentTextCallback(viewModel).withoutToast()
                )
            }
        }
    }

    override fun onStart() {
        SellerBidActivityV3_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    fun onStartBody() {
        super.onStart()
    }

    override fun onLeaveForeground() {
        // Every time the page leaves the foreground, a full reload is requested.
        viewModel.fetchData(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //自动跟价dialog
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            viewModel.savedAutoFollowPrice = data?.getParcelableExtra("auto_follow_price_info")
            val autoFollowPriceInfo = viewModel.bidModelLiveData.value?.autoFollowPriceInfo
            autoFollowPriceInfo?.apply {
                autoTypeDesc =
                    if (viewModel.savedAutoFollowPrice?.status == true)  viewModel.savedAutoFollowPrice?.followTypeDesc else  viewModel.bidModelLiveData.value?.autoFollowPriceInfo?.initAutoTypeDesc
                status = viewModel.savedAutoFollowPrice?.status ?: false
            }
            viewModel.autoFollowPriceInfoLiveData.value = autoFollowPriceInfo
        }
    }



    override fun onBackPressed() {
        // When backToBidList is set, the bid list route opens with tab 1 before the normal back
        // handling runs.
        if (viewModel.bidParams.backToBidList) {
            ARouter.getInstance().build("/order/bid/list")
                    .withInt("tab", 1)
                    .navigation(this)
        }
        super.onBackPressed()
    }


    override fun initData() {
        // The tracker is moved to its prepare phase before the first fetch, and the page-rule
        // fetch is queued as an idle task rather than run inline.
        pageTimingTracker.prepare()
        callbackManager.initData()
        viewModel.fetchData(true)
        addIdleTask {
            QsnHelper.configStore.fetchPageRule(45, null)
        }
    }

    override fun applyStatusBar() {
        StatusBarUtil.setStatusBarDarkModeIfPresent(this, false)
        StatusBarUtil.setLightNavigationBar(this)
        StatusBarUtil.setStatusBarColorWithAlpha(this, ContextCompat.getColor(this, R.color.color_main_F5F6F8), 0)
    }

    override fun initView(bundle: Bundle?) {
        // The callbacks must be added before callbackManager.onCreate so that each one receives
        // it, and all of them are given this activity.
        listOf(
                BidViewManagerCallBackV3(this),
                BidDataCallBackV3(this),
                BidSensorCallBackV3(this),
                BidSubmitCallBackV3(this),
                MatchBidSubmitCallBackV3(this)
        ).forEach {
            callbackManager.addListener(it)
        }
        callbackManager.onCreate(bundle)

        KeyboardWatcher.watch(this, SellerBidActivityResultCallback(this))

        // On success, the tracker attaches to binding.llContent, so the binding must exist by
        // then. On failure, the error code and message are logged and passed to the tracker as a
        // SimpleErrorMsg.
        viewModel.pageResult.observeLoadResult(
            this,
            onLoading = {
                onRetry()
            },
            onSuccess = {
                pageTimingTracker.attach(0, binding.llContent)
                onLoadMore()
            },
            onFailure = {
                BM.mall().logMap("bid_confirm_error", mapOf("from" to viewModel.bidParams.from.toString(),
                    "biddingType" to viewModel.bidParams.biddingType.toString(),
                    "isBatch" to "0",
                    "errorCode" to it.code.toString(),
                    "errorMsg" to it.msg.toString(),
                    "bidV2" to "1",
                    ))
                onRefresh2()
                pageTimingTracker.onError(SimpleErrorMsg<Any>(it.code, it.msg))
            }
        )
        // Any emission triggers a full reload, whatever its value.
        viewModel.messageLiveData
                .observe(this) {
                    viewModel.fetchData(true)
                }
    }

    override fun onRestart() {
        super.onRestart()
        // pendingLoad defers a reload until the activity returns from the stopped state; clearing
        // it first makes the reload run once.
        if (viewModel.pendingLoad) {
            viewModel.pendingLoad = false
            viewModel.fetchData(true)
        }
    }

    /**
     * These handlers run on the main thread because setting LiveData.value is only allowed there;
     * a null event posts a null id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BidIdEvent?) {
        viewModel.navigateEvent.value = event?.id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowPriceSubmit(event: LowPriceSubmitEvent) {
        viewModel.lowPriceLiveData.value = event.lowPrice
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BidFinishEvent?) {
        // Only a non-null event with shouldFinish true closes the page. ActivityAop is told the
        // class and method name before finish().
        if (event?.shouldFinish == true) {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3", "onEvent")
            finish()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is ignored and the layout is always inflated unattached; the binding is
        // kept in the field and also returned.
        val binding =
            ActivitySellerBidV3Binding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
