/*
 * Delayed dismissal of an order-cancel entrance: it logs the scene description, then animates the
 * layout to 0.9 alpha while sliding it down 56 dp over 300 ms.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import android.widget.LinearLayout
import app.log2.AppLogger
import app.display.ScreenUtils
import app.seller.trigger.TriggerRequest

class MallOrderCancelEntranceDisplayDelayJob1(
    private val scene: TriggerRequest,
    private val layout: LinearLayout,
    private val entrance: MallOrderCancelEntrance
) : () -> Unit {
    override fun invoke() {
        AppLogger.tag("QsnLogger")
            .log("MallOrderCancelEntrance dismiss this entry, ${scene.describe()}")
        layout.animate()
            .alpha(0.9f)
            .translationY(ScreenUtils.dpToPx(56).toFloat())
            .setDuration(300L)
            .withEndAction(
                EntranceRemoveTask(entrance)
            )
            .start()
    }
}
