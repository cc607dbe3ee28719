/*
 * Styles the arrival reminder subtitle TextView: wrap-content size, a 10dp top margin, and the
 * result's text in bold white at 12sp.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.widget.TextView
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.du_mall_common.model.product.ArrivalReminderResult

internal class ArrivalReminderSubtitleInit(
    val result: ArrivalReminderResult?
) : Function1<TextView?, Unit> {
    override operator fun invoke(view: TextView?) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        view!!.layoutWidthHeight(-2, -2)
        marginTop(ScreenUtils.dpToPx(10), view)
        view.setText(result!!.text)
        view.setTextSize(12.0f)
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        view.setTextColor(-1)
        view.setIncludeFontPadding(false)
        view.paint?.isFakeBoldText = true
    }
}
