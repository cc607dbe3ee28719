/*
 * Shows a white header strip with a price-mode toggle or a spec/size label, a pre-sell hint and a
 * sale-rules link, all driven by the activity's SellerSelectSkuViewModel. The view inflates its
 * layout once, then follows two live values: saleInfo, whose second element rebinds the widgets
 * and click listeners, and selectedTabLiveData, whose position picks an entry from that info's
 * bidChannelList. Observers are registered only if findLifecycleOwner returns an owner during
 * construction. Otherwise the view never updates. Clicks send tracking events and set
 * visibleLiveData or open the rules URL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.activityViewModels
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSelectSkuTipsBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel
import tracking.SensorParamsBuilder
import app.router.RouterHelper

@SuppressLint("SetTextI18n")
class SellerSelectSkuIncomeAndSellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewModel: SellerSelectSkuViewModel by activityViewModels()
    private lateinit var binding: LayoutSelectSkuTipsBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the returned view is the layout root, which is then added
        // by hand and bound.
        val contentView: View = inflater.inflate(R.layout.layout_select_sku_tips, this, false)
        addView(contentView)
        binding = LayoutSelectSkuTipsBinding.bind(contentView)
        // Fills the parent's width and wraps its height, unless a parent replaces these params
        // when adding the view.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff))

        this.findLifecycleOwner()?.let { lifecycleOwner ->
            //              价格设置信息联动收益bid_sell
            viewModel.saleInfo.observe(lifecycleOwner) {
                bindSaleInfo(context, it)
            }

//            所选tab联动
            viewModel.selectedTabLiveData.observe(lifecycleOwner) {
                it?.apply {
                    val index = it.position
                    // A missing list or an out-of-range position gives a null entry, so the hint
                    // text is cleared and hidden. For example, position 3 with two channels gives
                    // getOrNull null.
                    val bidChannelList = viewModel.saleInfo.value?.second?.bidChannelList
                    val saleInfo = if (bidChannelList != null) bidChannelList.getOrNull(index) else null
                    binding.tvPreSellHint.text = saleInfo?.preSellAgingText
                    val preSellAgingTextIsEmpty = saleInfo?.preSellAgingText.isNullOrEmpty()
                    binding.tvPreSellHint.visibility = if (preSellAgingTextIsEmpty) View.GONE else View.VISIBLE

                    // The exposure event fires on every tab emission whose hint is non-empty,
                    // including re-selection of the same tab.
                    if (preSellAgingTextIsEmpty.not()) {
                        val str = "${saleInfo?.preSellAgingText ?: ""}"
                        SensorTracker.track(
                            "trade_sell_block_exposure", "625", "1917",
                            BidParamMapBuilder.createArrayMap(8, viewModel.spuId, "block_content_title", str, "spu_id")
                        )
                    }
                }
            }
        }
    }

    /**
     * The pair's first element is not read here. A null second element leaves every widget and
     * listener as previously bound, and each non-null call replaces both listeners.
     */
    private fun bindSaleInfo(context: Context, saleInfo: Pair<Boolean, SellerCenterSaleInfo?>) {
        saleInfo.second?.let {
            val spuId = viewModel.spuId
            // When showIncome is true the toggle shows and the label hides. When it is false or
            // null, the reverse happens.
            binding.tvSpecificationDesc.visibility = if (it.showIncome == true) View.GONE else View.VISIBLE
            binding.tvSpecificationDesc.text = if (it.multiProps == true) "规格" else "尺码"
            binding.incomeAndSellingPrice.visibility = if (it.showIncome == true) View.VISIBLE else View.GONE
            binding.incomeAndSellingPrice.onIncomeAndSellingPriceClickListener = (object : IncomeAndSellingPriceView.IncomeAndSellingPriceClickListener {
                override fun onMinPriceClick(button_title: String) {
                    trackPriceTabClick(spuId, button_title)
                    // The min-price button sets visibleLiveData to false, and the preset-income
                    // button sets it to true.
                    viewModel.visibleLiveData.value = false
                }

                override fun onPresetIncomeClick(button_title: String) {
                    trackPriceTabClick(spuId, button_title)
                    viewModel.visibleLiveData.value = true
                }
            })

            binding.llSaleRules.setDefaultClickListener {
                SensorTracker.track(
                    "trade_common_click", "625", "1933",
                    SensorParamsBuilder.build(8, spuId, "spu_id", "button_title", binding.tvSaleRule.text.toString())
                )
                // Nothing opens when bidChannelDesc is null or empty, but the click is still
                // tracked.
                if (!it.bidChannelDesc.isNullOrEmpty()) {
                    val index = viewModel.selectedTabLiveData.value?.position
                    // The channel list is read at click time, while the base URL comes from the
                    // info captured when this listener was set.
                    val saleInfo = viewModel.getSaleInfo()
                    val bidChannelList = saleInfo?.bidChannelList
                    // With no selected tab, the index becomes -1 and the plain URL is used. With
                    // bidType 2, the suffix "&bidType=2" is appended.
                    val bidChannelInfo = if (saleInfo != null && bidChannelList != null) bidChannelList.getOrNull(index ?: -1) else null
                    val url =
                        if (bidChannelInfo != null) it.bidChannelDesc + "&bidType=${bidChannelInfo.bidType}" else it.bidChannelDesc
                    RouterHelper.openUrlWithBundle(context, url, null)
                }
            }
        }
    }

    /**
     * Shared by both price toggle buttons and sends the tapped button's title with the spu id.
     */
    private fun trackPriceTabClick(spuId:Long,buttonTitle: String) {
        SensorTracker.track(
            "trade_common_click", "625", "1003", SensorParamsBuilder.build(8, spuId, "spu_id", "button_title", buttonTitle)
        )
    }
}
