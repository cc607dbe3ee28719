package com.torveria.duapp.libs.du_hawk.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet behavior of Hawk's sheet dialogs (layout hawk_bottom_sheet_dialog): material's
 * BottomSheetBehavior (which also adds the system gesture inset to the peek height) with a list of
 * callbacks that hear each new state and each slide.
 */
class HawkBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Hears the sheet's states and its slides. */
    abstract class BottomSheetCallback {
        abstract fun onStateChanged(newState: Int)

        abstract fun onSlide()
    }

    val callbacks = ArrayList<BottomSheetCallback>()

    /** isHideable under the dialog's name; its setter has its own JVM name, as setHideable(Z) is material's. */
    var hideable: Boolean
        get() = isHideable
        @JvmName("updateHideable")
        set(value) {
            isHideable = value
        }

    init {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                callbacks.toList().forEach { it.onStateChanged(newState) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                callbacks.toList().forEach { it.onSlide() }
            }
        })
    }
}
