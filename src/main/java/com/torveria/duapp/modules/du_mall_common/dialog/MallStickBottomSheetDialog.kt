/*
 * AppCompatDialog that wraps its content so that a child with the bottomSheetBehavior id sits in a
 * CoordinatorLayout, and mirrors its cancelable flag onto that child's MallBottomSheetBehavior.
 * Each setContentView overload goes through wrapInBottomSheet, which inflates or takes the view,
 * adds accessibility dismiss handling and a touch listener, and stores it as contentLayout.
 * obtainBehavior later resolves the behavior from contentLayout and caches it, and cancel calls it
 * first. setCancelable keeps isHideable in step once the behavior exists, and onStart moves a
 * behavior in state 5 back to state 4.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.melnetec.seller.R.id as ViewIds

/**
 * The protected constructor means only subclasses can create the dialog.
 */
open class MallStickBottomSheetDialog protected constructor(context: Context) : AppCompatDialog(context) {

    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_FLAG = 0

    }

    /**
     * Null until obtainBehavior resolves it; if a caller assigns it first, obtainBehavior skips
     * the lookup.
     */
    var behavior: MallBottomSheetBehavior<ViewGroup>? = null
    var contentLayout: ViewGroup? = null
    /**
     * Starts false, so the behavior is not hideable until setCancelable(true) or
     * setCanceledOnTouchOutside(true).
     */
    private var cancelable: Boolean = false

    /**
     * Returns null while contentLayout is null, meaning no setContentView yet, and tries again on
     * the next call.
     */
    fun obtainBehavior(): MallBottomSheetBehavior<ViewGroup>? {
        if (behavior == null) {
            val container = contentLayout
            //从内容布局中找到 bottomSheetBehavior 视图，然后获取其 Behavior
            container?.run {
                // The !! throws if the content layout has no view with this id.
                val layoutParams = findViewById<ViewGroup>(ViewIds.bottomSheetBehavior)!!.layoutParams
                // Only CoordinatorLayout params carry a behavior, so any other parent fails here.
                if (layoutParams !is CoordinatorLayout.LayoutParams) {
                    throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                }

                val behavior = layoutParams.behavior
                if (behavior !is MallBottomSheetBehavior<*>) {
                    throw IllegalArgumentException("The view is not associated with MyBehavior")
                }
                @Suppress("UNCHECKED_CAST")
                this@MallStickBottomSheetDialog.behavior = behavior as MallBottomSheetBehavior<ViewGroup>
                this@MallStickBottomSheetDialog.behavior?.apply {
                    if (!callbacks.contains(null)) {
                        callbacks.add(null)
                    }

                    // Copies the current flag, so the sheet can be hidden exactly when the dialog
                    // is cancelable.
                    isHideable = cancelable
                }

                this@MallStickBottomSheetDialog.behavior?.run {
                    // State 4 is applied only on this first resolution, not on later calls.
                    state = 4
                }
            }
        }
        return behavior
    }


    /**
     * Resolving first means the behavior and its isHideable match the current flag by the time
     * cancel runs.
     */
    open override fun cancel() {
        // 取消前先初始化 behavior
        obtainBehavior()
        super.cancel()
    }

    final override fun onStart() {
        super.onStart()
        // Acts only on a behavior that was already resolved, because onStart does not call
        // obtainBehavior itself.
        if (behavior != null && behavior?.state == 5) {
            behavior?.state = 4
        }
    }

    final override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Runs only on a change; if the behavior is still null, obtainBehavior applies the stored
        // flag later.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            behavior?.isHideable = cancelable
        }
    }


    final override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Can only raise the flag: passing false leaves it unchanged, and the behavior's
        // isHideable is not touched here.
        if (cancel && !cancelable) {
            this.cancelable = true
        }
    }

    fun wrapInBottomSheet(
        layoutResId: Int,
        view: View?
    ): ViewGroup {
        var realView: View? = view
        // A given view takes precedence, and a layoutResId of 0 means no inflation; the view
        // overloads pass DEFAULT_FLAG, which is 0.
        if (layoutResId != 0 && realView == null) {
            realView = View.inflate(context, layoutResId, null)
        }
        // The !! throws when there is neither a view nor a resource, or when the id is missing.
        val container = realView?.findViewById<ViewGroup>(ViewIds.bottomSheetBehavior)!!

        ViewCompat.setAccessibilityDelegate(
            container,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // cancelable is read each time the node is built, so later setCancelable calls
                    // are reflected.
                    if (cancelable) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    } else {
                        info.isDismissable = false
                    }
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    // Dismiss is honoured only while cancelable; every other action falls through
                    // to the default handling.
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                        cancel()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
        )
        // The listener goes on the bottomSheetBehavior container, not on the content root.
        container.setOnTouchListener(
            MallStickBottomSheetTouchListener()
        )

        //保存内容布局
        contentLayout = realView as ViewGroup?

        //返回内容布局，为空时返回新的 FrameLayout
        return contentLayout ?: FrameLayout(context)
    }

    final override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(wrapInBottomSheet(layoutResId, null))
    }

    final override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(DEFAULT_FLAG, view))
    }

    /**
     * The given params are dropped, and the wrapped view is set with default params.
     */
    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(DEFAULT_FLAG, view))
    }

}
