/*
 * Builds a bottom-dialog title bar with two text actions, a title and a divider line, and exposes
 * it through AsBottomView. The layout is inflated and bound while the object is constructed, so
 * the setters below always work on views that already exist. Close and complete callbacks are
 * wired to two of the bound text views. Title text is written to and read back from
 * binding.rightText.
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
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAsEdgeActionTitleBarBinding

class AsEdgeActionTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    AsBottomView {

    // Inflates the layout, adds it and binds its child views; fails on any missing one.
    val binding: LayoutOrderAsEdgeActionTitleBarBinding = run {
        // Passing this as parent with attachToRoot false lets the root get layout params built for
        // this FrameLayout, and addView then attaches it explicitly.
        val view = LayoutInflater.from(context).inflate(2131494161, this, false)
        addView(view)
        // missingId is moved on before each lookup so that on failure it holds the first absent
        // ID; e.g. with barDividerLine and tvCancel found but tvComplete absent, the message names
        // tvComplete.
        var missingId = R.id.barDividerLine
        val divider = ViewBindings.findChildViewById<View>(view, R.id.barDividerLine)
        if (divider != null) {
            missingId = R.id.tvCancel
            val cancelText = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel)
            if (cancelText != null) {
                missingId = R.id.tvComplete
                val completeText = ViewBindings.findChildViewById<TextView>(view, R.id.tvComplete)
                if (completeText != null) {
                    missingId = R.id.tvTitle
                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    if (titleText != null) {
                        // The inflated root must be a ConstraintLayout; any other root type throws
                        // ClassCastException here.
                        return@run LayoutOrderAsEdgeActionTitleBarBinding(
                            view as ConstraintLayout,
                            divider,
                            cancelText,
                            completeText,
                            titleText
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup returned null, so the constructor fails and no partly bound
        // instance is returned.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getTitleText(): CharSequence? {
        // Reads the view that setTitleText writes; after setTitleText(null) a TextView holds an
        // empty string, so this returns empty text rather than null.
        return binding.rightText.text
    }

    override fun setOnCloseClick(block: () -> Unit) {
        // block is invoked from inside the listener, so it runs when leftText is clicked, not when
        // this method is called.
        binding.leftText.setDefaultClickListener {
            block.invoke()
        }
    }

    override fun setTitleBarDividerLine(show: Boolean) {
        // isVisible = false sets GONE, so a hidden divider also gives up its layout space.
        binding.divider.isVisible = show
    }

    override fun setTitleText(text: CharSequence?) {
        binding.rightText.text = text
    }

    override fun setOnCompleteClick(block: () -> Unit) {
        binding.centerText.setDefaultClickListener {
            block.invoke()
        }
    }

    /**
     * Returns the bar itself, so a caller holding only an AsBottomView can add it to a view
     * hierarchy.
     */
    override fun asView(): View = this

    override fun setOnSubTitleClick(block: () -> Unit) {}

    fun setOnTitleClick(block: () -> Unit) {}

    fun setSubTitleIcon(icon: String) {}

    override fun setSubTitleText(text: CharSequence?) {}

    fun setSubTitleTextColor(color: Int) {}

    fun setTitleBarBg(color: Int) {}
}
