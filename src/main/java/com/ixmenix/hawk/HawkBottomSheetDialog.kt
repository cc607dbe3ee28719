package com.ixmenix.hawk

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.libs.du_hawk.view.behavior.HawkBottomSheetBehavior
import com.torveria.duapp.libs.du_hawk.view.behavior.HawkBottomSheetBehavior.BottomSheetCallback
import app.display.ScreenUtils

/**
 * Fragment lifecycle overrides pass through HawkBottomSheetDialogWeaver for timing. The private
 * *Base helpers let that timing code reach the superclass implementations.
 */
open class HawkBottomSheetDialog : HawkBottomDialog() {

    private fun createBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun createViewBase(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun startBase() {
        super.onStart()
    }

    private fun resumeBase() {
        super.onResume()
    }

    private fun viewCreatedBase(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun getDimAmount() = 0f

    final override fun shouldDimBackground() = true

    /**
     * requireActivity() throws if the fragment is not attached to an activity.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetWrapperDialog(requireActivity(), theme)
    }

    /**
     * With no arguments the height is 500 dp. If arguments exist but lack the key, getInt returns
     * 0 and the 80% rule applies, e.g. a 2000 px screen gives 1600 px.
     */
    open fun getPeekHeight(): Int {
        val args = arguments
        var peek = if (args != null) args.getInt(KEY_PEEK_HEIGHT) else ScreenUtils.dp2px(500)
        // 0 means no explicit height: use 80% of the screen height
        if (peek == 0) {
            peek = (ScreenUtils.screenHeight * 0.8f).toInt()
        }
        return peek
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HawkBottomSheetDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return HawkBottomSheetDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onStart() {
        HawkBottomSheetDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onResume() {
        HawkBottomSheetDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HawkBottomSheetDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    private class BottomSheetWrapperDialog constructor(
        activity: FragmentActivity,
        @StyleRes theme: Int
    ) : AppCompatDialog(activity, resolveTheme(activity, theme)) {
        private val activity: FragmentActivity

        var behavior: HawkBottomSheetBehavior<FrameLayout>? = null
        @JvmField var cancelable = true
        private var containerLayout: FrameLayout? = null
        @JvmField
        internal var windowAnimations = 0
        /**
         * Reaching state 5 cancels the dialog, so the sheet and the dialog close together.
         */
        private val behaviorCallback: BottomSheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(newState: Int) {
                if (newState == 5) {
                    cancel()
                }
            }

            override fun onSlide() {
                // nothing to do while sliding
            }
        }
        /**
         * Restores the animations that hide() swapped out. It is posted from show() and removed in
         * dismiss().
         */
        private val dismissRunnable: Runnable = Runnable {
            window?.setWindowAnimations(windowAnimations)
        }

        init {
            supportRequestWindowFeature(1)
            this.activity = activity
        }

        /**
         * Runs only once per dialog, because containerLayout guards it. It throws if the inflated
         * sheet is not a CoordinatorLayout child with a HawkBottomSheetBehavior.
         */
        private fun ensureBottomSheet() {
            if (containerLayout == null) {
                containerLayout = View.inflate(context, 2131494002, null) as FrameLayout
                val bottomSheet = containerLayout?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val layoutParams = bottomSheet.layoutParams
                if (layoutParams !is CoordinatorLayout.LayoutParams) {
                    throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                }
                val behavior = layoutParams.behavior
                require(behavior is HawkBottomSheetBehavior<*>) { "The view is not associated with MyBehavior" }
                this.behavior = behavior as HawkBottomSheetBehavior<FrameLayout>
                this.behavior?.let {
                    val callbacks = it.callbacks
                    // The contains check keeps the callback from being registered twice on the
                    // shared behavior.
                    if (!callbacks.contains(behaviorCallback)) {
                        callbacks.add(behaviorCallback)
                    }
                }
                // The sheet can be hidden only if the dialog is cancelable.
                this.behavior?.hideable = cancelable
            }
        }

        /**
         * A supplied view wins over layoutResId. Inflating against the coordinator gives it
         * matching layout params without attaching it.
         */
        private fun wrapInBottomSheet(layoutResId: Int, view: View?, params: ViewGroup.LayoutParams?): FrameLayout {
            ensureBottomSheet()
            val coordinator = containerLayout?.findViewById<CoordinatorLayout>(R.id.coordinator)
            var view = view
            if (layoutResId != 0 && view == null) {
                view = layoutInflater.inflate(layoutResId, coordinator, false)
            }
            val bottomSheet = containerLayout!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Clears earlier content so that each setContentView call replaces the sheet's child.
            bottomSheet.removeAllViews()
            if (params == null) {
                bottomSheet.addView(view)
            } else {
                bottomSheet.addView(view, params)
            }
            ViewCompat.setAccessibilityDelegate(bottomSheet, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // cancelable is read when the event happens, so later setCancelable calls take
                    // effect without reinstalling the delegate.
                    if (cancelable) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.setDismissable(true)
                    } else {
                        info.setDismissable(false)
                    }
                }

                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                        cancel()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            })
            bottomSheet.setOnTouchListener(HawkTouchListener())
            return containerLayout ?: FrameLayout(context)
        }

        /**
         * Builds the sheet first, so the behavior and its callback exist even if no content was
         * ever set.
         */
        override fun cancel() {
            if (behavior == null) {
                ensureBottomSheet()
            }
            super.cancel()
        }

        override fun dismiss() {
            super.dismiss()
            val window = window
            // Drops a pending animation restore so it cannot run after dismissal.
            window?.decorView?.removeCallbacks(dismissRunnable)
        }

        override fun hide() {
            // Uses a fixed animation style for hiding. The recorded one is restored on the next
            // show().
            window?.setWindowAnimations(2131820793)
            super.hide()
        }

        override fun onStart() {
            super.onStart()
            // behavior stays null until content has been set, so before that this does nothing.
            if (behavior != null && null != behavior && behavior!!.state == 5 && null != behavior) {
                behavior!!.state = 4
            }
        }

        override fun setCancelable(flag: Boolean) {
            super.setCancelable(flag)
            // hideable changes only when the flag actually changes.
            if (cancelable != flag) {
                cancelable = flag
                if (behavior != null && null != behavior) {
                    behavior!!.hideable = flag
                }
            }
        }

        override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
            super.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // This flag also drives the accessibility dismiss action.
            if (canceledOnTouchOutside && !cancelable) {
                cancelable = true
            }
        }

        override fun setContentView(@LayoutRes layoutResId: Int) {
            super.setContentView(wrapInBottomSheet(layoutResId, null, null))
        }

        @SuppressLint(value = ["DuPostDelayCheck"])
        override fun show() {
            // Showing is skipped silently when the activity is no longer alive or no window
            // exists.
            if (!activity.isActivityAlive()) {
                return
            }
            val window = window ?: return
            super.show()

            // the first show only records the window animations
            if (windowAnimations == 0) {
                windowAnimations = window.attributes.windowAnimations
            } else {
                // On later shows, the animations that hide() replaced come back 100 ms after show
                // starts.
                window.decorView.postOnAnimationDelayed(dismissRunnable, 100)
            }
        }

        override fun setContentView(view: View) {
            super.setContentView(wrapInBottomSheet(0, view, null))
        }

        override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
            super.setContentView(wrapInBottomSheet(0, view, params))
        }

        companion object {
            // falls back to the theme attribute, then to the default style
            private fun resolveTheme(context: Context, theme: Int): Int {
                // Only 0 triggers the lookup. Any other style id is used unchanged.
                if (theme == defaultTheme) {
                    val outValue = TypedValue()
                    return if (context.theme.resolveAttribute(2130968765, outValue, true)) {
                        outValue.resourceId
                    } else {
                        2131821255
                    }
                }
                return theme
            }

            private const val defaultTheme = 0
        }
    }

    companion object {
        private const val KEY_PEEK_HEIGHT = "peek_height"

        @JvmStatic
        fun setupBottomSheet(fragment: HawkBottomSheetDialog, view: View, savedInstanceState: Bundle?) {
            fragment.viewCreatedBase(view, savedInstanceState)
            val dialog = fragment.dialog
            if (dialog is BottomSheetWrapperDialog
                && dialog is BottomSheetWrapperDialog) {
                fragment.view?.apply {
                    // The fragment view's parent must be a CoordinatorLayout child with a
                    // HawkBottomSheetBehavior, otherwise this throws.
                    val parent = this.parent as View
                    val params = parent.layoutParams
                    if (params !is CoordinatorLayout.LayoutParams) {
                        throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                    }
                    val behavior = params.behavior
                    if (behavior !is HawkBottomSheetBehavior<*>) {
                        throw IllegalArgumentException("The view is not associated with MyBehavior")
                    }
                    // Posted, so getPeekHeight runs from the view's queue after onViewCreated has
                    // returned.
                    post { behavior.setPeekHeight(fragment.getPeekHeight()) }
                }
            }
        }

        @JvmStatic
        fun performCreate(fragment: HawkBottomSheetDialog, savedInstanceState: Bundle?) {
            fragment.createBase(savedInstanceState)
        }

        @JvmStatic
        fun performCreateView(fragment: HawkBottomSheetDialog, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return fragment.createViewBase(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun performStart(fragment: HawkBottomSheetDialog) {
            fragment.startBase()
        }

        @JvmStatic
        fun performResume(fragment: HawkBottomSheetDialog) {
            fragment.resumeBase()
        }
    }
}
