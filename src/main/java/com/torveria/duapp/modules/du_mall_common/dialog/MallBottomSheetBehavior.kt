package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import java.lang.ref.WeakReference

/**
 * The bottom-sheet behavior of the mall's sheet dialogs: material's BottomSheetBehavior with the
 * parts the dialogs reach into: the sheet view and its nested scrolling child, the system gesture
 * inset that is added to the peek height, the sheet's shape drawable, and a list of callbacks that
 * hear each new state and, once the sheet comes to rest, that it settled.
 */
open class MallBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Hears the sheet's states; onSettle follows each state the sheet rests in. */
    abstract class BottomSheetCallback {
        abstract fun onStateChanged(newState: Int)

        abstract fun onSettle()
    }

    /** Takes the window insets the sheet receives. */
    interface InsetsListener {
        fun onInsetsApplied(insets: WindowInsetsCompat): WindowInsetsCompat
    }

    /** The behavior whose sheet a window-insets listener serves. */
    class BehaviorHolder(@JvmField val behavior: MallBottomSheetBehavior<*>)

    @JvmField
    var viewRef: WeakReference<V>? = null

    @JvmField
    var nestedScrollingChildRef: WeakReference<View>? = null

    /** The bottom system-gesture inset; applyGestureInset() adds it to the peek height. */
    @JvmField
    var gestureInsetBottom = 0

    @JvmField
    var shapeDrawable: MaterialShapeDrawable? = null

    /** Entries may be null; they are skipped. */
    val callbacks = ArrayList<BottomSheetCallback?>()

    /** When set, an expanding sheet skips the collapsed state. */
    var expandFully: Boolean
        get() = skipCollapsed
        set(value) {
            skipCollapsed = value
        }

    var windowState: Int
        get() = state
        set(value) {
            state = value
        }

    var hideable: Boolean
        get() = isHideable
        @JvmName("updateHideable")
        set(value) {
            isHideable = value
        }

    private var basePeekHeight = -1

    init {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val settled = newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING
                for (callback in callbacks.toList()) {
                    callback?.onStateChanged(newState)
                    if (settled) callback?.onSettle()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (viewRef?.get() !== child) {
            viewRef = WeakReference(child)
            if (child.background is MaterialShapeDrawable) {
                shapeDrawable = child.background as MaterialShapeDrawable
            }
            ViewCompat.setOnApplyWindowInsetsListener(
                child, SheetInsetsListener(SheetInsetsApplier(this as MallBottomSheetBehavior<View>), BehaviorHolder(this))
            )
        }
        val laidOut = super.onLayoutChild(parent, child, layoutDirection)
        nestedScrollingChildRef = WeakReference(findScrollingChild(child))
        return laidOut
    }

    /** The first view under [view] that scrolls nestedly, depth first, or null. */
    fun findScrollingChild(view: View?): View? {
        if (view == null || view.visibility != View.VISIBLE) return null
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScrollingChild(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** Adds the gesture inset to the peek height the sheet was given. */
    fun applyGestureInset() {
        if (basePeekHeight < 0) basePeekHeight = peekHeight
        if (basePeekHeight >= 0) {
            peekHeight = basePeekHeight + gestureInsetBottom
        }
    }
}
