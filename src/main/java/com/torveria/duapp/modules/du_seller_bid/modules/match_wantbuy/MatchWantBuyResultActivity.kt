/*
 * Shows how a seller's bid was matched against want-to-buy requests. initData asks SellerBidFacade
 * for the result, using the sale type, SKU, quantity and cache key taken from the launch extras.
 * MatchWantBuyResultCallback then fills the views and may poll again. The callback reads and
 * writes this activity's public state: remainingRetries, sellerBidNos, matchResultText and
 * binding. binding is lateinit and set only in createViewBinding, so a result handled before that
 * would throw. The detail button logs a click event, opens the seller order list and closes this
 * page.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityMatchWantBuyResultBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade

@Route(path = "/seller/MatchWantBuyResultPage")
class MatchWantBuyResultActivity : BaseLeftBackActivity() {

    @Autowired(name = "saleType")
    @JvmField
    var saleType: Int = 0

    @Autowired(name = "skuId")
    @JvmField
    var skuId: Long = 0

    @Autowired(name = "quantity")
    @JvmField
    var quantity: Int = 0

    @Autowired(name = "submitResultCacheKey")
    @JvmField
    var submitResultCacheKey: String = ""


    /**
     * Seconds left before the detail button is enabled. initData sets it to 3, and each scheduled
     * poll in the callback lowers it by one.
     */
    var remainingRetries: Int = 3
    /**
     * Bid numbers from the latest successful result, read only when the detail button is clicked.
     */
    var sellerBidNos: List<String>? = null
    /**
     * Match-count text followed directly by the expected-income text, with no separator. The click
     * handler sends it as block_content_title.
     */
    var matchResultText: String=""
    lateinit var binding: ActivityMatchWantBuyResultBinding

    override fun onResume() {
        super.onResume()
        ArrayMap<String,Any?>(8).let{
            it["sku_id"] = skuId
            SensorTracker.track("trade_sell_pageview", "1806", "", it)
        }
    }

    override fun onLeaveForeground() {
        // Starts a new non-polling request and resets the countdown through initData.
        initData()
    }
    override fun initData() {
        remainingRetries = 3
        SellerBidFacade.batchMatchWantBuyResult(
            saleType, skuId, quantity,
            submitResultCacheKey,
            isPollingRequest = false,
            MatchWantBuyResultCallback(this)
        )
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        binding.btnMatchDetail.setDefaultClickListener {
            val contentName = matchResultText
            val contentId = skuId
            // A null or empty list gives an empty string. For example, ["A1","B2"] gives
            // "[{seller_bid_no:A1}, {seller_bid_no:B2}]" through List.toString.
            val contentInfoList = if (sellerBidNos.isNullOrEmpty()) "" else {
                sellerBidNos?.map {
                    "{seller_bid_no:$it}"
                }?.toString() ?: ""
            }
            ArrayMap<String,Any?>(8).let {
                it["block_content_title"] = contentName
                it["sku_id"] = contentId
                it["content_info_list"] = contentInfoList
                SensorTracker.track("trade_sell_block_click", "1806", "2443", it)
            }
            ARouter.getInstance()
                .build("/order/seller/orderList")
                .withInt("tabId", -1)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this)
            // Closes the result page after starting navigation, so Back does not return to it.
            finish()
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The view is never attached to the parent here, whatever attachToParent says.
        val view = inflater.inflate(2131493012, group, false)
        // id tracks the view being looked up, so the exception names the first missing one. For
        // example, without a toolbar the message names R.id.toolbar.
        var id = R.id.btnMatchDetail
        val btnMatchDetail = ViewBindings.findChildViewById<Button>(view, R.id.btnMatchDetail)
        if (btnMatchDetail != null) {
            id = R.id.iconResult
            val iconResult = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.iconResult)
            if (iconResult != null) {
                id = R.id.placeholderLayout
                // placeholderLayout and toolbar must exist, but they are not passed to the
                // binding.
                if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                        id = R.id.tvMatchResult
                        val tvMatchResult = ViewBindings.findChildViewById<TextView>(view, R.id.tvMatchResult)
                        if (tvMatchResult != null) {
                            id = R.id.tvMatchStatus
                            val tvMatchStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tvMatchStatus)
                            if (tvMatchStatus != null) {
                                binding = ActivityMatchWantBuyResultBinding(
                                    view as ConstraintLayout,
                                    btnMatchDetail,
                                    iconResult,
                                    tvMatchResult,
                                    tvMatchStatus
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Fails on the first required view that is absent, naming it by resource name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
