/*
 * Shows one SKU chip inside the product card's horizontal SKU list. The chip displays the SKU's
 * prop text, or an empty string when prop is null.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.ItemSellSuggestSkuBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestSkuInfoModel

class SellSuggestSkuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<SuggestSkuInfoModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemSellSuggestSkuBinding

    /**
     * Wrap-content RecyclerView layout params size each chip to its own text inside the horizontal
     * list, instead of letting it stretch to fill the row.
     */
    init {
        layoutParams = RecyclerView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding = ItemSellSuggestSkuBinding.inflate(layoutInflater, parent, false)
        .also {
            binding = it
        }

    /**
     * Called again whenever the adapter rebinds, so the null fallback clears text from a
     * previously bound SKU.
     */
    override fun update(model: SuggestSkuInfoModel) {
        super.update(model)

        // SKU
        binding.tvName.text = model.prop ?: ""
    }
}
