/*
 * Builds a card from a BuyerGuideDTO that shows a hint with highlighted parts above one styled
 * button. The constructor inflates a layout and looks up the button, divider and hint views,
 * throwing if any of them is missing. It then renders the hint and styles the button by position,
 * and a click on the button calls the supplied callback.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BuyerGuideDTO
import app.display.ScreenUtils

class APDStrategyViewV3 @JvmOverloads constructor(
    context: Context,
    val pos: Int,
    val data: BuyerGuideDTO,
    val buttonClick: () -> Unit,
) : FrameLayout(context, null, 0) {

    init {
        // Inflated with attachToRoot false, so the addView on the next line is what attaches it to
        // this FrameLayout.
        val root = LayoutInflater.from(context).inflate(2131493747, this, false)
        addView(root)
        val button = ViewBindings.findChildViewById<ShapeTextView>(root, R.id.button)
            ?: throw missingView(root, R.id.button)
        // The divider is only checked for presence; its reference is not kept.
        ViewBindings.findChildViewById<View>(root, R.id.divider)
            ?: throw missingView(root, R.id.divider)
        val tvHint = ViewBindings.findChildViewById<TextView>(root, R.id.tvHint)
            ?: throw missingView(root, R.id.tvHint)

        // A null highlight list is passed as an empty list, so the hint text still renders without
        // highlights.
        TextHyperlinkHelper.render(tvHint, data.guideDesc, data.highLightList ?: emptyList())

        button.text = data.guideButton
        // Position 0 gets a filled background with stroke width 0; every other position gets a
        // white background with a 0.5dp stroke. Both use a 2dp corner radius.
        if (pos == 0) {
            button.setTextColor(safeParse("#FFFFFF"))
            val shapeViewHelper = button.shapeViewHelper
            shapeViewHelper.setNormalBackgroundColor(safeParse("#01C2C3"))
            shapeViewHelper.attributes.strokeWidth = 0f
            shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
            shapeViewHelper.applyBackground()
        } else {
            button.setTextColor(safeParse("#14151A"))
            val shapeViewHelper = button.shapeViewHelper
            shapeViewHelper.setNormalBackgroundColor(safeParse("#FFFFFF"))
            shapeViewHelper.setNormalStrokeColor(safeParse("#AAAABB"))
            shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
            shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
            shapeViewHelper.applyBackground()
        }
        // The callback is called with no arguments, so any context such as pos must be captured by
        // the caller.
        button.setDefaultClickListener {
            buttonClick()
        }
    }

    // Falls back to gray when the color string cannot be parsed
    private fun safeParse(color: String): Int =
        try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.GRAY
        }

    /**
     * Returns the exception rather than throwing it, so callers throw it after the elvis; the
     * message names the missing view by resource name.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

}
