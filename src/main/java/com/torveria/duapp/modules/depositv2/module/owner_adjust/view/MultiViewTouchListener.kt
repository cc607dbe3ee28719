/*
 * Turns a touch sequence on a DepositOwnerAdjustMultiView into a click: the down position goes
 * into the shared startX and startY refs, and on up performClick runs if the finger stayed close.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class MultiViewTouchListener(
        val startX: Ref.FloatRef,
        val startY: Ref.FloatRef,
        val multiView: DepositOwnerAdjustMultiView
    ) : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX.element = event.x
                    startY.element = event.y
                }

                MotionEvent.ACTION_UP -> {
                    // treat the gesture as a click only if the finger stayed within the touch slop
                    val distanceY = abs(event.y - startY.element)
                    val distanceX = abs(event.x - startX.element)
                    // Both distances must be strictly below touchSlop; with a slop of 8, a 5 by 3
                    // move clicks but an 8 px move does not.
                    if (distanceY < multiView.touchSlop && distanceX < multiView.touchSlop) {
                        multiView.performClick()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }
    }
