/*
 * Turns on constrainedWidth so the subtitle's wrap-content width is clamped between its start and
 * end constraints.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import androidx.constraintlayout.widget.ConstraintLayout

object SubtitleTextInitWidth : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val layoutParams = obj as ConstraintLayout.LayoutParams
        layoutParams?.constrainedWidth = true
    }
}
