/*
 * Shows the seller bid price guide: a text line that opens with a rendered price-and-sales chip
 * and may add highlighted links, an info icon and an action button. Once created, the view
 * observes the view model's guide LiveData and rebuilds the spannable text on each emission.
 * Button taps are routed by guide type to a URL, a price fill, a dialog, a reduce-guide request or
 * an activity toggle. The chip reads the price and sales-trends flag stored by onSellerBidChanged,
 * so a bid update must arrive before a guide emission for the chip to show current data. Exposure
 * tracking runs at the end of every guide render.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.formatMoneyNullable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.api.SellerCommonFacade
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ViewReplacementSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendClickSpan
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.noback.model.PriceDtoModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.seller.ActivityJoinedToast
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.render
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_seller_bid.R
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidGuideV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import trade.sensor.TradeSensorTracker

class BidPriceGuideViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseBidViewV3(context, attrs, defStyleAttr)  {

    private var guideModel: SellerBidGuideModel? = null
    /**
     * The first SKU price entry from the latest bid model, handed to the chip view each time the
     * guide text is rebuilt.
     */
    private var priceModel: PriceDtoModel? = null
    /**
     * Decides both whether the chip gets a click span and whether the sales-trends exposure event
     * fires.
     */
    private var showSalesTrends = false
    private lateinit var binding: LayoutNewBidGuideV3Binding
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        binding = LayoutNewBidGuideV3Binding.inflate(inflater, parent)
        return binding
    }
    /**
     * Cleared after the first auto-populated guide price is pushed, so later guide emissions do
     * not fill the price again.
     */
    private var pendingAutoPopulate = true

    /**
     * For type 301 guides the label follows the join-activity flag: secondGuideButton while
     * joined, guideButton otherwise. Every other type uses guideButton.
     */
    private fun updateGuideButton() {
        binding.buttonView.text = if (vm.isJoinActivity && guideModel?.guideType == 301) {
            guideModel?.secondGuideButton
        } else {
            guideModel?.guideButton
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        vm.guideLiveData.observe(owner, Observer {
            // 只自动填入一次
            if (pendingAutoPopulate && it.isAutoPopulated && it.guidePrice > 0) {
                pendingAutoPopulate = false
                vm.fillPriceLiveData.value = it.guidePrice
            }
            guideModel = it
            // With no description, only the chip is shown and the button is hidden.
            if (it?.guideDesc.isNullOrEmpty()) {
                binding.contentView.movementMethod = LinkMovementMethod.getInstance()
                // The single space is the character at index 0 that appendGuidePriceItemView
                // replaces with the chip.
                val builder = SpannableStringBuilder(" ")
                appendGuidePriceItemView(builder, false)
                binding.contentView.text = builder
                binding.buttonView.hide()
            } else {
                // 带链接的高亮文字显示下划线且不加粗
                it.highLightList?.forEach { item ->
                    if (!item.url.isNullOrEmpty()) {
                        item.isUnderlineText = true
                        item.boldText = false
                    }
                }
                // render may return null, which is why the steps below use safe calls on the
                // builder.
                val builder = binding.contentView.render(it.guideDesc, it.highLightList) { link, _ ->
                    if (!link.url.isNullOrEmpty()) {
                        RouterHelper.openUrlWithBundle(context, link.url, null)
                    }
                }
                try{
                    // A leading space is inserted so that the chip span over index 0..1 covers
                    // that space and not the first character of the description.
                    builder?.insert(0," ")
                    appendGuidePriceItemView(builder, true)
                    binding.contentView.setText(builder)
                    //插入info图标
                    if (!it.showLayerPriceHover?.showLayerPriceHoverDesc.isNullOrEmpty()) {
                        val infoImageView = IconFontTextView(context)
                        infoImageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(11).toFloat())
                        infoImageView.setTextColor(Color.parseColor("#7F7F8E"))
                        infoImageView.text = infoImageView.context.getString(R.string.du_icon_info)
                        // Two spaces are appended and the icon replaces the first of them. For
                        // example, a length of 10 becomes 12, and the span covers index 10,
                        // leaving one trailing space after the icon.
                        builder?.insert(builder.length, "  ")
                        builder?.setSpan(
                            ViewReplacementSpan(infoImageView),
                            builder.length-2,
                            builder.length-1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The text is set again because the icon span was added after the first
                        // setText.
                        binding.contentView.setText(builder)
                    }
                    // A tap anywhere on the text opens the hover dialog, but only when a hover
                    // description exists.
                    binding.contentView.setDefaultClickListener {
                        //弹窗
                        val hover = it.showLayerPriceHover
                        if (!hover?.showLayerPriceHoverDesc.isNullOrEmpty()) {
                            MallDialogFactory.createDialogWithTag(
                                context,
                                MallDialogBasicModel(
                                    title = hover?.showLayerPriceHoverTop,
                                    content = hover?.showLayerPriceHoverDesc,
                                    positiveContent = "我知道了"
                                )
                            )
                        }
                    }
                }catch (th: Throwable){
                    // Failures while building the spans are reported here, and the button below is
                    // still shown.
                    ThreadPoolManager.exceptionCallback?.invoke(th)
                }
                binding.buttonView.visibility = View.VISIBLE

                // Same label choice as updateGuideButton, applied to the freshly emitted model.
                binding.buttonView.text = if (it.guideType == 301) {
                    if (vm.isJoinActivity) {
                        it.secondGuideButton
                    } else {
                        it.guideButton
                    }
                } else {
                    it.guideButton
                }
                binding.buttonView.setDefaultClickListener {
                    TradeSensorTracker.trackSellBlockClickActivity(
                        it.bidGuideStrategy.toSafeString(),
                        it.guideDesc ?: "",
                        vm.bidParams.skuId,
                        "",
                        "",
                        "",
                        it.guideButton ?: "",
                        "",
                        vm.bidParams.from,
                        vm.bidParams.subjectId ?: 0,
                        vm.bidParams.subjectType ?: "",
                        it.guidePrice.toSafeString()
                    )
                    // Types 2, 3, 4, 200 and 301 each have an action; any other type only gets the
                    // click tracked.
                    when (it.guideType) {
                        2 -> {
                            RouterHelper.openUrlWithBundle(context, it.jumpUrl, null)
                        }

                        3 -> {
                            vm.fillPriceLiveData.value = it.guidePrice
                        }

                        4 -> {
                            MallDialogFactory.createDialogWithTag(
                                context,
                                MallDialogBasicModel(
                                    content = it.guideDesc,
                                    positiveContent = "知道了"
                                )
                            )
                        }


                        200 -> {
                            // Nothing is requested when no hosting activity is found. The reply is
                            // handled by PriceGuideReduceCallback with that activity and this
                            // view.
                            findActivity()?.let {
                                SellerCommonFacade.getReduceGuide(
                                    vm.bidParams.skuId,
                                    vm.spuId,
                                    PriceGuideReduceCallback(it, this)
                                )
                            }


                        }
                        //打开/关闭活动开关
                        301 -> {
                            // Joining fills the activity price from the current bid model, which
                            // is null when it has no activity info. Leaving does not change the
                            // filled price.
                            vm.isJoinActivity = !vm.isJoinActivity
                            if (vm.isJoinActivity) {
                                vm.fillPriceLiveData.value = vm.bidModelLiveData.value?.activityInfo?.activityPrice
                                ActivityJoinedToast.show(context)
                            }
                            updateGuideButton()
                        }
                        else -> {}
                    }
                }
            }
            // Runs for both branches, including the one without a description.
            onBidExposure()
        })
        // Relabels the button whenever the join text changes, without rebuilding the guide text.
        vm.activityJoinText.observe(owner, Observer {
            updateGuideButton()
        })
    }


    /**
     * Replaces index 0..1 of the builder with a chip view. The builder therefore needs at least
     * one character; flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE. match is true when a guide
     * description follows the chip.
     */
    private fun appendGuidePriceItemView(builder: SpannableStringBuilder?, match: Boolean) {

        val guidePriceItemView = BidGuidePriceItemView(context)
        guidePriceItemView.bindPriceWithSales(priceModel, showSalesTrends, match)
        builder?.setSpan(ViewReplacementSpan(guidePriceItemView), 0, 1, 33)

        if (showSalesTrends) {
            // The chip becomes clickable only when sales trends are shown. A tap tracks the click
            // and opens the recent-sales page for this spu and sku.
            builder?.appendClickSpan(0, 1) {
                SensorTracker.track(
                    "trade_sell_block_click",
                    "572",
                    "9211",
                    ArrayMap<String, Any>(8).apply {
                        put("sku_id", vm.bidParams.skuId)
                        put("spu_id", vm.spuId.longOrZero())
                        put("source_name", vm.bidParams.from)
                        // 1 when the view model reports a first price, otherwise 0.
                        put("block_content_type", if (vm.isFirstPrice()) 1 else 0)
                        put("page_type", "")
                    }
                )

                MallRouteNavigator.openRecentSale(
                    context,
                    vm.spuId.longOrZero(),
                    vm.bidParams.skuId
                )
            }
        }
    }

    /**
     * Stores the first SKU price entry and the sales-trends flag, then writes "title ¥price" as
     * interim text. A null or non-positive price shows as "--", so a price of 0 gives "title ¥--".
     * The next guide render replaces this text.
     */
    override fun onSellerBidChanged(cost: SellerBidModel?) {
        priceModel = cost?.spuBasicDTO?.skuPriceDto?.skuPriceList?.firstOrNull()
        showSalesTrends = cost?.spuBasicDTO?.skuPriceDto?.showSalesTrends == true
        ViewHelper.concatAndSetText(priceModel?.title, " ¥", if ((priceModel?.price ?: 0L) <= 0L) "--" else priceModel?.price.formatMoneyNullable(), binding.contentView)
    }

    override fun onBidExposure() {
        val bidGuideModel = vm.guideLiveData.value
        // Guide exposure is sent only when a description exists, matching the branch that shows
        // the button.
        if (!bidGuideModel?.guideDesc.isNullOrEmpty()) {
            TradeSensorTracker.trackBlockExposureActivity(
                bidGuideModel?.bidGuideStrategy.toSafeString(),
                bidGuideModel?.guideDesc ?: "",
                vm.bidParams.skuId,
                "",
                "",
                "",
                bidGuideModel?.guideButton ?: "",
                "",
                vm.bidParams.from,
                vm.bidParams.subjectId ?: 0,
                vm.bidParams.subjectType ?: "",
                bidGuideModel?.guidePrice.toSafeString(),
                ""
            )
        }
        // The sales-trends exposure is independent of the guide and fires whenever the chip is
        // shown.
        if (showSalesTrends) {
            SensorTracker.track(
                "trade_sell_block_exposure",
                "572",
                "9211",
                ArrayMap<String, Any>(8).apply {
                    put("sku_id", vm.bidParams.skuId)
                    put("spu_id", vm.spuId.longOrZero())
                    put("source_name", vm.bidParams.from)
                    put("page_type", "")
                }
            )
        }
    }

    companion object {

        const val ZERO = 0
    }
}
