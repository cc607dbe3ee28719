/*
 * Builds a bottom-dialog title bar with a close icon, a title and a divider line, and exposes it
 * through AsBottomView. Construction inflates the layout and binds the views, failing at once if
 * one is missing, and the setters then act on that binding. The close callback goes to
 * binding.leftIcon, title text is stored in and read from binding.titleText, and setTitleBarBg
 * colors the whole bar.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAsIconLeftTitleBarBinding

class AsIconLeftTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    AsBottomView {

    // Inflates the layout, adds it and binds its child views; fails on any missing one.
    val binding: LayoutOrderAsIconLeftTitleBarBinding = run {
        // The root is inflated against this FrameLayout for its layout params but attached by the
        // addView call that follows.
        val view = LayoutInflater.from(context).inflate(2131494162, this, false)
        addView(view)
        // missingId tracks the lookup in progress; e.g. if barDividerLine and imgClose are found
        // but ivSmallLogo is absent, the thrown message names ivSmallLogo.
        var missingId = R.id.barDividerLine
        val divider = ViewBindings.findChildViewById<View>(view, R.id.barDividerLine)
        if (divider != null) {
            missingId = R.id.imgClose
            val closeIcon = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.imgClose)
            if (closeIcon != null) {
                missingId = R.id.ivSmallLogo
                // ivSmallLogo is only checked for presence; it is not one of the views handed to
                // the binding constructor below.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivSmallLogo) != null) {
                    missingId = R.id.tvTitle
                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    if (titleText != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException at this
                        // cast.
                        return@run LayoutOrderAsIconLeftTitleBarBinding(
                            view as ConstraintLayout,
                            divider,
                            closeIcon,
                            titleText
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getTitleText(): CharSequence? {
        // setTitleText(null) leaves the TextView holding an empty string, so this returns empty
        // text in that case.
        return binding.titleText.text
    }

    override fun setOnCloseClick(block: () -> Unit) {
        // The lambda defers block until binding.leftIcon is clicked.
        binding.leftIcon.setDefaultClickListener {
            block.invoke()
        }
    }

    fun setTitleBarBg(color: Int) {
        // color is a color resource ID resolved through ContextCompat.getColor; passing a raw ARGB
        // value instead throws Resources.NotFoundException.
        setBackgroundColor(ContextCompat.getColor(context, color))
    }

    override fun setTitleBarDividerLine(show: Boolean) {
        // Setting isVisible to false makes the divider GONE, removing it from layout rather than
        // just hiding it.
        binding.divider.isVisible = show
    }

    override fun setTitleText(text: CharSequence?) {
        binding.titleText.text = text
    }

    /**
     * Lets callers that only know the AsBottomView interface place this bar in a layout.
     */
    override fun asView(): View = this

    override fun setOnCompleteClick(block: () -> Unit) {}

    override fun setOnSubTitleClick(block: () -> Unit) {}

    fun setOnTitleClick(block: () -> Unit) {}

    fun setSubTitleIcon(icon: String) {}

    override fun setSubTitleText(text: CharSequence?) {}

    fun setSubTitleTextColor(color: Int) {}
}
