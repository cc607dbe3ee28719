/*
 * Shows the bid price guide and a lowest-price/sales-trend item on the seller bid page, driven by
 * the shared vm. onSellerBidChanged binds the first SKU price and, when sales trends are on, a
 * click that tracks and opens recent sales. onCreate observes vm.guideLiveData: each guide is
 * stored in sellerBidGuide, redrawn in bidGuideCommonView, wired to a GuideClickListener, compared
 * with the last advised price and reported for exposure. The companion's handleGuide acts on a
 * guide's guideType and changes vm state (fillPriceLiveData, isJoinActivity, joinActivityInfo),
 * and refreshActivityState keeps the button text in line with isJoinActivity. viewBinding is set
 * only in createViewBinding and is read with !!, so every other method needs it inflated first.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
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
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidGuideV4Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import app.router.RouterHelper
import sensor.DuTradeSensor

class BidPriceGuideViewV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    var lowestPrice: PriceDtoModel? = null
    var showSalesTrends: Boolean = false
    var viewBinding: LayoutNewBidGuideV4Binding? = null
    var sellerBidGuide: SellerBidGuideModel? = null

    /**
     * One-shot flag. After the first auto-fill it is cleared, so later guide emissions never fill
     * the price again, even if they are marked auto-populated.
     */
    var pendingAutoPopulate = true

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflates with attachToParent false whatever the argument says, and keeps the binding for
        // the !! reads elsewhere.
        return LayoutNewBidGuideV4Binding.inflate(inflater, parent, false).also {
            viewBinding = it
        }
    }

    override fun onSellerBidChanged(sellerBid: SellerBidModel?) {
        // Takes the first SKU price entry; a null or empty list gives null.
        lowestPrice = sellerBid?.spuBasicDTO?.skuPriceDto?.skuPriceList?.firstOrNull()
        // The == true comparison turns a null flag into false.
        showSalesTrends = sellerBid?.spuBasicDTO?.skuPriceDto?.showSalesTrends == true
        viewBinding!!.recommendItemView.bindPrice(lowestPrice, showSalesTrends)
        if (showSalesTrends) {
            // Sends a click event, with block_content_type 1 when vm.isFirstPrice() and 0
            // otherwise, and then opens recent sales for this spu/sku.
            viewBinding!!.recommendItemView.setDefaultClickListener {
                val map = DialogParamHelper.buildParamMap(
                    8,
                    "sku_id", vm.bidParams.skuId,
                    "spu_id", vm.spuId.longOrZero()
                )
                map.put("source_name", vm.bidParams.from)
                map.put("block_content_type", if (vm.isFirstPrice()) 1 else 0)
                map.put("page_type", "")
                SensorTracker.track("trade_sell_block_click", "572", "9211", map)
                MallRouteNavigator.openRecentSale(context, vm.spuId.longOrZero(), vm.bidParams.skuId)
            }
        } else {
            // Clears any listener set earlier, so the item stops reacting once sales trends turn
            // off.
            viewBinding!!.recommendItemView.setOnClickListener(null)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        vm.guideLiveData.observe(owner, Observer { bidGuide ->
            if (pendingAutoPopulate && bidGuide.isAutoPopulated && bidGuide.guidePrice > 0) {
                pendingAutoPopulate = false
                vm.fillPriceLiveData.value = bidGuide.guidePrice
            }
            // Stored before the redraw so that handleGuide's activity-id comparison sees the
            // current guide.
            sellerBidGuide = bidGuide
            val guideHover = bidGuide.newGuideInfo?.adviceGuideHover?.guideList
            viewBinding!!.bidGuideCommonView.updateInfo(bidGuide.newGuideInfo, vm.isJoinActivity)
            viewBinding!!.bidGuideCommonView.setOnBidGuideInfoListener(
                GuideClickListener(
                    this,
                    guideHover,
                    bidGuide
                )
            )
            viewExposureHelper.startExposure(true)

            // Missing prices count as 0. For example, last 19900 and new 20900 shows the toast. A
            // first emission (last 0) or a guide without a price (new 0) shows none.
            val newPrice = bidGuide.newGuideInfo?.adviceGuide?.advicePrice ?: 0L
            val lasePrice = vm.pageParams.lastAdvicePrice ?: 0L
            if (lasePrice > 0 && newPrice > 0 && lasePrice != newPrice) {
                ToastUtils.showToast("建议价发生变化，请关注最新建议价")
            }
            // Saved even when it is 0, so a guide without a price resets the comparison for the
            // next one.
            vm.pageParams.lastAdvicePrice = newPrice
            onBidExposure()
        })
        // The text value is ignored; any change only re-syncs the button text.
        vm.activityJoinText.observe(owner, Observer {
            refreshActivityState(this)
        })
    }

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun handleGuide(v: BidPriceGuideViewV4, guide: AdviceGuideModel?) {
            // A null guide, or any guideType not listed below, does nothing.
            if (guide == null) return
            when (guide.guideType) {
                // Open the guide's jump link
                2 -> {
                    RouterHelper.openUrlWithBundle(v.context, guide.jumpUrl, null)
                }

                // Fill in the advised price and leave any joined activity
                3 -> {
                    // Filling the advised price also drops any joined activity, so the button goes
                    // back to its not-joined state.
                    v.vm.fillPriceLiveData.value = guide.advicePrice
                    v.vm.isJoinActivity = false
                    v.vm.joinActivityInfo = null
                    refreshActivityState(v)
                }

                // Show the advice text in a dialog
                4 -> {
                    MallDialogFactory.createDialogWithTag(
                        v.context,
                        MallDialogBasicModel(
                            content = guide.adviceText,
                            positiveContent = "知道了"
                        )
                    )
                }

                // Request the price reduction guide
                200 -> {
                    // The request is made only when the view can find its activity; otherwise the
                    // tap does nothing.
                    v.findActivity()?.let {
                        SellerCommonFacade.getReduceGuide(
                            v.vm.bidParams.skuId,
                            v.vm.spuId,
                            ReduceGuideCallbackV4(it, v)
                        )
                    }
                }

                // Toggle joining the guide's activity
                301 -> {
                    // Toggle by activity id. If this activity is already joined, it is left. If
                    // none or another one is joined, this one is joined, its activity price is
                    // filled in and a toast is shown.
                    if (v.vm.isJoinActivity && v.vm.joinActivityInfo?.activityId == guide?.activityInfo?.activityId) {
                        v.vm.isJoinActivity = false
                        v.vm.joinActivityInfo = null
                    } else {
                        v.vm.isJoinActivity = true
                        v.vm.joinActivityInfo = guide?.activityInfo
                        v.vm.fillPriceLiveData.value = guide?.activityInfo?.activityPrice
                        ActivityJoinedToast.show(v.context)
                    }
                    // When the tapped activity is the one in the current advice guide, the button
                    // follows isJoinActivity; otherwise it is shown as not joined.
                    if (guide?.activityInfo?.activityId == v.sellerBidGuide?.newGuideInfo?.adviceGuide?.activityInfo?.activityId) {
                        refreshActivityState(v)
                    } else {
                        v.viewBinding!!.bidGuideCommonView.updateButtonText(false)
                    }
                }
            }
        }

        @JvmStatic
        fun refreshActivityState(v: BidPriceGuideViewV4) {
            if (v.vm.isJoinActivity) {
                v.viewBinding!!.bidGuideCommonView.updateButtonText(true)
            } else {
                v.viewBinding!!.bidGuideCommonView.updateButtonText(false)
            }
        }
    }

    override fun onBidExposure() {
        // Reads the live data value rather than sellerBidGuide, which the hyperlink callback can
        // replace with a filtered copy.
        val adviceGuideModel = vm.guideLiveData.value?.newGuideInfo?.adviceGuide
        // The guide exposure fires only when advice text is present; the sales-trend exposure
        // below does not depend on it.
        if (!adviceGuideModel?.adviceText.isNullOrEmpty()) {
            DuTradeSensor.duTradeSellBlockExposureActivity(
                adviceType = adviceGuideModel?.adviceTypes.toSafeString(),
                adviceText = adviceGuideModel?.adviceText.orEmpty(),
                typeId = vm.bidParams.skuId,
                spuId = vm.spuId.longOrZero(),
                activityType = adviceGuideModel?.activityInfo?.activityType.orEmpty(),
                activityId = adviceGuideModel?.activityInfo?.activityId.orEmpty(),
                adviceButton = adviceGuideModel?.buttonName.orEmpty(),
                adviceTrend = adviceGuideModel?.adviceGuideLabelGroupBySensorPoint.orEmpty(),
                source = vm.bidParams.from,
                router = vm.pageParams.router,
                reference = vm.pageParams.reference.orEmpty(),
                adviceSalePrice = adviceGuideModel?.advicePrice.toSafeString(),
                adviceGuideId = adviceGuideModel?.activityInfo?.activityId.orEmpty(),
            )
        }
        // The sales-trend exposure is sent only when the item was bound with trends shown.
        if (!showSalesTrends) return
        val map = DialogParamHelper.buildParamMap(
            8,
            "sku_id", vm.bidParams.skuId,
            "spu_id", vm.spuId.longOrZero()
        )
        map.put("source_name", vm.bidParams.from)
        map.put("page_type", "")
        SensorTracker.track("trade_sell_block_exposure", "572", "9211", map)
    }
}
