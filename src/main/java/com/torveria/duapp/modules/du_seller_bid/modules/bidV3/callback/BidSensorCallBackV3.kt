/*
 * Reports analytics for the seller bid page, tied to the activity's lifecycle. Each bid model
 * emission lets scroll-based exposure detection run, and every detected exposure is posted to the
 * page as an event. On resume it records a page view and a block exposure from the view model's
 * bid params. If no bid model has loaded yet, that tracking waits for the first one.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback

import android.os.Bundle
import androidx.activity.viewModels
import com.torveria.duapp.common.extension.observeOnce
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallScrollStateExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySellerBidV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidExposureEvent
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import trade.sensor.TradeSensorTracker
import tracking.SensorParamsBuilder

class BidSensorCallBackV3(activity: SellerBidActivityV3) :
    ActivityViewCallback(activity) {

    val viewModel by activity.viewModels<SellerBidVMV3>()
    val binding: ActivitySellerBidV3Binding = activity.binding

    /**
     * Set while an observeOnce subscription is pending and cleared when it fires, so a later
     * resume without a model can register again.
     */
    private var awaitingBidModel = false

    /**
     * Built lazily on first use in initView. The lambda maps an index to the content layout child
     * at that position.
     */
    val exposureHelper by lazy {
        MallScrollStateExposureHelper(
            this, binding.scrollView, null
        ) {
            binding.contentLayout.getChildAt(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs on every emission, including later refreshes, and each time lifts the helper's
        // suspension.
        viewModel.bidModelLiveData.observe(this) {
            exposureHelper.setSuspended(false)
        }

        // Every exposure of the scroll content is forwarded to the page as a BidExposureEvent
        exposureHelper.exposureDelegate.exposureCallback = { _ ->
            PageEventBus.getInstanceFromOwner(activity).post(BidExposureEvent())
        }
    }

    override fun onResume() {
        // A model is already loaded, so this resume is tracked right away.
        if (viewModel.bidModelLiveData.value != null) {
            trackExposure()
        } else {
            // Before the first bid model arrives there is nothing to report, so tracking waits for
            // one emission; a single pending observer keeps it to one track however many resumes pass.
            if (!awaitingBidModel) {
                awaitingBidModel = true
                viewModel.bidModelLiveData.observeOnce(this) {
                    awaitingBidModel = false
                    trackExposure()
                }
            }
        }
    }

    /**
     * Reads the bid params at call time, so both events carry the current sku.
     */
    fun trackExposure() {
        TradeSensorTracker.trackPageView(
            viewModel.bidParams.skuId,
            viewModel.bidParams.from,
            viewModel.bidParams.biddingType,
            viewModel.bidTitle,
            null,
            32
        )

        SensorTracker.track(
            "trade_sell_block_exposure",
            "572",
            "173",
            SensorParamsBuilder.build(
                8,
                viewModel.bidParams.skuId,
                "sku_id",
                "page_type",
                ""
            )
        )
    }
}
