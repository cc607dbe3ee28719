/*
 * Renders a size option in the multi-property seller picker, with the same four host lambdas and
 * exposure logic as the single-property tile. update() sets the title for every Sku, shows a "¥"
 * price only for real options, and re-evaluates the badge. run() reports exposure for whichever
 * Sku update() last handed on.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemSellerProductSkuBinding

class SellerSelectSkuMultiPropsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr), Callback2 {
    private val binding = ItemSellerProductSkuBinding.inflate(
        LayoutInflater.from(context), this, false
    ).also {
        addView(it.root)
    }

    var addCallBack: (() -> Unit)? = null
    var itemCallBack: ((sku: Sku) -> Unit)? = null
    var exposureCallback: ((sku: Sku) -> Unit)? = null
    var addSizeExposureCallback: (() -> Unit)? = null

    /**
     * Null data is skipped; add tiles and normal Skus fire different lambdas.
     */
    override fun run() {
        (data as Sku?)?.let {
            if (it.isAdd) {
                addSizeExposureCallback?.invoke()
            } else {
                exposureCallback?.invoke(it)
            }
        }
    }

    override fun update(data: Any) {
        val sku = data as Sku
        super.update(sku)
        // The title is set even for the add tile, while its price is cleared to an empty string.
        binding.tvTitle.text = sku.skuProp
        if (!sku.isAdd) {
            binding.tvPrice.text =
                "¥" + if (sku.showIncome) PriceFormatter.formatAmountNullable(3, sku.incomePrice, null) else
                    PriceFormatter.formatMoneyNullable(3, sku.price, null)
        } else {
            binding.tvPrice.text = ""
        }
        // Each bind rebinds the click to the current Sku: the add tile calls addCallBack, other
        // Skus call itemCallBack.
        binding.skuContainer.setDefaultClickListener {
            if (sku.isAdd) {
                addCallBack?.invoke()
            } else {
                itemCallBack?.invoke(sku)
            }
        }
        // Both badges are cleared before the choice, so a reused view shows at most the one badge
        // picked below.
        binding.tvDiscountMultiProps.gone()
        binding.imgTagMulti.gone()
        // Unlike the single-property tile, the badge logic also runs for add tiles; a non-blank
        // bidBottomText takes precedence over the sale tag icon.
        if (sku.bidBottomText.isNullOrBlank()) {
            if (!sku.saleTags?.firstOrNull()?.iconUrl.isNullOrEmpty()) {
                binding.imgTagMulti.isVisible = true
                sku.saleTags?.firstOrNull()?.let {
                    val options = binding.imgTagMulti.loadUrl(it.iconUrl)
                    options.autoSize = true
                    options.start()
                }
            }
        } else {
            binding.tvDiscountMultiProps.isVisible = true
            binding.tvDiscountMultiProps.text = sku.bidBottomText
        }
    }
}
