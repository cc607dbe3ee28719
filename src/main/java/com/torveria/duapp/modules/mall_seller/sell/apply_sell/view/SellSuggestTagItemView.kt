/*
 * Shows one tag chip in the product card's horizontal tag list. Each update sets the label, loads
 * the icon and shows or hides it, then colours the text and the container border from the model's
 * colour strings.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.ItemSellSuggestTagBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestSpuTagInfoModel

class SellSuggestTagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<SuggestSpuTagInfoModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemSellSuggestTagBinding

    /**
     * Wrap-content RecyclerView params keep each tag only as wide as its content in the horizontal
     * list.
     */
    init {
        layoutParams = RecyclerView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding = ItemSellSuggestTagBinding.inflate(layoutInflater, parent, false)
        .also {
            binding = it
        }

    /**
     * The icon is hidden when iconUrl is null or empty. The colour fallbacks cover null, empty
     * and malformed colour strings.
     */
    override fun update(model: SuggestSpuTagInfoModel) {
        super.update(model)

        // 標簽
        binding.tvTagName.text = model.tagText ?: ""
        // 圖標
        binding.ivTagCover.load(model.iconUrl).start()

        // 圖標
        binding.ivTagCover.isVisible = !model.iconUrl.isNullOrEmpty()
        // 顏色
        binding.tvTagName.setTextColor(parseColorOrDefault(model.textColor, "#7F7F8E"))
        // 邊框色
        binding.tagContainer.shapeViewHelper.setNormalStrokeColor(
            parseColorOrDefault(model.strokeColor, "#4DAAAABB")
        )
        // Runs after the stroke colour is set on every update, so a rebound tag applies the colour
        // just chosen.
        binding.tagContainer.shapeViewHelper.applyBackground()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unknown colours and a runtime exception
     * for an empty string. Both are caught, and the fallback is parsed instead. For example,
     * "#FF0000" is used as given, while "zzz" yields the parsed fallback.
     */
    private fun parseColorOrDefault(color: String?, fallback: String): Int =
        try {
            Color.parseColor(color ?: fallback)
        } catch (e: RuntimeException) {
            Color.parseColor(fallback)
        }
}
