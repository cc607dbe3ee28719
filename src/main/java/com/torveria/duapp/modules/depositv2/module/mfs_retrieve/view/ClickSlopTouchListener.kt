package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Performs a click on the target view when a touch ends within the slop distance of where it began
class ClickSlopTouchListener(
    val downX: Ref.FloatRef,
    val downY: Ref.FloatRef,
    val touchSlop: Int,
    val targetView: DepositMFSRetrieveMultiProductView,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
            }

            MotionEvent.ACTION_UP -> {
                if (abs(event.y - downY.element) < touchSlop && abs(event.x - downX.element) < touchSlop) {
                    targetView.performClick()
                }
            }

            else -> {}
        }
        return false
    }
}
