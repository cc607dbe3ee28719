/*
 * Shows one SKU as a list row with a text-based select indicator, the property text, a yuan price,
 * and either a bottom text or a sale-tag icon. update requires a Sku and swaps the indicator's
 * string and color by the selected flag. It picks the income price or the selling price by
 * showIncome. Only taps on the props layout reach itemCallBack, which receives the same Sku.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemBidSelectSkuMultiPropsBinding

class BidSelectSkuMultiPropsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {

    private val binding =
        ItemBidSelectSkuMultiPropsBinding.inflate(LayoutInflater.from(context), this, true)

    override fun update(data: Any) {
        // The cast throws ClassCastException if data is not a Sku.
        val sku = data as Sku
        super.update(data)
        // 是否选中
        val isSelect = sku.selected
        // The string and the color switch together on the selected flag, so the indicator never
        // shows one state's text in the other state's color.
        binding.iconSelect.setText(context.getString(if (isSelect) 2131755697 else 2131755725))
        binding.iconSelect.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelect) 2131099809 else 2131099921
            )
        )
        // title 规格描述
        binding.tvTitle.setText(sku.skuProp)

        // 总价 部分
        val priceValue: String? = if (sku.showIncome) {
            PriceFormatter.formatAmountNullable(
                3, sku.incomePrice, null
            )
        } else {
            PriceFormatter.formatMoneyNullable(
                3, sku.price, null
            )
        }
        // A null formatted price gives an empty label, so a missing price shows nothing instead of
        // a bare "¥".
        binding.tvPrice.setText(
            priceValue?.let { "¥$it" } ?: ""
        )
        // Both are reset before the choice below, so nothing from a previous SKU stays visible.
        binding.tvDiscountMultiProps.gone()
        binding.imgTagMulti.gone()
        // 解析，是否在售价下，呈现sku 下的标签文案或icon
        val preSellAgingDesc = sku.bidBottomText

        // The bottom text wins whenever it is not blank. Only otherwise is the first sale tag's
        // icon shown, and only if its URL is non-empty.
        if (preSellAgingDesc.isNullOrBlank()) {
            val iconDesc = sku.saleTags?.firstOrNull()?.iconUrl
            if (!iconDesc.isNullOrEmpty()) {
                binding.imgTagMulti.setVisibility(View.VISIBLE)
                val imageOptions = binding.imgTagMulti.loadUrl(iconDesc)
                // The image is requested at 320 by 120 before bindView loads it.
                imageOptions.size = ImageSize(320, 120)
                imageOptions.bindView()
            }
        } else {
            binding.tvDiscountMultiProps.setVisibility(View.VISIBLE)
            binding.tvDiscountMultiProps.setText(sku.bidBottomText)
        }
        // The listener is set again on each update and captures the current sku.
        binding.propsLayout.setClickListener {
            itemCallBack?.invoke(sku)
        }
    }

    /**
     * While this is null, row taps are ignored.
     */
    var itemCallBack: ((Sku) -> Unit)? = null
}
