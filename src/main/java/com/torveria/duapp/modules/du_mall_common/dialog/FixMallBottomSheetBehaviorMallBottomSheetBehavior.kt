/*
 * Extends MallBottomSheetBehavior by storing the scrolling target in nestedScrollingChildRef
 * whenever the parent behavior accepts a nested scroll. The answer from super is returned
 * unchanged, and a refused scroll leaves the previous reference in place.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

/**
 * Keeps a reference to the target view once a nested scroll has started.
 */
open class FixMallBottomSheetBehaviorMallBottomSheetBehavior<V : View> :  MallBottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: V,
        directTargetChild: View, target: View,
        nestedScrollAxes: Int, type: Int
    ): Boolean {
        val startNestedScroll =
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
        if (startNestedScroll) {
            // Held weakly so the behavior does not keep a detached scrolling view alive.
            nestedScrollingChildRef = WeakReference(target)
        }
        return startNestedScroll
    }

}
