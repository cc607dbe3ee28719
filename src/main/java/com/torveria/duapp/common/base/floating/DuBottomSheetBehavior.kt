package com.torveria.duapp.common.base.floating

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The sheet behind the floating pages (BottomSheetFloatingActivity, seller_rn's floating mini page):
 * material's BottomSheetBehavior, whose state changes also reach the pages' [callbacks] (state 5, hidden,
 * closes the page). [gestureInsetBottom], [materialShapeDrawable] and [updatePeekHeight] are what the
 * sheet's inset, shape-animation and accessibility helpers in this package work on.
 */
open class DuBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {

    abstract class BottomSheetStateCallback {
        abstract fun onStateChanged(newState: Int)
    }

    @JvmField
    val callbacks = CopyOnWriteArrayList<BottomSheetStateCallback>()

    /** Bottom system-gesture inset of the sheet's window, kept by BottomSheetInsetsListener. */
    @JvmField
    var gestureInsetBottom = 0

    /** Background whose corner interpolation BottomSheetAnimationListener drives; null draws none. */
    @JvmField
    var materialShapeDrawable: MaterialShapeDrawable? = null

    init {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                for (callback in callbacks) {
                    callback.onStateChanged(newState)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Applies the current peek height again after the gesture inset changed; material's behavior
     * measures the peek above that inset itself.
     */
    fun updatePeekHeight() {
        setPeekHeight(peekHeight, false)
    }
}
