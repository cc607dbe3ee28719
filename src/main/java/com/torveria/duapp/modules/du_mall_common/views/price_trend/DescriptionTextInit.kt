/*
 * Configures the description TextView on the title row between titleView and tabContainer. It sets
 * a fixed color and size, single-line ellipsizing and constrained width, then picks one of two
 * looks from an A/B flag read once at setup. The flagged look draws a thin bordered box with a
 * trailing 12dp info icon; otherwise the background is transparent and the icon comes from
 * TextViewUtils. Both branches end by attaching PriceAlertClickAction, so a tap behaves the same
 * in either look.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.libs.layout.dsl.helper.horizontalPadding
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOfView
import com.torveria.duapp.libs.layout.dsl.helper.verticalPadding
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.constant.MallABTest
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils

class DescriptionTextInit(private val view: RecentBuyPriceTrendView, private val context: Context) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val textView = obj as TextView
        textView?.layoutWidthHeight(-2, -2)
        textView.setTextColor(Color.parseColor("#7F7F8E"))
        textView.setTextSize(1, 12f)
        textView.topToTopOfView(view.titleView)
        textView.bottomToBottomOfView(view.titleView)
        // The text starts after the title and ends before the tab container; with bias 0 it sits
        // against the title when there is spare room.
        textView.startToEndOfView(view.titleView)
        textView.endToStartOfView(view.tabContainer)
        textView.setMaxLines(1)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        textView.horizontalBias(0.0f)
        textView.horizontalPadding = ScreenUtils.dpToPx(4f)
        textView.verticalPadding = ScreenUtils.dpToPx(2f)
        textView.gravity = 16
        // Constrained width keeps a long description inside its start and end constraints, so the
        // single-line ellipsis takes effect instead of the text overflowing onto the tabs.
        DslViewUtils.updateLayoutParams(textView, ConstraintLayout.LayoutParams::class.java, DescriptionTextInitWidth)
        val hasAiContrast = MallABTest.hasAiContrast
        val priceReminderOptEnabled =
            AbTestManager.getStringValue("jiangjiatixing", "0") == "1"
        if (priceReminderOptEnabled) {
            textView.background = GradientDrawable().apply {
                setStroke(
                    ScreenUtils.dpToPx(0.5f),
                    Color.parseColor("#E6E6EB")
                )
                cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            }
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_info_r1_m2_8d)
            drawable?.let {
                // setCompoundDrawables draws with the bounds already on the drawable rather than
                // its intrinsic size, so the icon gets an explicit 12dp square here.
                it.setBounds(
                    0,
                    0,
                    ScreenUtils.dpToPx(12f),
                    ScreenUtils.dpToPx(12f)
                )
                textView.setCompoundDrawables(null, null, it, null)
            }
            textView.compoundDrawablePadding = ScreenUtils.dpToPx(2f)
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT)
            // The icon goes after the text (type bit 1), as in the bordered style, with no inset.
            TextViewUtils.setTextDrawables(textView, 2131755707, 10, "#AAAABB", 0, 1)
            textView.compoundDrawablePadding = 0
        }
        textView.setDefaultClickListener(PriceAlertClickAction(view, textView))
    }
}
