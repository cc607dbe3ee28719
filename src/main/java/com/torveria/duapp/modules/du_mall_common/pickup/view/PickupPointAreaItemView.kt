/*
 * Draws a padded chip whose label, check icon and colors depend on two flags, enabled and checked.
 * The layout root is a single DuIconsTextView, so all styling goes through binding.secondIcon.
 * toggle flips checked only while the chip is enabled, resetStyle clears checked and redraws for
 * the current enabled state, and setEnable switches the text color and whether the icon is shown.
 */
package com.torveria.duapp.modules.du_mall_common.pickup.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutPickupPointAreaItemBinding
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import app.display.ScreenUtils

class PickupPointAreaItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts false, but init sets it to true, so a new chip is enabled.
     */
    private var enabled = false

    private val binding: LayoutPickupPointAreaItemBinding

    /**
     * Setting this from outside does not redraw anything; toggle and resetStyle update checked and
     * the drawing together.
     */
    var checked = false

    init {
        // The view is inflated unattached and then added by hand, so it becomes this FrameLayout's
        // only child.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_pickup_point_area_item, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // the root view of the layout is the icon text view itself
        val iconsTextView = view as DuIconsTextView
        binding = LayoutPickupPointAreaItemBinding(iconsTextView, iconsTextView)
        enabled = true
        // Adds 8dp of horizontal padding, converted to pixels.
        setPadding(ScreenUtils.dpToPx(8f), 0, ScreenUtils.dpToPx(8f), 0)
    }

    @SuppressLint("ParseColorCheck")
    private fun setColor(color: String) {
        // The same color is applied to the text and to the icon tint.
        binding.secondIcon.setTextColor(Color.parseColor(color))
        binding.secondIcon.setIconColor(ColorStateList.valueOf(Color.parseColor(color)))
    }

    /**
     * When the chip is disabled, the icon text stays as it was, but the icon is hidden and the
     * muted color is used.
     */
    fun resetStyle() {
        checked = false
        if (enabled) {
            binding.secondIcon.iconText = context.getString(R.string.du_icon_duicon_check_bold_24)
        }
        setColor(if (enabled) "#2b2c3c" else "#7f7f8e")
        binding.secondIcon.showIcon = enabled
    }

    /**
     * Changes the label and icon and re-enables the chip, but leaves the colors and icon
     * visibility as they were.
     */
    fun setLabel(label: String?) {
        enabled = true
        checked = false
        binding.secondIcon.text = label
        binding.secondIcon.iconText = context.getString(R.string.du_icon_duicon_check_bold_24)
    }

    /**
     * Returns false and changes nothing while the chip is disabled. On an enabled, unchecked chip
     * it switches to the select icon and highlight color and returns true.
     */
    fun toggle(): Boolean {
        if (!enabled) {
            return false
        }
        checked = !checked
        if (checked) {
            binding.secondIcon.iconText = context.getString(R.string.du_icon_duicon_select_yes_24)
            setColor("#01c2c3")
        } else {
            binding.secondIcon.iconText = context.getString(R.string.du_icon_duicon_check_bold_24)
            setColor(if (enabled) "#2b2c3c" else "#7f7f8e")
        }
        return true
    }

    /**
     * Uses color resources instead of hex strings, and does not touch checked or the icon text. A
     * checked chip that is disabled stays checked, and toggle then returns false.
     */
    fun setEnable(isEnable: Boolean) {
        enabled = isEnable
        if (!isEnable) {
            binding.secondIcon.setTextColor(ContextCompat.getColor(context, R.color.du_text_color_4))
            binding.secondIcon.showIcon = false
        } else {
            binding.secondIcon.setTextColor(ContextCompat.getColor(context, R.color.du_text_color_3))
            binding.secondIcon.showIcon = true
        }
    }
}
