/*
 * Builds a bottom-dialog title bar with a back arrow, a title and a divider line, and exposes it
 * through AsBottomView. The layout is inflated and its three child views bound during
 * construction, which throws if any of them is missing. The close callback is wired to
 * binding.backArrow, and title text is stored in and read from binding.titleText.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAsLeftArrowTitleBarBinding

/**
 * The generated overloads let the view be built from code with only a Context or inflated from XML
 * with attrs.
 */
class AsLeftArrowTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    AsBottomView {

    // Inflates the layout, adds it and binds its child views; fails on any missing one.
    val binding: LayoutOrderAsLeftArrowTitleBarBinding = run {
        // Inflating with this as parent but attachToRoot false gives the root FrameLayout params,
        // and addView attaches it.
        val view = LayoutInflater.from(context).inflate(2131494163, this, false)
        addView(view)
        // Each lookup first records its ID in missingId; e.g. with barDividerLine found and
        // imgClose absent, the exception names imgClose.
        var missingId = R.id.barDividerLine
        val divider = ViewBindings.findChildViewById<View>(view, R.id.barDividerLine)
        if (divider != null) {
            missingId = R.id.imgClose
            val closeIcon = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.imgClose)
            if (closeIcon != null) {
                missingId = R.id.tvTitle
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                if (titleText != null) {
                    // The cast requires the layout's root to be a ConstraintLayout, otherwise
                    // ClassCastException is thrown.
                    return@run LayoutOrderAsLeftArrowTitleBarBinding(
                        view as ConstraintLayout,
                        divider,
                        closeIcon,
                        titleText
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getTitleText(): CharSequence? {
        // After setTitleText(null) this returns an empty string, since a TextView stores null text
        // as empty.
        return binding.titleText.text
    }

    override fun setOnCloseClick(block: () -> Unit) {
        // block runs only when binding.backArrow is clicked, not when this method is called.
        binding.backArrow.setDefaultClickListener {
            block.invoke()
        }
    }

    override fun setTitleBarDividerLine(show: Boolean) {
        // false maps to GONE, so the divider's space is removed as well.
        binding.divider.isVisible = show
    }

    override fun setTitleText(text: CharSequence?) {
        binding.titleText.text = text
    }

    /**
     * Returns the bar itself for callers that need a View from the AsBottomView interface.
     */
    override fun asView(): View = this

    override fun setOnCompleteClick(block: () -> Unit) {}

    override fun setOnSubTitleClick(block: () -> Unit) {}

    fun setOnTitleClick(block: () -> Unit) {}

    fun setSubTitleIcon(icon: String) {}

    override fun setSubTitleText(text: CharSequence?) {}

    fun setSubTitleTextColor(color: Int) {}

    fun setTitleBarBg(color: Int) {}
}
