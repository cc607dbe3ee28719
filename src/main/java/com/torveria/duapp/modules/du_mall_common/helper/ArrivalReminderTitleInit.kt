/*
 * Styles the arrival reminder title TextView: wrap-content size, and a start drawable with 8dp
 * padding. The result's title is shown as bold white 16sp text, centered vertically.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.view.Gravity
import android.widget.TextView
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_common.model.product.ArrivalReminderResult

internal class ArrivalReminderTitleInit(
    val result: ArrivalReminderResult?
) : Function1<TextView?, Unit> {
    override operator fun invoke(view: TextView?) {
        view!!.layoutWidthHeight(-2, -2)
        // The relative variant puts the drawable on the start edge, so it moves to the right in
        // right-to-left layouts. The zeros leave the top, end and bottom drawables empty.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231673, 0, 0, 0)
        view.setCompoundDrawablePadding(ScreenUtils.dpToPx(8))
        view.setGravity(Gravity.CENTER_VERTICAL)
        view.setText(result!!.title)
        view.setTextSize(16.0f)
        view.setTextColor(-1)
        view.setIncludeFontPadding(false)
        view.paint?.isFakeBoldText = true
    }
}
