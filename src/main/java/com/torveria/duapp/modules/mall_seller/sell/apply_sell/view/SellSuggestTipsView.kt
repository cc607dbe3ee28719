/*
 * Shows the suggestion tips row, a single text view filled from the model's suggestRemark.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.ItemSellSuggestTipsBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestTipsModel

class SellSuggestTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<SuggestTipsModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemSellSuggestTipsBinding

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding = ItemSellSuggestTipsBinding.inflate(layoutInflater,parent,false)
        .also {
            binding = it
        }

    /**
     * A null suggestRemark clears the text to an empty string, so a reused view never keeps an
     * earlier remark. Unlike the chip views, this view sets no layout params of its own.
     */
    override fun update(model: SuggestTipsModel) {
        super.update(model)

        binding.tipsText.text = model.suggestRemark ?: ""
    }
}
