/*
 * Styles a view as a hidden, full-width, half-dp #F1F1F5 line pinned to the parent's bottom;
 * FloatingTitleView applies it to its divider view.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.torveria.duapp.libs.layout.dsl.helper.*
import app.display.ScreenUtils

internal object DividerStyle : (View) -> Unit {

    override fun invoke(view: View) {
        view.apply {
            layoutWidthHeight(-1, ScreenUtils.dpToPx(0.5f))
            layoutGravity(Gravity.BOTTOM)
            bottomToBottomOf()
            setBackgroundColor(Color.parseColor("#F1F1F5"))
            visibility = View.GONE
        }
    }

}
