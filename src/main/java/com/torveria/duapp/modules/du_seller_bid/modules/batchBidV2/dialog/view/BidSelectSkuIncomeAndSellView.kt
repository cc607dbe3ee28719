/*
 * Renders the header of the batch-bid SKU picker: a pre-sell hint, a toggle between lowest selling
 * price and expected income, and a link to the sale rules. renderView takes every text from the
 * first entry of the sale info's bid channel list. When that entry or a text is missing, it uses
 * the default labels. Toggle clicks go to incomeCallBack, which is read only at click time, so it
 * can be assigned before or after renderView.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSelectSkuTipsBinding
import app.router.RouterHelper
import app.display.ScreenUtils

@SuppressLint("ViewConstructor")
/**
 * 最低售价 和 预计收入
 **/
class BidSelectSkuIncomeAndSellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated with attachToParent true, so the layout's children sit directly inside this
     * ConstraintLayout.
     */
    val binding =
        LayoutBatchBidSelectSkuTipsBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, 2131100754))
        // Only the left padding is set, 20dp converted to pixels.
        setPadding(ScreenUtils.dpToPx(20), 0, 0, 0)
    }

    fun renderView(saleInfo: SellerCenterSaleInfo) {
        // The hint is hidden when the channel list is null or empty, or when the first entry's
        // text is null or empty.
        val preSellAgingDesc = saleInfo.bidChannelList?.firstOrNull()?.preSellAgingText
        binding.tvPreSellHint.setText(preSellAgingDesc)
        binding.tvPreSellHint.setVisibility(
            if (preSellAgingDesc.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            },
        )
        // showIncome is nullable, so a null value hides the toggle just as false does.
        binding.incomeAndSellingPrice.visibility =
            if (saleInfo.showIncome == true) View.VISIBLE else View.GONE
        // Each render replaces the previous listener. The callback gets true for the selling-price
        // tab and false for the income tab.
        binding.incomeAndSellingPrice.onIncomeAndSellingPriceClickListener = (object :
            BidSelectIncomeAndSellingPriceView.OnIncomeAndSellingPriceClickListener {
            override fun onSellingPriceClick() {
                incomeCallBack?.invoke(true)
            }

            override fun onIncomeClick() {
                incomeCallBack?.invoke(false)
            }
        })
        // The defaults apply only when the text is null. An empty string from the server is shown
        // as is.
        val minPriceTabText =
            saleInfo.bidChannelList?.firstOrNull()?.minPriceTabText ?: "最低出售价"
        val incomeTabText = saleInfo.bidChannelList?.firstOrNull()?.incomeTabText ?: "预计收入"
        binding.incomeAndSellingPrice.lowestPriceView.setText(minPriceTabText)
        binding.incomeAndSellingPrice.incomeView.setText(incomeTabText)
        // The URL comes from the saleInfo of the most recent renderView call, and no bundle is
        // passed.
        binding.llSaleRules.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, saleInfo.bidChannelDesc, null)
        }

    }

    /**
     * While this is null, toggle clicks are dropped.
     */
    var incomeCallBack: ((isSellingPrice: Boolean) -> Unit)? = null

}
