/*
 * Shows a grey single-line title followed by an icon-font glyph, centred together in a horizontal
 * row, as a module view bound to any data object. The bound data leaves through two optional
 * callbacks: clicks pass it to clickCallback, and run() from Callback2 passes it to
 * exposureCallback. Callers fill or style the title through setTextViewStyle, and each bind clears
 * the title again.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.extension.addToLayout
import com.torveria.duapp.modules.du_mall_common.extension.addToParent
import app.display.ScreenUtils

class PmMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr), Callback2 {
    var exposureCallback: ((Any) -> Unit)? = null
    var clickCallback: ((Any) -> Unit)? = null

    /**
     * Long titles stay on one line and are cut with an ellipsis at the end.
     */
    private val titleView = AppCompatTextView(context).apply {
        ellipsize = TextUtils.TruncateAt.END
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(Color.parseColor("#7F7F8E"))
        setSingleLine()
    }
    private val iconView = IconFontTextView(ContextThemeWrapper(context, 2131820982))
        .apply {
            setText(2131755704)
        }

    init {
        // Title and icon side by side, centered in this view
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.addToLayout(titleView, gravity = Gravity.CENTER)
        // The 2dp left margin keeps a small gap between the title text and the glyph.
        layout.addToLayout(iconView, gravity = Gravity.CENTER, leftMargin = ScreenUtils.dpToPx(2))
        addToParent(layout, gravity = Gravity.CENTER)

        // Data is read when the click happens, so a click before any data is bound calls nothing.
        setDefaultClickListener {
            data?.let {
                clickCallback?.invoke(it)
            }
        }
    }

    /**
     * Every bind empties the title and puts the icon back to its default glyph.
     */
    override fun onChanged(item: Any) {
        titleView.text = null
        iconView.setText(2131755704)
    }

    override fun run() {
        // Nothing is reported while no data is bound.
        val model = data ?: return
        exposureCallback?.invoke(model)
    }

    fun setTextViewStyle(callback: (AppCompatTextView) -> Unit) {
        callback(titleView)
        // Invalidates after the caller's changes so the title redraws.
        titleView.invalidate()
    }
}
