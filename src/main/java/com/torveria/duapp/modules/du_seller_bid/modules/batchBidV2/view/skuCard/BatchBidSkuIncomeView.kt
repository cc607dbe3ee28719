/*
 * Shows a bid card's estimated-income row and keeps it in sync with the SKU view model through
 * LiveData observers registered in onCreate. Tapping the row flips guideEnabledLiveData; that
 * observer swaps the arrow label, and the same tap and card exposure both log tracking events with
 * SKU and SPU ids. Income updates set the amount, the highlight or default color, and whether
 * exposure tracking is suspended. The question icon opens a poundage detail dialog built from the
 * help tag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.getStringOf
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SODPoundageDetailDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuIncomeV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2

class BatchBidSkuIncomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createBinding, so that call must happen before onCreate or before any
     * listener runs, otherwise lateinit access throws.
     */
    private lateinit var binding: LayoutBatchBidSkuIncomeV2Binding

    /**
     * Both colors are resolved once when the view is constructed, not on each income update.
     */
    private val highlightColor = ContextCompat.getColor(context, 2131099704)
    private val defaultColor = ContextCompat.getColor(context, 2131099921)

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutBatchBidSkuIncomeV2Binding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Missing SKU or SPU data falls back to 0L or an empty string, so the event is still sent with
     * the same keys as the click event.
     */
    override fun onExposureChanged() {
        SensorTracker.track(
            "trade_seller_block_exposure", "572", "4263", ArrayMap<String, Any>(8).apply {
                put("sku_id", skuViewModel?.getSkuId() ?: 0L)
                put("spu_id", skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId ?: 0L)
                put("sku_properties", skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.skuProp ?: "")
                put("page_type", "")
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        binding.root.setClickListener {
            // toggles the expanded state of the card
            val expanded = skuViewModel?.guideEnabledLiveData?.value ?: false
            skuViewModel?.guideEnabledLiveData?.value = !expanded
            SensorTracker.track(
                "trade_seller_block_click", "572", "4263", ArrayMap<String, Any>(8).apply {
                    put("sku_id", skuViewModel?.getSkuId() ?: 0L)
                    put("spu_id", skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId ?: 0L)
                    put("sku_properties", skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.skuProp ?: "")
                    put("page_type", "")
                }
            )
        }
        // The arrow's touch area grows by 8dp, converted to pixels for the current screen.
        ClickUtils.expandTouchArea(ScreenUtils.dpToPx(8), binding.iconIncomeArrow)

        skuViewModel?.poundageDetailLiveData?.observe(owner) {
            // The arrow is shown only when the poundage detail list is non-empty.
            binding.iconIncomeArrow.isVisible = it.isNotEmpty()
        }

        skuViewModel?.incomeLiveData?.observe(owner){
            // A null income is ignored, so the row keeps whatever it showed before.
            if (it != null){
                // The question icon's visibility comes from the help tag's showFlag and defaults
                // to hidden when any part of that chain is null.
                val needShowGuide = skuViewModel?.skuModel?.incomeInfoDTO?.incomeDetail?.helpTag?.showFlag?:false
                binding.icSumQuestion.isVisible = needShowGuide
                // Zero or negative income takes the else branch, which formats the amount the same
                // way and differs only in color.
                if (it > 0) {
                    // 预估收益有值
                    viewExposureHelper.suspended = !binding.iconIncomeArrow.isVisible
                    binding.tvTotalIncome.setPriceWithSizes(
                        13,
                        18,
                        StringUtils.formatAmount(it)
                    )
                    binding.tvTotalIncome.setTextColor(highlightColor)
                    binding.tvMerchant.setTextColor(highlightColor)
                } else {
                    // 预估收益暂无
                    binding.tvTotalIncome.setPriceWithSizes(
                        13,
                        18,
                        StringUtils.formatAmount(it)
                    )
                    binding.tvTotalIncome.setTextColor(defaultColor)
                    binding.tvMerchant.setTextColor(defaultColor)
                }
            }
        }

        skuViewModel?.skuLiveData?.observe(owner) {
            binding.tvIncomeTitle.text = it?.incomeInfoDTO?.incomeTitle
            // The listener is replaced on each SKU emission, and the dialog reads title and
            // content from skuModel at click time rather than from the emitted value.
            binding.icSumQuestion.setDefaultClickListener {
                requireActivity().let {
                    SODPoundageDetailDialog.newInstance(
                        skuViewModel?.skuModel?.incomeInfoDTO?.incomeDetail?.helpTag?.showTitle,
                        skuViewModel?.skuModel?.incomeInfoDTO?.incomeDetail?.helpTag?.showContent,
                    ).show(it.supportFragmentManager, null)
                }

            }
        }

        skuViewModel?.guideEnabledLiveData?.observe(owner) {
            // The label follows the toggle made by the root click listener, picking one of two
            // strings by the current flag.
            binding.iconIncomeArrow.text = getStringOf(if (it) 2131755726 else 2131755704, this@BatchBidSkuIncomeView)
        }
    }
}
