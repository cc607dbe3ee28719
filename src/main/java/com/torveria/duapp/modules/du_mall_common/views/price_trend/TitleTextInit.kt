/*
 * Styles the title as bold dark text at size 16, placed at the parent's top-start, single-line and
 * ellipsized. It ends before tabContainer with a 4dp end margin, and constrained width keeps a
 * long title from running under the tabs.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginEnd
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf

class TitleTextInit(private val view: RecentBuyPriceTrendView) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val textView = obj as TextView
        textView?.layoutWidthHeight(-2, -2)
        textView.setTextColor(Color.parseColor("#14151A"))
        textView.setTextSize(1, 16f)
        marginEnd(ScreenUtils.dpToPx(4f), textView)
        // Style 1 is bold, and passing the current typeface keeps its font family.
        textView.setTypeface(textView.getTypeface(), 1)
        textView.topToTopOf()
        textView.startToStartOf()
        textView.endToStartOfView(view.tabContainer)
        // Bias 0 keeps a short title at the start instead of centring it between its start and end
        // constraints.
        textView.horizontalBias(0.0f)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        textView.setMaxLines(1)
        DslViewUtils.updateLayoutParams(textView, ConstraintLayout.LayoutParams::class.java, TitleTextInitWidth)
    }
}
