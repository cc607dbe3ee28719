/*
 * Delayed dismissal of the order-cancel entry that logs the session, then slides the layout 56 dp
 * down with alpha 0.9 over 300 ms and dismisses the entrance at the end.
 */
package com.torveria.duapp.modules.qsn_common.impl

import android.widget.LinearLayout
import app.log2.AppLogger
import app.display.ScreenUtils
import app.qsn.track.TriggerSession

internal class MallOrderCancelDelayJob(
    private val session: TriggerSession,
    private val layout: LinearLayout,
    private val entrance: MallOrderCancelEntrance
) : () -> Unit {
    override fun invoke() {
        AppLogger.tag("QsnLogger")
            .e("MallOrderCancelEntrance dismiss this entry, ${session.describe()}")
        // Slide the entry down out of view, then remove it
        layout.animate()
            .alpha(0.9f).translationY(ScreenUtils.dpToPx(56).toFloat()).setDuration(300)
            .withEndAction {
                // Dismissal waits for the slide so the entry leaves view before removal.
                entrance.dismiss()
            }.start()
    }
}
