/*
 * Connects the seller bid page's toolbar, rule and customer-service entries, loading state and
 * entry-page dialogs to the shared SellerBidVMV3. The view model comes from the activity's
 * ViewModelStore, so this callback shares one instance with anything else using that store. Each
 * bidModelLiveData emission sets entry visibility, releases the two exposure helpers, sets the
 * title and starts the dialog priority manager. HoldRemindCallback turns a remind response into
 * tracked dialog buttons, or leaves the page on a business error or when the response carries no
 * remind info.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback

import android.os.Bundle
import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import api.model.SimpleErrorMsg
import app.router.RouterHelper
import com.torveria.duapp.common.extension.MultiTaskRunnable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.libs.videoplayer.PreRenderRunnable
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellHoldRemindModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BidEnterPageDialogPriorityManager
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.AfterSaleChangeChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.DeliverTipsDialogChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.FirstSellGuideChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.MatchGuideAnimChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.MatchWantBuyChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.NewUserGuideChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.PaymentSettingChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage.SupportDimeGuideChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import trade.sensor.TradeSensorTracker

class BidDataCallBackV3(activity: SellerBidActivityV3) : ActivityViewCallback(activity) {
    /**
     * Nothing is resolved until viewModel is first read; from then on every read returns the
     * activity-scoped instance.
     */
    private val viewModelLazy = ViewModelLazy(SellerBidVMV3::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    @JvmField val binding = activity.binding

    val viewModel: SellerBidVMV3
        get() = viewModelLazy.value

    /**
     * Built on the first start() call in the bid data observer, so the manager is tied to the
     * activity lifecycle only once data has arrived; the eight checkers go in once, in this array
     * order.
     */
    private val enterPageDialogPriorityManager by lazy {
        BidEnterPageDialogPriorityManager(activity).apply {
            activity.lifecycle.addObserver(this)
            val checkers = arrayOf<HitProvider>(
                PaymentSettingChecker(activity),
                AfterSaleChangeChecker(activity),
                DeliverTipsDialogChecker(activity),
                FirstSellGuideChecker(activity),
                MatchWantBuyChecker(activity),
                MatchGuideAnimChecker(activity),
                NewUserGuideChecker(activity),
                SupportDimeGuideChecker(activity),
            )
            // checkers are only added while no check job is running
            if (hitJob?.isActive != true) {
                hits.addAll(checkers)
            }
        }
    }

    /**
     * The exposure callback is left empty, yet initView still drives isEnabled and isSuspended on
     * this helper exactly as on customerExposure.
     */
    private val ruleExposure by lazy {
        ViewExposureHelper(this, binding.ruleView, null).apply {
            exposureDelegate.exposureCallback = {

            }
        }
    }

    /**
     * Reports the same parameter set that the click handler sends under trade_common_click, read
     * from bidParams when the exposure fires rather than when the helper is built.
     */
    private val customerExposure by lazy {
        ViewExposureHelper(this, binding.customerServiceView, null).apply {
            exposureDelegate.exposureCallback = {
                val bidParams = viewModel.bidParams
                SensorTracker.track(
                    "trade_common_exposure", "572", "628", ArrayMap<String, Any>(8).apply {
                    put("sku_id", bidParams.skuId)
                    put("source_name", bidParams.from)
                    put("bid_type", bidParams.biddingType)
                    put("page_type", "")
                    put("page_version", "1")
                })
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        // Both helpers stay suspended until the first bid data arrives, so nothing is reported
        // while the entries' visibility is still undecided.
        customerExposure.isSuspended = true
        ruleExposure.isSuspended = true
        viewModel.bidModelLiveData.observe(this) {
            // A null or empty incomeTips hides the rule entry, for example ""; any non-empty value
            // shows it and is the URL opened by its click handler.
            binding.ruleView.isVisible = !it.incomeInfoDTO?.incomeTips.isNullOrEmpty()
            //客服型按钮
            binding.customerServiceView.isVisible = !it.topInfoDTO?.consultLink.isNullOrEmpty()
            // Enabled state is copied from the visibility just computed before the helper is
            // released, so a hidden entry resumes disabled.
            ruleExposure.isEnabled = binding.ruleView.isVisible
            ruleExposure.isSuspended = false
            //客服型按钮
            customerExposure.isEnabled = binding.customerServiceView.isVisible
            customerExposure.isSuspended = false
            binding.toolbarTitle.text = viewModel.bidTitle
            // Runs on every emission: the first creates the manager through lazy, and later ones
            // call start() again on that same instance.
            enterPageDialogPriorityManager.start()
        }

        binding.ruleView.setDefaultClickListener {
            // The URL is read from the latest LiveData value at click time, not captured when the
            // listener was set.
            RouterHelper.openUrlInActivity(activity,viewModel.bidModelLiveData.value?.incomeInfoDTO?.incomeTips)
        }

        binding.customerServiceView.setDefaultClickListener {
            val bidParams = viewModel.bidParams
            // Tracking goes out before navigation, so the click is recorded even if the consult
            // link is missing.
            SensorTracker.track(
                "trade_common_click", "572", "628", ArrayMap<String, Any>(8).apply {
                put("sku_id", bidParams.skuId)
                put("source_name", bidParams.from)
                put("bid_type", bidParams.biddingType)
                put("page_type", "")
                put("page_version", "1")
            })
            RouterHelper.openUrlInActivity(activity,viewModel.bidModelLiveData.value?.topInfoDTO?.consultLink)
        }

        //region 顶部导航栏
        binding.toolbar.setNavigationOnClickListener(BidCashierClickListener(this, 0))
        //endregion

        viewModel.loadingFlagLiveData.observe(this) {
            // Loading hides the content at once and posts the loading-view task after 100 ms;
            // finishing does the reverse, hiding the loading view and posting the content task.
            if (it) {
                ClickUtils.postDelayedSafely(binding.loadingView, MultiTaskRunnable(this, 2), 100L)
                binding.contentLayout.hide()
            } else {
                ClickUtils.postDelayedSafely(binding.contentLayout, PreRenderRunnable(this, 1), 100L)
                binding.loadingView.hide()
            }
        }
    }

    /**
     * owner supplies the view model for tracking parameters and the activity that is closed on
     * error or confirmation.
     */
    class HoldRemindCallback (private val owner: BidDataCallBackV3, activity : AppCompatActivity
    ) : ProgressDialogCallback<SellHoldRemindModel>(activity, true) {
        override fun onBzError(msg: SimpleErrorMsg<SellHoldRemindModel>?){
            super.onBzError(msg)
            // After the superclass handles the error, the page is left instead of staying on a bid
            // screen without remind data.
            owner.activity.onBackPressed()
        }
        override fun onSuccess(d: SellHoldRemindModel?){
            super.onSuccess(d)
            // apply returns its non-null receiver, so the trailing elvis only fires when d or
            // remindInfo is null, and such a response also leaves the page.
            d?.remindInfo?.apply {
                val blockContent = text?:""
                val sourceName = owner.viewModel.bidParams.from
                val blockId =owner.viewModel.bidParams.skuId
                val bidType = owner.viewModel.bidParams.biddingType
                // A missing type is tracked here as 0, and a missing text as an empty title.
                val contentType = type?:0
                val map = ArrayMap<String, Any>(8).apply {
                    put("block_content_title", blockContent)
                    put("sku_id", blockId)
                    put("source_name", sourceName)
                    put("bid_type", bidType)
                    put("block_content_type", contentType)
                    put("page_type", "")
                    put("page_version", "1")
                }
                SensorTracker.track(
                    "trade_sell_block_exposure",
                    "572",
                    "3241",
                    map)
                // Either button sends the click event with its own label; only the positive button
                // then leaves the page, while the negative one just tracks.
                val model = MallDialogBasicModel(
                    content = text,
                    negativeContent = cancelButton,
                    negativeCallback = {
                        TradeSensorTracker.trackSellBlockClickWithSource(
                            text ?: "",
                            owner.viewModel.bidParams.skuId,
                            cancelButton ?:"",
                            owner.viewModel.bidParams.from,
                            owner.viewModel.bidParams.biddingType,
                            type?:""
                        )
                    },
                    positiveContent = confirmButton,
                    positiveCallback = { _, _ ->
                        TradeSensorTracker.trackSellBlockClickWithSource(
                            text ?: "",
                            owner.viewModel.bidParams.skuId,
                            confirmButton ?:"",
                            owner.viewModel.bidParams.from,
                            owner.viewModel.bidParams.biddingType,
                            type?:""
                        )
                        owner.activity.onBackPressed()
                    })
                MallDialogFactory.createDialogWithTag(owner.activity, model)
            }?:owner.activity.onBackPressed()
        }
    }
}
