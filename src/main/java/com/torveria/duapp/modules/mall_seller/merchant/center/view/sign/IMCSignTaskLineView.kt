/*
 * Draws one connector line whose background is either a plain color or the layout's own
 * background.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view.sign

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcSignTaskLineBinding

class IMCSignTaskLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<IMCSignTaskLineModel>(context, attrs, defStyleAttr) {

    val binding = LayoutImcSignTaskLineBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Captured once at construction so that update can restore it after a color was applied.
     */
    private val defaultLineBackground = binding.lineView.background

    init {
        addView(binding.root)
    }

    override fun update(data: IMCSignTaskLineModel) {
        // Zero means no color. The parent passes 0 when the entry's color is missing or can't be
        // parsed, so a fully transparent color also falls back to the default.
        if (data.backgroundColor != 0) {
            binding.lineView.background = ColorDrawable(data.backgroundColor)
        } else {
            binding.lineView.background = defaultLineBackground
        }
    }

}
