/*
 * Renders one sku card row in batch bidding: the sku's current price, a recommended-bid
 * description, and an action button whose taps it handles. onCreate subscribes to three streams on
 * the sku view model. Sku updates fill priceModel and show a plain price line; guide updates
 * rebuild the text with an inline price view and set up the button; event bus signals relabel the
 * button. The price view and the info icon sit inside the text by replacing placeholder spaces
 * with ViewReplacementSpan, and onExposureChanged reports exposure tracking.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.formatMoneyNullable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper
import com.torveria.duapp.modules.du_mall_common.api.SellerCommonFacade
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ViewReplacementSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendClickSpan
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PriceDtoModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.seller.ActivityJoinedToast
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_mall_common.utils.render
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuGuideBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidGuidePriceItemView
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import app.display.ScreenUtils
import app.router.RouterHelper
import trade.sensor.TradeSensorTracker

/**
 * 批量竞价 推荐出价View
 */
class BatchBidSkuGuideViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {

    /**
     * Set only inside createBinding and read by every observer, so it must be assigned before any
     * live data emits.
     */
    private lateinit var binding: LayoutBatchBidSkuGuideBinding
    /**
     * First entry of the latest sku's price list. appendGuidePriceItemView reads it, so the inline
     * price view shows whatever sku update arrived last, or null if the guide arrives first.
     */
    private var priceModel: PriceDtoModel? = null
    /**
     * Last guide received, kept so refreshGuideButton can relabel the button outside the guide
     * observer.
     */
    private var guideModel: SellerBidGuideModel? = null
    /** 是否需要在首次获取到guidePrice后自动填充到价格输入框 */
    private var autoPopulatePending = true

    /**
     * Builds the binding by hand. The attachToParent argument is ignored and the view is never
     * attached. tvButton is looked up first, then tvContent, and missingId records which lookup
     * failed so the exception names that view.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(2131493806, parent, false)
        var missingId = R.id.tvButton
        val tvButton = ViewBindings.findChildViewById<TextView>(view, R.id.tvButton)
        if (tvButton != null) {
            missingId = R.id.tvContent
            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
            if (tvContent != null) {
                // The binding is stored in the field as well as returned, so the observers can
                // reach it later.
                return LayoutBatchBidSkuGuideBinding(view as ConstraintLayout, tvButton, tvContent).also { binding = it }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Fields missing from the guide or sku fall back to empty strings or zero before the block
     * exposure event is sent, so tracking still fires with a null skuViewModel.
     */
    override fun onExposureChanged() {
        //推荐出价曝光埋点
        skuViewModel.let {
            val guideStrategy = it?.guideLiveData?.value?.bidGuideStrategy.toSafeString()
            val guideDesc = it?.guideLiveData?.value?.guideDesc.orEmpty()
            val skuId: Any = it?.getSkuId() ?: ""
            val nextPriceSkuId = ""
            val lastActivityId = ""
            val buttonType = it?.guideLiveData?.value?.guideButton.orEmpty()
            val guidePrice = it?.guideLiveData?.value?.guidePrice.longOrZero()
            val bidType = viewModel.getBiddingType()
            TradeSensorTracker.trackBlockExposureActivity(
                guideStrategy,
                guideDesc,
                skuId,
                "",
                nextPriceSkuId,
                lastActivityId,
                buttonType,
                "",
                viewModel.getSourceName(),
                bidType,
                viewModel.sellerBiddingNo,
                guidePrice,
                ""
            )
            //销售趋势曝光
            skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.let { skuPriceDto ->
                if (skuPriceDto.showSalesTrends) {
                    // The sales-trend exposure is sent only when the sku price data enables sales
                    // trends, the same flag that decides whether the inline price view becomes
                    // clickable.
                    TradeSensorTracker.trackBlockExposureNoPrice(
                        skuViewModel?.getSkuId().longOrZero(),
                        viewModel.spuId.longOrZero(),
                        viewModel.getSourceName()
                    )
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        //监听view数据变更
        skuViewModel?.skuLiveData?.observe(owner, Observer<BatchBidSkuModel?> { skuModel ->
            priceModel = skuModel?.spuBasicDTO?.skuPriceDto?.skuPriceList?.firstOrNull()
            // Builds "title ¥ price". A null or non-positive price shows "--", so a price of 0
            // gives "title ¥--".
            ViewHelper.concatAndSetText(
                priceModel?.title,
                " ¥",
                if ((priceModel?.price ?: 0L) <= 0L) "--" else formatMoneyNullable(price = priceModel?.price),
                binding.tvContent
            )
        })
        // Any event, whatever its payload, only re-evaluates the button label against the current
        // isSpecialActivity flag.
        skuViewModel?.eventBus?.observe(owner, Observer<Any> {
            refreshGuideButton()
        })
        skuViewModel?.guideLiveData?.observe(
            owner,
            Observer<SellerBidGuideModel> { guideModel ->
                // 推荐价自动填充到出价输入框（guidePrice>0 时生效）
                if (autoPopulatePending && guideModel.isAutoPopulated && guideModel.guidePrice > 0) {
                    // Clearing the flag makes auto-fill one-shot. Only the first guide with
                    // isAutoPopulated and a positive guidePrice pushes its price, and later guides
                    // leave the input as it is.
                    autoPopulatePending = false
                    skuViewModel?.guidePriceLiveData?.value = guideModel.guidePrice
                }
                // Stored before rendering so an event bus refresh uses this guide even if
                // rendering below throws.
                this.guideModel = guideModel
                // With no description, the text is just the placeholder space turned into the
                // price view without brackets, and the button is hidden. Exposure tracking is not
                // started in this branch.
                if (guideModel.guideDesc.isNullOrEmpty()) {
                    binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                    val ssb = SpannableStringBuilder(" ")
                    appendGuidePriceItemView(ssb, false)
                    binding.tvContent.text = ssb
                    binding.tvButton.hideView()
                } else {
                    // Highlights that carry a url are drawn underlined and not bold, so links look
                    // different from plain highlights.
                    guideModel.highLightList?.forEach {
                        if (!it.url.isNullOrEmpty()) {
                            it.isUnderlineText = true
                            it.boldText = false
                        }
                    }
                    val ssb = binding.tvContent.render(
                        text = guideModel.guideDesc,
                        list = guideModel.highLightList,
                        onUrlClick = { highlightText: TextHyperlinkModel, realUrl: String ->
                            if (!highlightText.url.isNullOrEmpty()) {
                                RouterHelper.openUrl(context, highlightText.url, null)
                            }
                        }
                    )
                    try {
                        // The leading space is the placeholder that appendGuidePriceItemView
                        // replaces at range 0..1. Without it, the first character of the
                        // description would be covered.
                        ssb?.insert(0, " ")
                        appendGuidePriceItemView(ssb, true)

                        binding.tvContent.text = ssb

                        val showLayerPriceHoverDesc = guideModel.showLayerPriceHover?.showLayerPriceHoverDesc
                        if (!showLayerPriceHoverDesc.isNullOrEmpty()) {
                            val tvIcon = IconFontTextView(context).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(11).toFloat())
                                setTextColor(Color.parseColor("#7F7F8E"))
                                text = context.getString(2131757374)
                            }
                            // Two spaces are appended and the icon replaces the first one. For
                            // example, a text of length 10 grows to 12, the span covers index 10
                            // to 11, and a trailing space is left after the icon.
                            ssb?.insert(ssb.length, "  ")
                            ssb?.setSpan(ViewReplacementSpan(tvIcon), ssb.length - 2, ssb.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            binding.tvContent.text = ssb
                        }

                        // The click listener covers the whole text view but opens the hover dialog
                        // only when a hover description exists. It is installed even when no icon
                        // was added.
                        binding.tvContent.setDefaultClickListener {
                            val hoverDesc = guideModel.showLayerPriceHover?.showLayerPriceHoverDesc
                            if (!hoverDesc.isNullOrEmpty()) {
                                MallDialogFactory.show(
                                    context, MallDialogBasicModel(
                                        title = guideModel.showLayerPriceHover?.showLayerPriceHoverTop,
                                        content = guideModel.showLayerPriceHover?.showLayerPriceHoverDesc,
                                        positiveContent = "我知道了",
                                    )
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        // Any failure while building spans is passed to the thread pool's
                        // exception callback instead of propagating, so the button setup below
                        // still runs. The text may then keep an earlier, partial assignment.
                        ThreadPoolManager.exceptionCallback?.invoke(e)
                    }

                    binding.tvButton.visibility = View.VISIBLE
                    // Same rule as refreshGuideButton, except that here a null skuViewModel gives
                    // a null label for type 301, while refreshGuideButton falls back to
                    // guideButton.
                    binding.tvButton.text = when {
                        guideModel.guideType == 301 -> skuViewModel?.let {
                            if (it.isSpecialActivity) guideModel.secondGuideButton
                            else guideModel.guideButton
                        }

                        else -> guideModel.guideButton
                    }

                    binding.tvButton.setDefaultClickListener {
                        // The click is tracked with the primary guideButton text even when the
                        // label on screen is secondGuideButton.
                        TradeSensorTracker.trackSellBlockClickActivity(
                            guideModel.bidGuideStrategy.toSafeString(),
                            guideModel.guideDesc.orEmpty(),
                            skuViewModel?.getSkuId() ?: "",
                            "",
                            "",
                            "",
                            guideModel.guideButton.orEmpty(),
                            "",
                            viewModel.getSourceName(),
                            viewModel.getBiddingType(),
                            viewModel.sellerBiddingNo,
                            guideModel.guidePrice.toSafeString()
                        )
                        // Types not listed here only produce the tracking event.
                        when (guideModel.guideType) {
                            2 -> {
                                RouterHelper.openUrl(context, guideModel.jumpUrl, null)
                            }
                            3 -> {
                                //将推荐价填充到出价输入框
                                skuViewModel?.guidePriceLiveData?.value = guideModel.guidePrice
                            }
                            4 -> {
                                MallDialogFactory.show(
                                    context, MallDialogBasicModel(
                                        content = guideModel.guideDesc,
                                        positiveContent = "知道了"
                                    )
                                )
                            }
                            // Runs only when the view can resolve its activity. The result is
                            // handled by ReduceGuideDialogCallback, which is given this view.
                            200 -> {
                                // 请求降价引导
                                findActivity()?.let { activity ->
                                    SellerCommonFacade.getReduceGuide(
                                        skuViewModel?.getSkuId(),
                                        viewModel.confirmModel.value?.spuInfo?.spuId,
                                        ReduceGuideDialogCallback(activity, this@BatchBidSkuGuideViewV2)
                                    )
                                }
                            }
                            // Toggles the special activity. Turning it off only clears the flag.
                            // Turning it on first checks the other cards: if another card with the
                            // same sku id but a different skuKey has already joined, a popup
                            // message is shown as a toast and nothing changes. For example, cards
                            // A and B share a sku id and A has joined, so tapping B only shows the
                            // toast.
                            301 -> {
                                if (skuViewModel?.isSpecialActivity == true) {
                                    skuViewModel?.isSpecialActivity = false
                                } else {
                                    val isSkuFound = viewModel.skuViewModels.any {
                                        it.isSpecialActivity && it.skuKey != skuViewModel?.skuKey && it.getSkuId() == skuViewModel?.getSkuId()
                                    }
                                    if (isSkuFound) {
                                        ToastUtils.showToast(skuViewModel?.skuModel?.activityInfo?.skuPopupMessage?.content)
                                    } else {
                                        skuViewModel?.isSpecialActivity = true
                                        //联动修改当前输出价格
                                        skuViewModel?.guidePriceLiveData?.value = skuBiddingInfoModel?.activityInfo?.activityPrice
                                        ActivityJoinedToast.show(context)
                                    }
                                }
                                // Called on both paths so the label switches between guideButton
                                // and secondGuideButton right away.
                                refreshGuideButton()
                            }
                        }
                    }
                    // Exposure restarts on every guide update that has a description.
                    viewExposureHelper.startExposure(true)
                }
            })
    }

    /**
     * Shows secondGuideButton only while the sku is in the special activity and the stored guide
     * is type 301; every other case shows guideButton.
     */
    private fun refreshGuideButton() {
        binding.tvButton.text = when {
            skuViewModel?.isSpecialActivity == true && guideModel?.guideType == 301 -> guideModel?.secondGuideButton
            else -> guideModel?.guideButton
        }
    }

    /**
     * Precondition: the first character of ssb is a placeholder. The price view replaces range
     * 0..1, with brackets when it follows a description. A null ssb leaves the view created but
     * not attached.
     */
    private fun appendGuidePriceItemView(ssb: SpannableStringBuilder?, brackets: Boolean) {
        val ssbHead = BidGuidePriceItemView(context)
            .also {
                it.bindPriceWithSales(
                    priceModel,
                    skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.showSalesTrends == true,
                    brackets
                )
            }
        ssb?.setSpan(ViewReplacementSpan(ssbHead), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.showSalesTrends == true) {
            // The clickable span covers the same range as the price view, so tapping the embedded
            // price opens recent sales only when sales trends are shown.
            ssb?.appendClickSpan(0, 1) {
                val params = DialogParamHelper.buildParamMap(
                    8,
                    "sku_id", skuViewModel?.getSkuId().longOrZero(),
                    "spu_id", viewModel.spuId.longOrZero()
                )
                params["source_name"] = viewModel.getSourceName()
                // block_content_type is 1 when the view model reports a unified bid and 0
                // otherwise.
                params["block_content_type"] = if (viewModel.hasUnifiedBid()) 1 else 0
                params["page_type"] = ""
                SensorTracker.track("trade_sell_block_click", "572", "9211", params)
                // Navigation takes the spu id from confirmModel, while the tracking event uses
                // viewModel.spuId; missing ids become 0.
                MallRouteNavigator.openRecentSale(
                    context,
                    viewModel.confirmModel.value?.spuInfo?.spuId.longOrZero(),
                    skuViewModel?.getSkuId().longOrZero()
                )
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }

}
