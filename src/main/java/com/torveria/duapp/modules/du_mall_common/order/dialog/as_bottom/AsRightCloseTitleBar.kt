/*
 * A title bar view for the bottom dialogs. It inflates its layout into itself and binds four child
 * views. Through that binding it sets the title and sub-title text, the sub-title icon and colour,
 * the divider visibility, and the click handlers for the title, close and sub-title views. It
 * implements AsBottomView, so a dialog can drive it through that interface and get the view itself
 * from asView. The binding is built once in init and every later method goes through it, so a
 * layout missing any of the four ids fails at construction rather than on a later setter.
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
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAsRightCloseTitleBarBinding
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class AsRightCloseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AsBottomView {

    val binding: LayoutOrderAsRightCloseTitleBarBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this, which
        // the binding below needs as a ConstraintLayout; addView then attaches it.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_order_as_right_close_title_bar, this, false)
        addView(root)
        // Look up every child view by id; the id of the first missing one is reported.
        var missingId = R.id.barDividerLine
        var bound: LayoutOrderAsRightCloseTitleBarBinding? = null
        val barDividerLine = ViewBindings.findChildViewById<View>(root, R.id.barDividerLine)
        if (barDividerLine != null) {
            missingId = R.id.imgClose
            val imgClose = ViewBindings.findChildViewById<IconFontTextView>(root, R.id.imgClose)
            if (imgClose != null) {
                missingId = R.id.tvSubTitle
                val tvSubTitle = ViewBindings.findChildViewById<DuIconsTextView>(root, R.id.tvSubTitle)
                if (tvSubTitle != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
                    if (tvTitle != null) {
                        bound = LayoutOrderAsRightCloseTitleBarBinding(
                            root as ConstraintLayout, barDividerLine, imgClose, tvSubTitle, tvTitle
                        )
                    }
                }
            }
        }
        // missingId only moves forward after each successful lookup, so it names the first absent
        // view; e.g. if the layout has barDividerLine but no imgClose, the message names
        // R.id.imgClose.
        binding = bound
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    val titleText: CharSequence?
        get() = binding.titleView.text

    override fun setTitleText(text: CharSequence?) {
        binding.titleView.text = text
    }

    fun setTitleBarBg(color: Int) {
        // The background of this title bar is not configurable.
    }

    override fun setTitleBarDividerLine(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
        binding.dividerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun asView(): View = this

    fun setOnTitleClick(block: () -> Unit) {
        binding.titleView.setDefaultClickListener { block() }
    }

    override fun setOnCloseClick(block: () -> Unit) {
        binding.closeIcon.setDefaultClickListener { block() }
    }

    override fun setOnSubTitleClick(block: () -> Unit) {
        binding.actionIcon.setDefaultClickListener { block() }
    }

    override fun setOnCompleteClick(function: () -> Unit) {
        // This title bar has no complete button.
    }

    fun setSubTitleIcon(iconText: String) {
        // Turns the icon on before setting its text, so calling this alone is enough to show the
        // icon.
        binding.actionIcon.showIcon = true
        binding.actionIcon.iconText = iconText
    }

    fun setSubTitleTextColor(color: Int) {
        binding.actionIcon.setTextColor(color)
    }

    override fun setSubTitleText(text: CharSequence?) {
        binding.actionIcon.text = text
        // The text is assigned first and the view is then hidden for null, empty or
        // whitespace-only text; e.g. "  " is stored but not shown, while "Help" shows the view.
        binding.actionIcon.isVisible = !text.isNullOrBlank()
    }
}
