/*
 * Builds one row of buyer strategy guidance: a hint with highlighted links and a button that runs
 * the caller's buttonClick. Its position in the list decides whether a divider shows above it and
 * which of two button styles it gets. Everything is rendered once in the init block from the given
 * data.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdStrategyGuideV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BuyerGuideDTO
import app.display.dp2px as dpToPx

class APDStrategyGuideViewV3(
    context: Context,
    val pos: Int,
    val data: BuyerGuideDTO,
    val buttonClick: () -> Unit
) :
    FrameLayout(context) {
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_apd_strategy_guide_v3, this, false)
        addView(view)
        val binding = LayoutApdStrategyGuideV3Binding.bind(view)
        // Only rows after the first get a divider, so the first row sits flush at the top.
        binding.divider.isVisible = pos > 0
        // A null highlight list is rendered as plain text, and no link click handler is passed
        // here.
        TextHyperlinkHelper.render(binding.tvHint, data.guideDesc, data.highLightList ?: emptyList())
        binding.button.text = data.guideButton
        // lost colour literals (parseColor("") threw for every guide): the first guide's button is plain dark with white
        // text, the others white with dark text and a grey frame
        if (pos == 0) {
            binding.button.setTextColor(Color.parseColor("#FFFFFF"))
            val shapeViewHelper = binding.button.shapeViewHelper
            shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#14151A"))
            // A stroke width of zero removes the frame for the first button only.
            shapeViewHelper.attributes.strokeWidth = 0f
            shapeViewHelper.attributes.topLeftRadius = 2f.dpToPx().toFloat()
            // The attribute changes take effect only when applyBackground runs, so it must come
            // after all of them.
            shapeViewHelper.applyBackground()
        } else {
            binding.button.setTextColor(Color.parseColor("#14151A"))
            val shapeViewHelper = binding.button.shapeViewHelper
            shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            shapeViewHelper.setNormalStrokeColor(Color.parseColor("#C7C7D7"))
            shapeViewHelper.attributes.strokeWidth = 0.5f.dpToPx().toFloat()
            shapeViewHelper.attributes.topLeftRadius = 2f.dpToPx().toFloat()
            shapeViewHelper.applyBackground()
        }
        // Each click just calls the lambda the row was built with.
        binding.button.setDefaultClickListener {
            buttonClick.invoke()
        }
    }
}
