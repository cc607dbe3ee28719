/*
 * Sets up a wrap-content LinearLayout that is aligned vertically with titleView and pinned to the
 * parent's end. It draws a thin light divider drawable between its children.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOfView

class DividerLayoutInit(private val view: RecentBuyPriceTrendView) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val linearLayout = obj as LinearLayout
        linearLayout?.layoutWidthHeight(-2, -2)
        linearLayout.topToTopOfView(view.titleView)
        linearLayout.bottomToBottomOfView(view.titleView)
        linearLayout.endToEndOf()
        linearLayout.setShowDividers(2)
        val divider = ColorDrawable(Color.parseColor("#F1F1F5"))
        divider.setBounds(0, 0, ScreenUtils.dpToPx(0.5f), ScreenUtils.dpToPx(8f))
        linearLayout.setDividerDrawable(divider)
        // The 11dp divider padding insets the divider at both ends along the cross axis, which
        // keeps it shorter than the row.
        linearLayout.setDividerPadding(ScreenUtils.dpToPx(11f))
    }
}
