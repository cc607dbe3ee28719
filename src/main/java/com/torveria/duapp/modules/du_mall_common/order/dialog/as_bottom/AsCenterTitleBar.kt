/*
 * A title bar built on FrameLayout that shows a centred title and an optional divider line for
 * dialogs that pick CENTER_TITLE. Only setTitleText and setTitleBarDividerLine have an effect. The
 * click and subtitle setters are empty, so the close and complete callbacks that initView
 * registers are never fired from this bar.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutAsCenterTitleBarBinding

class AsCenterTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AsBottomView {

    val binding: LayoutAsCenterTitleBarBinding

    init {
        // The layout is inflated unattached, added as the only child, and then bound, because bind
        // needs the inflated root view itself.
        val view = LayoutInflater.from(context).inflate(
            2131493772,
            this,
            false
        )
        addView(view)
        binding = LayoutAsCenterTitleBarBinding.bind(view)
    }

    override fun asView(): View = this


    /**
     * Empty, like the other click and subtitle overrides: calls are accepted and ignored.
     */
    override fun setOnSubTitleClick(block: () -> Unit) {
    }

    override fun setSubTitleText(text: CharSequence?) {

    }


    override fun setOnCompleteClick(block: () -> Unit) {
    }

    override fun setTitleText(text: CharSequence?) {
        binding.tvTitle.text = text
    }

    /**
     * Reads back the text last set by setTitleText.
     */
    fun getTitleText(): CharSequence? = binding.tvTitle.text

    override fun setTitleBarDividerLine(show: Boolean) {
        // GONE removes the divider's space from the layout, not just its drawing.
        binding.barDividerLine.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setOnCloseClick(block: () -> Unit) {
    }

    fun setOnTitleClick(block: () -> Unit) {
    }

    fun setSubTitleIcon(icon: String) {
    }

    fun setSubTitleTextColor(color: Int) {
    }

    fun setTitleBarBg(bg: Int) {
    }
}
