/*
 * Shows content as a bottom sheet inside a CoordinatorLayout inflated from
 * mall_bottom_sheet_dialog. Every setContentView overload goes through wrapInBottomSheet, which
 * lazily builds the container and looks up the sheet's MallBottomSheetBehavior in
 * ensureContainerAndBehavior, then swaps the new content into the sheet. The cancelable and
 * canceledOnTouchOutside flags are shared by the dialog setters, the behavior's hideable flag, the
 * accessibility dismiss action and the outside-tap listeners. When the sheet reaches the hidden
 * state, DismissOnHideCallback cancels the dialog. When the edge-to-edge callback targets dialogs,
 * the container fills the window and a tap on it outside the sheet cancels the dialog.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import com.melnetec.seller.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.utils.doOnDebugShowToast

/**
 * 商场半屏基础弹框
 */
open class MallBottomSheetDialog(
    context: Context,
    @StyleRes theme: Int,
) : AppCompatDialog(context, resolveTheme(context, theme)) {

    /**
     * Stays null until ensureContainerAndBehavior runs, which setContentView or cancel triggers.
     */
    @JvmField
    internal var behavior: MallBottomSheetBehavior<FrameLayout>? = null
    private var container: FrameLayout? = null

    /**
     * Local copy of the Dialog flag, because Dialog does not expose whether it is cancelable.
     */
    private var cancelable = true
    private var canceledOnTouchOutside = true
    /**
     * False until canceledOnTouchOutside has come from the setter or from the theme lookup in
     * shouldWindowCloseOnTouchOutside.
     */
    private var windowCloseResolved = false

    // 沉浸式处理
    // -----------------------------------------Start
    // 可以通过复写此方法切换EdgeToEdgeCallback
    open fun getEdgeToEdgeCallback(): EdgeToEdgeCallback {
        return EdgeToEdgeCallback.DEFAULT
    }
    // -----------------------------------------End


    init {
        // The title feature has to be requested before any content is installed, so it is done at
        // construction.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

    }

    /**
     * Kept as one instance so that the contains check in ensureContainerAndBehavior can skip
     * adding it twice.
     */
    private val bottomSheetCallback = DismissOnHideCallback()

    /**
     * 界面初始渲染，配置弹框的背景事件，沉浸式等
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdgeCallback())) {
            EdgeToEdgeCallback.applyEdgeToEdge(this@MallBottomSheetDialog, getEdgeToEdgeCallback())
            // The default value is "1", so outside-tap dismissal stays on when the key has no
            // other value.
            if (AbTestManager.getStringValue("ab_584_dialog_touch_outside_dismiss_opt", "1") == "1") {
                // The container is null here if no content was set before the dialog was first
                // shown; in that case nothing is wired.
                container?.let {
                    it.setDefaultClickListener {
                        if (cancelable && shouldWindowCloseOnTouchOutside()) {
                            cancel()
                        }
                    }
                    // 处理子View对dismiss事件的拦截
                    val childList = it.findViewById<ViewGroup>(R.id.design_bottom_sheet)?.children?.toList().orEmpty()
                    if (childList.isEmpty()) {
                        doOnDebugShowToast("childrenList is empty !")
                    }
                    // Sheet children that have no click listener get an empty one, so a tap on
                    // them is handled by that child and not by the container's cancel listener.
                    childList.filter { !it.hasOnClickListeners() }.forEach {
                        it.setDefaultClickListener{}
                    }

                }
            }

        }
        // Runs after the listeners are installed, so the wiring above is in place when the base
        // setup runs.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val behavior = this.behavior
        // If an earlier hide left the sheet in the hidden state, it is moved back to collapsed so
        // that showing the dialog again makes the sheet visible.
        if (behavior != null && behavior.windowState == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.windowState = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Only a real change updates the behavior, and a non-cancelable sheet cannot be swiped
        // away to the hidden state.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            behavior?.hideable = cancelable
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Turning on outside-tap cancel also makes the dialog cancelable, because the outside
        // check only runs when cancelable is true.
        if (cancel && !cancelable) {
            cancelable = true
        }
        canceledOnTouchOutside = cancel
        // Marks the flag as set explicitly, so the theme attribute is never read afterwards.
        windowCloseResolved = true
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(wrapInBottomSheet(layoutResId, null, null))
    }

    /**
     * Reads windowCloseOnTouchOutside from the theme only once and caches it. When the attribute
     * is absent, the result is true.
     */
    fun shouldWindowCloseOnTouchOutside(): Boolean {
        if (!windowCloseResolved) {
            val a = context.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowCloseOnTouchOutside)
            )
            canceledOnTouchOutside = a.getBoolean(0, true)
            a.recycle()
            windowCloseResolved = true
        }
        return canceledOnTouchOutside
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(0, view, params))
    }

    override fun cancel() {
        // Makes sure a cancel before any setContentView still has a behavior and container.
        if (this.behavior == null) {
            ensureContainerAndBehavior()
        }

        super.cancel()
    }

    private fun wrapInBottomSheet(@LayoutRes layoutResId: Int, view: View?, params: ViewGroup.LayoutParams?): FrameLayout {
        ensureContainerAndBehavior()

        val coordinator = container?.findViewById<CoordinatorLayout>(R.id.coordinator)

        // Inflates the layout only when no view is given. The View overloads pass 0, so the given
        // view is used, even when it is null.
        val contentView = if (layoutResId != 0 && view == null) {
            layoutInflater.inflate(layoutResId, coordinator, false)
        } else {
            view
        }

        // The cast throws if the inflated layout has no design_bottom_sheet FrameLayout.
        val bottomSheet = container?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // Clears earlier content, so calling setContentView again replaces the content instead of
        // stacking it.
        bottomSheet.removeAllViews()
        if (params == null) {
            bottomSheet.addView(contentView)
        } else {
            bottomSheet.addView(contentView, params)
        }

        // We treat the CoordinatorLayout as outside the dialog though it is technically inside
        ViewCompat.setAccessibilityDelegate(bottomSheet, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The dismiss action is offered only while cancelable, which matches
                // performAccessibilityAction below.
                if (cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                    info.isDismissable = true
                } else {
                    info.isDismissable = false
                }
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                    if (cancelable) {
                        // When not cancelable, the action falls through to the default handling.
                        cancel()
                        return true
                    }
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })

        bottomSheet.setOnTouchListener(BottomSheetTouchBlocker())

        // The container is always set by ensureContainerAndBehavior, so the empty FrameLayout is
        // only a non-null fallback.
        return container ?: FrameLayout(context)
    }

    // region EdgeToEdge
    // -----------------------------------------Start
    internal fun ensureContainerAndBehavior() {
        // The layout is inflated only once, so later calls only reuse the existing container and
        // behavior.
        if (container == null) {
            container = View.inflate(
                context, R.layout.mall_bottom_sheet_dialog, null
            ) as FrameLayout
            val bottomSheet = container?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val coordinator = container?.findViewById<View>(R.id.coordinator)
            val layoutParams = bottomSheet!!.layoutParams
            // The behavior lives in the sheet's CoordinatorLayout params. Other params fail here
            // with IllegalArgumentException.
            require(layoutParams is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }

            // The safe cast gives null for any other behavior type, and that null is turned into
            // an exception.
            @Suppress("UNCHECKED_CAST")
            behavior = layoutParams.behavior as? MallBottomSheetBehavior<FrameLayout>?
                ?: throw IllegalArgumentException("The view is not associated with MyBehavior")

            behavior?.let {
                val callbacks = it.callbacks
                if (!callbacks.contains(bottomSheetCallback)) {
                    callbacks.add(bottomSheetCallback)
                }
            }
            // Applies a cancelable value that was set before the behavior existed.
            behavior?.hideable = cancelable
            if (EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdgeCallback())) {
                // 填充父容器
                container?.layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                container?.setDefaultClickListener {
                    if (cancelable && shouldWindowCloseOnTouchOutside()) {
                        cancel()
                    }
                }
                coordinator?.layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                updateBottomSheetHeight()
            }
        }
    }

    internal fun updateBottomSheetHeight() {
        // Does nothing unless edge-to-edge targets dialogs. The sheet keeps the width and height
        // it was inflated with.
        if (EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdgeCallback())) {
            val bottomSheet = container?.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet == null) {
                doOnDebugShowToast("bottomSheet is null !")
                return
            }
            // A fullscreen callback makes the sheet MATCH_PARENT tall. Otherwise it is
            // WRAP_CONTENT, which sizes the sheet to its content.
            bottomSheet.layoutWidthHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (getEdgeToEdgeCallback().isContentFullscreen()) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            )
        }
    }
    // -----------------------------------------End

    private inner class DismissOnHideCallback : MallBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(newState: Int) {
            // Any transition into the hidden state, such as a swipe down, goes through cancel, so
            // cancel listeners run.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                cancel()
            }
        }

        /**
         * Settling needs no handling here.
         */
        override fun onSettle() {
        }
    }
    companion object {
        const val NO_THEME = 0

        /**
         * An explicit theme is returned unchanged. For NO_THEME, the context's
         * mallBottomSheetDialogTheme attribute is used if it resolves, else
         * Widget_Material_MallBottomSheetDialog. For example, theme 0 with no such attribute
         * yields that fallback style.
         */
        private fun resolveTheme(context: Context, theme: Int): Int {
            var themex = theme
            if (themex == NO_THEME) {
                val outValue = TypedValue()
                themex = if (context.theme.resolveAttribute(R.attr.mallBottomSheetDialogTheme, outValue, true)) {
                    outValue.resourceId
                } else {
                    R.style.Widget_Material_MallBottomSheetDialog
                }
            }
            return themex
        }
    }
}
