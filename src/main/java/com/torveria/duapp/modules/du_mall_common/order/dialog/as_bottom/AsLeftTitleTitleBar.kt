/*
 * Builds a bottom-dialog title bar with a close icon, two text lines and a divider, and exposes it
 * through AsBottomView. The layout is inflated and four child views bound during construction,
 * which throws if any is missing. setTitleText and getTitleText both use binding.subtitleText,
 * while setSubTitleText writes binding.titleText, so callers get back the text they set as title.
 * setTitleBarBg colors the whole bar from a color resource.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAsLeftTitleTitleBarBinding

class AsLeftTitleTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    AsBottomView {

    // Inflates the layout, adds it and binds its child views; fails on any missing one.
    val binding: LayoutOrderAsLeftTitleTitleBarBinding = run {
        // The root is inflated with this as parent for its layout params and then attached by the
        // following addView.
        val view = LayoutInflater.from(context).inflate(2131494164, this, false)
        addView(view)
        // missingId is updated before every lookup; e.g. with barDividerLine and imgClose found
        // but tvSubTitle absent, the message names tvSubTitle.
        var missingId = R.id.barDividerLine
        val divider = ViewBindings.findChildViewById<View>(view, R.id.barDividerLine)
        if (divider != null) {
            missingId = R.id.imgClose
            val closeIcon = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.imgClose)
            if (closeIcon != null) {
                missingId = R.id.tvSubTitle
                val subTitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubTitle)
                if (subTitleView != null) {
                    missingId = R.id.tvTitle
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    if (titleView != null) {
                        // The root must be a ConstraintLayout for this cast to succeed; otherwise
                        // ClassCastException is thrown.
                        return@run LayoutOrderAsLeftTitleTitleBarBinding(
                            view as ConstraintLayout,
                            divider,
                            closeIcon,
                            subTitleView,
                            titleView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getTitleText(): CharSequence? {
        // Reads subtitleText, the same view setTitleText writes; text passed to setSubTitleText is
        // not returned here.
        return binding.subtitleText.text
    }

    override fun setOnCloseClick(block: () -> Unit) {
        // block is deferred until binding.backIcon is clicked.
        binding.backIcon.setDefaultClickListener {
            block.invoke()
        }
    }

    override fun setSubTitleText(text: CharSequence?) {
        // Sub-title text goes to binding.titleText, a different view from the one setTitleText and
        // getTitleText use.
        binding.titleText.text = text
    }

    fun setTitleBarBg(color: Int) {
        // color must be a color resource ID; ContextCompat.getColor throws
        // Resources.NotFoundException for a raw ARGB value.
        setBackgroundColor(ContextCompat.getColor(context, color))
    }

    override fun setTitleBarDividerLine(show: Boolean) {
        // Hiding sets the divider to GONE, so it no longer takes layout space.
        binding.divider.isVisible = show
    }

    override fun setTitleText(text: CharSequence?) {
        // Writes the view that getTitleText reads; null is stored as an empty string by TextView.
        binding.subtitleText.text = text
    }

    /**
     * Returns the bar itself so it can be placed in a layout through the AsBottomView interface.
     */
    override fun asView(): View = this

    override fun setOnCompleteClick(block: () -> Unit) {}

    override fun setOnSubTitleClick(block: () -> Unit) {}

    fun setOnTitleClick(block: () -> Unit) {}

    fun setSubTitleIcon(icon: String) {}

    fun setSubTitleTextColor(color: Int) {}
}
