/*
 * Styles the subtitle TextView as single-line, ellipsized gray text at size 12, vertically aligned
 * with titleView. It spans from the parent's start to tabContainer, and constrained width clamps
 * long text to that span so the ellipsis applies.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOfView

class SubtitleTextInit(private val view: RecentBuyPriceTrendView) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val textView = obj as TextView
        textView?.layoutWidthHeight(-2, -2)
        textView.setTextColor(Color.parseColor("#AAAABB"))
        textView.setTextSize(1, 12f)
        textView.topToTopOfView(view.titleView)
        textView.bottomToBottomOfView(view.titleView)
        // Unlike the description, it starts at the parent's start rather than after titleView, so
        // it covers the same horizontal span as the title.
        textView.startToStartOf()
        textView.endToStartOfView(view.tabContainer)
        textView.horizontalBias(0.0f)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        textView.setMaxLines(1)
        DslViewUtils.updateLayoutParams(textView, ConstraintLayout.LayoutParams::class.java, SubtitleTextInitWidth)
    }
}
