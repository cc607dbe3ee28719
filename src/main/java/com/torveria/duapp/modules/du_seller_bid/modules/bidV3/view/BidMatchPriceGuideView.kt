package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.extension.ViewReplacementSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendClickSpan
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.noback.model.PriceDtoModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidGuideV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import app.router.RouterHelper as RouterManager
import tracker.BidSensorTracker

class BidMatchPriceGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseBidViewV3(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutNewBidGuideV3Binding
    private var firstSkuPrice: PriceDtoModel? = null
    private var showSalesTrends: Boolean = false

    override fun onBidExposure() {
        vm.guideLiveData.value?.let {
            //出价行为 区域曝光行为 数据埋点
            if (it.guideDesc.isNullOrEmpty().not()) {
                BidSensorTracker.trackBlockExposureActivity(
                    bidGuideStrategy = it.bidGuideStrategy.toSafeString(),
                    bidDescribedState = it.guideDesc.orEmpty(),
                    bidSkuId = vm.bidParams.skuId,
                    source = vm.bidParams.from,
                    bidType = vm.bidParams.biddingType,
                    other = vm.bidParams.pageType.orEmpty(),
                    guideButton = it.guideButton.orEmpty(),
                    bidGuildPrice = it.guidePrice.toSafeString()
                )
            }
        }
        // Tracked on its own, regardless of whether guide text exists.
        if (showSalesTrends) {
            val map = ArrayMap<String, Any>(8)
            map.put("sku_id", vm.bidParams.skuId)
            map.put("spu_id", vm.spuId.longOrZero())
            map.put("source_name", vm.bidParams.from)
            map.put("page_type", "")
            SensorTracker.track("trade_sell_block_exposure", "572", "9211", map)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return LayoutNewBidGuideV3Binding.inflate(inflater, parent).also {
            binding = it
        }
    }

    override fun onSellerBidChanged(data: SellerBidModel?) {
        // Read later by appendGuidePriceItemView, so the price item uses whatever value was last
        // set here.
        firstSkuPrice = data?.spuBasicDTO?.skuPriceDto?.skuPriceList?.firstOrNull()
        showSalesTrends = data?.spuBasicDTO?.skuPriceDto?.showSalesTrends == true
        ViewHelper.concatAndSetText(
            firstSkuPrice?.title,
            " ¥",
            if (firstSkuPrice?.price ?: 0L <= 0L) "--" else PriceFormatter.formatMoney(
                firstSkuPrice?.price
            ),
            binding.contentView
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        vm.guideLiveData.observe(owner, Observer {
            if (it != null && !it.guideDesc.isNullOrEmpty()) {
                // 有链接的高亮文案加下划线、不加粗
                it.highLightList?.forEach { model ->
                    if (!model.url.isNullOrEmpty()) {
                        // Mutates the highlight models in place before rendering, so linked
                        // highlights are underlined and not bold.
                        model.isUnderlineText = true
                        model.boldText = false
                    }
                }
                //出价文案处理
                val guideContent = TextHyperlinkHelper.render(
                    binding.contentView,
                    it.guideDesc,
                    it.highLightList
                ) { linkModel, _ ->
                        if (linkModel.url.isNullOrEmpty().not()) {
                            RouterManager.openUrlWithBundle(
                                context,
                                linkModel.url,
                                null
                            )
                        }
                }
                // Any failure while building the spans is passed to the exception callback instead
                // of crashing. The button below is still set up either way.
                try {
                    //在开头插入一个空格，用于放置价格item
                    guideContent?.insert(0, " ")
                    appendGuidePriceItemView(guideContent, true)
                    binding.contentView.setText(guideContent)
                } catch (e: Throwable) {
                    ThreadPoolManager.exceptionCallback?.invoke(e)
                }
                binding.buttonView.visibility = View.VISIBLE
                binding.buttonView.text = it.guideButton
                binding.buttonView.setDefaultClickListener {
                    BidSensorTracker.trackSellBlockClickActivity(
                        bidGuideStrategy = it.bidGuideStrategy.toSafeString(),
                        bidDescribedState = it.guideDesc.orEmpty(),
                        bidSkuId = vm.bidParams.skuId,
                        source = vm.bidParams.from,
                        bidType = vm.bidParams.biddingType,
                        other = vm.bidParams.pageType ?: "",
                        guideButton = it.guideButton.orEmpty(),
                        bidGuildPrice = it.guidePrice.toSafeString()
                    )
                    // The dialog opens only when estimate fee data and its dickerInfo are both
                    // present. Otherwise the click only sends tracking.
                    if (it.guideType == 5) {
                        vm.feeDetailEvent.value?.let { feeModel ->
                            feeModel.matchBuyerExpectInfo?.dickerInfo?.let { dickerInfo->
                                dickerInfo.skuId = vm.bidParams.skuId
                                dickerInfo.spuId = vm.spuId
                                dickerInfo.from = vm.bidParams.from
                                dickerInfo.bidType = vm.bidParams.biddingType
                                // Falls back to 1 when no quantity has been selected.
                                val selectedNum = vm.quantityLiveData.value ?: 1
                                BidMatchTrackDialog().also {
                                    it.arguments = bundleOf("data" to dickerInfo, "selectNum" to selectedNum)
                                    it.onConfirmListener = { selectInfo ->
                                        if (selectInfo.matchPrice > DEFAULT_VALUE) {
                                            vm.fillPriceLiveData.value = selectInfo.matchPrice
                                        }
                                        if (selectInfo.matchNum > DEFAULT_VALUE) {
                                            vm.quantityLiveData.value = selectInfo.matchNum
                                        }
                                    }
                                }.show(requireActivity().supportFragmentManager, null)
                            }
                        }
                    }
                }
                // Exposure is reported again on every emission of guide data.
                onBidExposure()
            } else {
                // Lets the click span on the placeholder receive taps when no guide text is
                // rendered.
                binding.contentView.movementMethod = LinkMovementMethod.getInstance()
                // Contains only the placeholder, with the price hidden (false), so just the item
                // view shows.
                val guideContent = SpannableStringBuilder(" ")
                appendGuidePriceItemView(guideContent, false)
                binding.contentView.setText(guideContent)
                binding.buttonView.hideView()
                // Exposure is also reported when there is no guide text, so the sales-trends block
                // is still tracked.
                onBidExposure()
            }
        })
    }

    private fun appendGuidePriceItemView(guideContent : SpannableStringBuilder? , isPriceVisible:Boolean) {
        val itemView = BidGuidePriceItemView(context)
        itemView.bindPriceWithSales(firstSkuPrice,showSalesTrends,isPriceVisible)
        // Covers only the single placeholder character at index 0. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the replaced range.
        guideContent?.setSpan(
            ViewReplacementSpan(itemView),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The tap-through to recent sales is attached only while sales trends are shown.
        if (showSalesTrends && guideContent != null) {
            guideContent.appendClickSpan(0, 1) {
                val spuId = vm.spuId.longOrZero()
                val skuId = vm.bidParams.skuId
                val from = vm.bidParams.from
                // Sent as 1 or 0 rather than a boolean.
                val contentType = if (vm.blockContentType()) 1 else 0
                val map = ArrayMap<String, Any>(8)
                map.put("sku_id", skuId)
                map.put("spu_id", spuId)
                map.put("source_name", from)
                map.put("block_content_type", contentType)
                map.put("page_type", "")
                SensorTracker.track("trade_sell_block_click", "572", "9211", map)
                MallRouteNavigator.openRecentSale(context = context, spuId = spuId, skuId = skuId)
            }
        }
    }

    companion object {
        /**
         * Threshold for the dialog results: values must exceed it to be applied.
         */
        private const val DEFAULT_VALUE = 0
    }
}
