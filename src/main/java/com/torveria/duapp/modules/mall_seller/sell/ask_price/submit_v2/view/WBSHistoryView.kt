/*
 * Shows a tip built from a prefix, a count and a suffix taken from the view model's carouselInfo,
 * and hides itself when the prefix or suffix is missing. The init block inflates the binding,
 * gives both tip texts a medium weight, registers a click tracker and observes modelLiveData. Each
 * model update fills the texts, picks a bitmap or gradient number view, stores it as stateListener
 * and calls its onSubmit. Resume and pause then forward onSubmit and onClose to that listener, but
 * only while this view is visible.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_common.product.channel.TypefaceHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callback2.Callback2
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsHistoryBinding

/**
 * 累计求购数量文案提示
 */
class WBSHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WBSBaseView(context, attrs, defStyleAttr), DefaultLifecycleObserver, Callback2 {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Replaced on every model update by the chosen number view, or null when that view is not a
     * WBSViewListener; the lifecycle callbacks only reach it through this field.
     */
    var stateListener: WBSViewListener? = null
    private val binding: LayoutWbsHistoryBinding
    /**
     * True until the first exposure event is sent; only the observer clears it and nothing sets it
     * back, so exposure is tracked once per view instance.
     */
    private var exposed = true

    init {
        binding = LayoutWbsHistoryBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvProguardTipsLeft.setWeightTypeface()
        binding.tvProguardTipsRight.setWeightTypeface()
        setDefaultClickListener {
            // The click does nothing when there is no model or no carouselInfo, so no click event
            // is sent without tip data.
            val model = this.viewModel.modelLiveData.value ?: return@setDefaultClickListener
            val carouselInfo = model.carouselInfo ?: return@setDefaultClickListener
            // The event title is the three parts joined with no separators: prefix "A", count 12
            // and suffix "B" give "A12B".
            val money = "${carouselInfo.last30DaysWantBuySummaryTipPrefix}${carouselInfo.last30DaysWantBuySummaryCount}${carouselInfo.last30DaysWantBuySummaryTipSuffix}"
            val mSelectedSku = this.viewModel.selectedSku.value
            // The selected SKU's id wins; the view model's own skuId is used only when no SKU is
            // selected or it has no id.
            val skuId = mSelectedSku?.skuInfo?.skuId ?: this.viewModel.skuId
            val spuId = this.viewModel.spuId
            val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", money, "sku_id")
            map.put("spu_id", spuId)
            map.put("block_content_type", "1")
            SensorTracker.track("trade_common_click", "49", "2117", map)
        }
        // The observer is tied to the lifecycle owner found for this view, so it stops with that
        // owner.
        this.viewModel.modelLiveData.observe(ViewLifecycleHelper.findLifecycleOwner(this)) { model ->
            val carouselInfo = model?.carouselInfo
            val last30DaysWantBuySummaryTipPrefix = carouselInfo?.last30DaysWantBuySummaryTipPrefix
            val last30DaysWantBuySummaryTipSuffix = carouselInfo?.last30DaysWantBuySummaryTipSuffix
            // Only carouselInfo, the prefix and the suffix are checked; the count is shown
            // whatever its value.
            if (carouselInfo == null ||
                last30DaysWantBuySummaryTipPrefix.isNullOrEmpty() ||
                last30DaysWantBuySummaryTipSuffix.isNullOrEmpty()
            ) {
                visibility = GONE
                return@observe
            }
            visibility = VISIBLE
            binding.tvProguardTipsLeft.text =
                last30DaysWantBuySummaryTipPrefix
            binding.tvProguardTipsRight.text =
                last30DaysWantBuySummaryTipSuffix
            val last30DaysWantBuySummaryBcImg2 = carouselInfo.last30DaysWantBuySummaryBcImg2
            // A non-empty last30DaysWantBuySummaryBcImg2 selects the bitmap number view; otherwise
            // the gradient one is used.
            val stvTipsNumber: FontText = if (!last30DaysWantBuySummaryBcImg2.isNullOrEmpty()) {
                binding.stvProguardTipsNumberBitmap
            } else {
                binding.stvProguardTipsNumberGradient
            }
            // With the safe cast, a number view that is not a WBSViewListener leaves stateListener
            // null, and the onSubmit call below is skipped.
            this@WBSHistoryView.stateListener = stvTipsNumber as? WBSViewListener
            when (stvTipsNumber) {
                is WBSShineBitmapTextView -> {
                    stvTipsNumber.visibility = VISIBLE
                    stvTipsNumber.text = carouselInfo.last30DaysWantBuySummaryCount.toString()
                }

                is WBSShineGradientTextView -> {
                    stvTipsNumber.visibility = VISIBLE
                    stvTipsNumber.text = carouselInfo.last30DaysWantBuySummaryCount.toString()
                }

                else -> {}
            }
            // Runs on every emission, not just the first, so the listener is told to start again
            // after each data change.
            this@WBSHistoryView.stateListener?.onSubmit()
            // Later emissions stop here, so only the first displayed tip is reported as exposed.
            if (!this@WBSHistoryView.exposed) return@observe
            this@WBSHistoryView.exposed = false
            val money = "${carouselInfo.last30DaysWantBuySummaryTipPrefix}${carouselInfo.last30DaysWantBuySummaryCount}${carouselInfo.last30DaysWantBuySummaryTipSuffix}"
            val mSelectedSku = this@WBSHistoryView.viewModel.selectedSku.value
            val skuId = mSelectedSku?.skuInfo?.skuId ?: this@WBSHistoryView.viewModel.skuId
            val spuId = this@WBSHistoryView.viewModel.spuId
            val fromPage = this@WBSHistoryView.viewModel.fromPage
            val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", money, "sku_id")
            map.put("spu_id", spuId)
            // Only the exposure event carries prior_page_source; the click event does not.
            map.put("prior_page_source", fromPage)
            map.put("block_content_type", "1")
            SensorTracker.track("trade_common_exposure", "49", "2117", map)
        }
    }

    private fun TextView.setWeightTypeface() {
        // The weight is applied only on API 28 and above; older devices keep the typeface from the
        // layout.
        if (Build.VERSION.SDK_INT >= 28) {
            // Weight 500 is medium.
            this.typeface = TypefaceHelper.withWeight(typeface, 500)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A hidden view leaves the listener alone on resume, so no onSubmit is sent for a tip the
        // user cannot see.
        if (visibility != VISIBLE) return
        stateListener?.onSubmit()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (visibility != VISIBLE) return
        // Mirrors onResume: onClose is sent on pause only while the view is visible.
        stateListener?.onClose()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun run() {
    }
}
