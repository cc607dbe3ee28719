/*
 * Builds the arrival reminder toast container as a vertical LinearLayout with 16dp horizontal and
 * 14dp vertical padding. Its children are centered horizontally on a rounded, translucent black
 * background. The title and subtitle text views are then appended in that order.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.libs.layout.dsl.helper.LayoutDslHelper
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical

internal class ArrivalReminderToastLayoutInit : Function1<LinearLayout?, Unit> {
    override operator fun invoke(view: LinearLayout?) {
        // 1 is LinearLayout.VERTICAL, so the title stacks above the subtitle.
        view!!.setOrientation(1)
        paddingHorizontal(ScreenUtils.dpToPx(16), view)
        paddingVertical(ScreenUtils.dpToPx(14), view)
        view.setGravity(Gravity.CENTER_HORIZONTAL)
        // #CC000000 is black at alpha 0xCC, about 80% opacity. The corner radius is 4dp converted
        // to pixels.
        LayoutDslHelper.roundedBackground(
            view, Color.parseColor("#CC000000"), ScreenUtils.dpToPx(4).toFloat(),
            null, null, null, 0
        )
        addNewTextView(view, ArrivalReminderTitleInit(null))
        addNewTextView(view, ArrivalReminderSubtitleInit(null))
    }
}
