/*
 * Shows a batch-bid SKU card section with the lowest sell price and a bid guide panel, and applies
 * the guide choices a seller makes. createBinding inflates the layout into binding, and onCreate
 * then observes the SKU view model's sku, event and guide streams, so binding must exist before
 * any of them fire. Each guide emission redraws the panel, stores the model in guideModel,
 * restarts exposure and may fill the guide price once. handleGuide, also called from
 * HyperlinkClickHandler, branches on guideType to set the guide price, join or leave an activity,
 * show a dialog, open a link or fetch a reduce guide. onExposureChanged reports the current advice
 * guide to tracking.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ViewHandler
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper
import com.torveria.duapp.modules.du_mall_common.api.SellerCommonFacade
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.noback.model.PriceDtoModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.seller.ActivityJoinedToast
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuGuideV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import app.router.RouterHelper
import trade.sensor.TradeSensorTracker
import kotlin.jvm.JvmOverloads

class BatchBidSkuGuideViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {
    /**
     * Set only by createBinding; every other access force-unwraps it, so createBinding must run
     * before onCreate's observers or handleGuide fire.
     */
    internal var binding: LayoutBatchBidSkuGuideV2Binding? = null
    /**
     * First entry of the latest SKU price list, or null when the list is empty or missing; passed
     * to the lowest-price view.
     */
    private var lowestPrice: PriceDtoModel? = null
    /**
     * Latest guide emission, kept so handleGuide and HyperlinkClickHandler can compare against or
     * rewrite the shown advice guide.
     */
    internal var guideModel: SellerBidGuideModel? = null

    /** 是否允许自动填充指导价（一次性，首次自动填充后关闭） */
    private var pendingAutoPrice: Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflated detached, whatever attachToParent says.
        binding = LayoutBatchBidSkuGuideV2Binding.inflate(inflater, parent, false)
        return binding!!
    }

    override fun onExposureChanged() {
        // Reads the guide's current value at exposure time; missing text and id fields fall back
        // to empty strings.
        val adviceGuide = skuViewModel?.guideLiveData?.getValue()?.newGuideInfo?.adviceGuide
        TradeSensorTracker.trackBlockExposureActivity(
            toSafeString(adviceGuide?.adviceTypes),
            adviceGuide?.adviceText ?: "",
            skuViewModel?.getSkuId() ?: "",
            NumberUtils.longOrZero(skuViewModel?.getSpuId()),
            adviceGuide?.activityInfo?.activityType ?: "",
            adviceGuide?.activityInfo?.activityId ?: "",
            adviceGuide?.buttonName ?: "",
            adviceGuide?.adviceGuideLabelGroupBySensorPoint ?: "",
            viewModel.getSourceName(),
            viewModel.getBiddingType(),
            viewModel.sellerBiddingNo,
            NumberUtils.longOrZero(adviceGuide?.advicePrice),
            adviceGuide?.activityInfo?.activityId ?: ""
        )
        // A second exposure event is sent only when the SKU shows a sales trend, matching the
        // clickable lowest-price state below.
        if (skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.showSalesTrends == true) {
            TradeSensorTracker.trackBlockExposureNoPrice(
                NumberUtils.longOrZero(skuViewModel?.getSkuId()),
                NumberUtils.longOrZero(viewModel.spuId),
                viewModel.getSourceName()
            )
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        skuViewModel?.skuLiveData?.observe(owner) { skuModel ->
            lowestPrice = skuModel?.spuBasicDTO?.skuPriceDto?.skuPriceList?.firstOrNull()
            // The trend flag comes from skuBiddingInfoModel, not from the emitted skuModel, so it
            // reflects whatever that field holds when the emission arrives.
            val hasPriceTrend =
                skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.showSalesTrends == true
            binding!!.lowestSellPrice.bindPrice(lowestPrice, hasPriceTrend)
            if (hasPriceTrend) {
                // The click logs a tracking event and then opens recent sales for this SKU under
                // the confirm model's spu id.
                binding!!.lowestSellPrice.setDefaultClickListener {
                    val params = DialogParamHelper.buildParamMap(
                        8,
                        "sku_id", NumberUtils.longOrZero(skuViewModel?.getSkuId()),
                        "spu_id", NumberUtils.longOrZero(viewModel.spuId)
                    )
                    params.put("source_name", viewModel.getSourceName())
                    params.put("block_content_type", if (viewModel.hasUnifiedBid()) 1 else 0)
                    params.put("page_type", "")
                    SensorTracker.track("trade_sell_block_click", "572", "9211", params)
                    MallRouteNavigator.openRecentSale(
                        context,
                        NumberUtils.longOrZero(viewModel.confirmModel.value?.spuInfo?.spuId),
                        NumberUtils.longOrZero(skuViewModel?.getSkuId()),
                    )
                }
            }
        }
        // Any event on the bus only refreshes the button text from isSpecialActivity.
        skuViewModel?.eventBus?.observe(owner) {
            refreshBidState(this)
        }
        skuViewModel?.guideLiveData?.observe(owner) { model ->
            // 首次到达且需要自动填充时，填入指导价
            if (pendingAutoPrice && model.isAutoPopulated && model.guidePrice > 0L) {
                pendingAutoPrice = false
                skuViewModel?.guidePriceLiveData?.value = model.guidePrice
            }
            guideModel = model
            val adviceGuideHover = model.newGuideInfo?.adviceGuideHover
            val hoverGuideList = adviceGuideHover?.guideList
            binding!!.bidGuideView.updateInfo(
                model.newGuideInfo,
                skuViewModel?.isSpecialActivity
            )
            // Re-registered on every emission so the listener uses this emission's hover list.
            binding!!.bidGuideView.setOnBidGuideInfoListener(
                GuideInfoListener(this@BatchBidSkuGuideViewV3, hoverGuideList, model.newGuideInfo)
            )
            // Exposure is restarted on every guide emission, after the panel shows the new data.
            viewExposureHelper.startExposure(true)

            // 建议价格变更提示
            val newAdvice = model.newGuideInfo?.adviceGuide?.advicePrice ?: 0L
            // Example: current guide price 500 and new advice 480 shows the toast; if either is 0
            // or both are 480 nothing is shown.
            val currentPrice = viewModel.getGuidePrice()
            if (currentPrice > 0L && newAdvice > 0L && currentPrice != newAdvice) {
                ToastUtils.showToast("建议价发生变化，请关注最新建议价")
            }
        }
    }

    companion object {
        /**
         * Redraws only the guide button text from the SKU's isSpecialActivity flag.
         */
        fun refreshBidState(view: BatchBidSkuGuideViewV3) {
            view.binding!!.bidGuideView.updateButtonText(view.skuViewModel?.isSpecialActivity)
        }

        @JvmStatic
        fun handleGuide(
            view: BatchBidSkuGuideViewV3,
            guideInfo: AdviceGuideModel?
        ) {
            // A null guide and any guideType without a branch below do nothing.
            guideInfo ?: return
            when (guideInfo.guideType) {
                // Fills the advice price and drops any joined activity, then redraws the button.
                3 -> {
                    view.skuViewModel?.guidePriceLiveData?.value = guideInfo.advicePrice
                    view.skuViewModel?.isSpecialActivity = false
                    view.skuViewModel?.activityInfoCache = null
                    refreshBidState(view)
                }

                // Shows adviceText in a dialog with a single acknowledge button; no state changes.
                4 -> {
                    MallDialogFactory.createDialogWithTag(
                        view.context, MallDialogBasicModel(
                            positiveContent = "知道了",
                            content = guideInfo.adviceText
                        )
                    )
                }

                2 -> {
                    RouterHelper.openUrlWithBundle(view.context, guideInfo.jumpUrl, null)
                }

                // Needs a host activity for the request handler; with none found nothing is sent.
                // Only a non-null reduce guide is applied, and that happens asynchronously.
                200 -> {
                    view.findActivity()?.let { activity ->
                        SellerCommonFacade.getReduceGuide(
                            view.skuViewModel?.getSkuId(),
                            view.viewModel.confirmModel.value?.spuInfo?.spuId,
                            object : ViewHandler<SellerReduceGuideModel>(activity) {
                                override fun onSuccess(reduceGuide: SellerReduceGuideModel?) {
                                    if (reduceGuide != null) {
                                        ReduceGuidePriceUpdater(view, reduceGuide).invoke()
                                    }

                                }
                            })
                    }
                }

                // Toggles activity participation: tapping the joined activity again leaves it,
                // otherwise the card joins unless a sibling card is already joined.
                301 -> {
                    if (view.skuViewModel?.isSpecialActivity == true &&
                        view.skuViewModel?.activityInfoCache?.activityId == guideInfo.activityInfo?.activityId
                    ) {
                        // 再次点击同一活动：取消参与
                        view.skuViewModel?.isSpecialActivity = false
                        view.skuViewModel?.activityInfoCache = null
                    } else if (view.viewModel.skuViewModels.any {
                            it.isSpecialActivity && it.skuKey != view.skuViewModel?.skuKey && it.getSkuId() == view.skuViewModel?.getSkuId()
                        }
                    ) {
                        // 同一 sku 已有其他卡片参与活动
                        ToastUtils.showToast(guideInfo.activityInfo?.skuPopupMessage?.content)
                    } else {
                        // Joining sets the guide price to the activity price and caches the
                        // activity so the next tap on the same id leaves it.
                        view.skuViewModel?.isSpecialActivity = true
                        view.skuViewModel?.activityInfoCache = guideInfo.activityInfo
                        view.skuViewModel?.guidePriceLiveData?.value =
                            guideInfo.activityInfo?.activityPrice
                        ActivityJoinedToast.show(view.context)
                    }
                    // The button follows isSpecialActivity only when the tapped activity is the
                    // one on the shown advice guide; otherwise it is drawn as not joined. Two null
                    // ids also count as equal.
                    if (guideInfo.activityInfo?.activityId == view.guideModel?.newGuideInfo?.adviceGuide?.activityInfo?.activityId) {
                        refreshBidState(view)
                    } else {
                        view.binding!!.bidGuideView.updateButtonText(false)
                    }


                }
            }

        }
    }
}
