package com.torveria.duapp.libs.seller_rn.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.display.ScreenUtils

class RoundOutlineProvider : ViewOutlineProvider() {
    /**
     * At 3x density round is 36 px, so a 1000 px tall view gets a 1036 px outline.
     */
    override fun getOutline(view: View, outline: Outline) {
        // Extend the outline below the view so only the top corners are rounded
        val round = ScreenUtils.dpToPx(12)
        outline.setRoundRect(0, 0, view.width, view.height + round, round.toFloat())
    }
}
