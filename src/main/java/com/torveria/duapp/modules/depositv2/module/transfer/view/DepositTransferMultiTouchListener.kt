/*
 * Turns a short tap on a DepositTransferMultiView into performClick. The down position is kept in
 * shared float holders and compared on release against the view's touchSlop.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class DepositTransferMultiTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val view: DepositTransferMultiView
) : View.OnTouchListener {


    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dy = Math.abs(event.y - downY.element)
                val dx = Math.abs(event.x - downX.element)
                // Both offsets must be strictly below touchSlop: with a slop of 8, down at
                // (100,200) and up at (105,203) clicks, while up at (100,215) does not.
                if (dy < view.touchSlop && dx < view.touchSlop) {
                    view.performClick()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
