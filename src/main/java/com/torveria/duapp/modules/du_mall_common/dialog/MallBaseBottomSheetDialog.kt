/*
 * A base bottom-sheet dialog fragment that always builds an AnimatedWindowDialog. It also defines
 * a sticky variant that expandBottomSheet and afterViewCreated still handle. Each lifecycle
 * override hands off to MallBaseBottomSheetDialogBoostWeave, which times the call and calls back
 * into a companion after* function. That function runs the private superOn* bridge, which does the
 * real Fragment work. After the view is created, the cancel flags are reset and the sheet is
 * expanded. When windowCompatEnabled is set, a window callback also updates the sheet height.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.modules.du_mall_common.constant.MallConfigHelper
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.utils.setWindowModelCallback

abstract class MallBaseBottomSheetDialog : MallBaseBottomDialog() {

    class StickyBottomSheetDialog(context: Context) : MallStickBottomSheetDialog(context) {

        // 为 true 时 cancel 只隐藏弹窗
        @JvmField
        var animateHide = false

        override fun cancel() {
            // With animateHide, a cancel only hides the window and puts the behavior back to
            // expanded, so the dialog is not torn down.
            if (animateHide) {
                hide()
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                return
            }
            super.cancel()
        }

        @SuppressLint("DuPostDelayCheck")
        override fun show() {
            // 不执行任何显示操作
        }

        override fun dismiss() {
            super.dismiss()
            val dialogWindow = window
            if (dialogWindow != null) {
                val decorView = dialogWindow.decorView
                decorView?.removeCallbacks(null)
            }
        }

        override fun hide() {
            // While animateHide is false, the window's animations are switched to the fixed style
            // before hiding; otherwise the current animations are kept.
            if (!animateHide) {
                window?.setWindowAnimations(2131820793)
            }
            super.hide()
        }
    }

    open class AnimatedWindowDialog(
        @JvmField val activity: FragmentActivity,
        theme: Int
    ) : MallBottomSheetDialog(activity, theme) {
        /**
         * Stays at DEFAULT_FLAG (0) until the first show records the window's animation style. If
         * that style is itself 0, the field stays 0 and every show counts as the first.
         */
        @JvmField
        var savedWindowAnimations = DEFAULT_FLAG

        /**
         * 为 true 时 cancel 只隐藏弹窗
         */
        @JvmField
        var hideOnCancel = false

        /**
         * Set when a cancel only hid the dialog; from then on show() returns early until other
         * code clears it.
         */
        @JvmField
        var pendingDismiss = false

        /**
         * Posted on the decor view on each show after the first, and removed again in dismiss().
         */
        @JvmField
        val dismissRunnable = WindowAnimationRunnable(this)

        final override fun cancel() {
            if (hideOnCancel) {
                hide()
                if (hideOnCancel) {
                    this.pendingDismiss = true
                }
                // The behavior is created through ensureContainerAndBehavior() only when it is
                // still null, so the next line can set its state.
                behavior?: ensureContainerAndBehavior()
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                return
            }
            super.cancel()
        }

        @SuppressLint("DuPostDelayCheck")
        final override fun show() {
            // Guards run in order: a dead activity, a pending dismiss and a missing window each
            // return before super.show(), so the dialog stays hidden.
            if (!isActivityAlive(activity)) {
                return
            }
            if (pendingDismiss) {
                return
            }
            val window = window ?: return
            super.show()
            // 第一次show的时候记录窗口动画，之后的show延迟执行dismissRunnable
            if (savedWindowAnimations == DEFAULT_FLAG) {
                savedWindowAnimations = window.attributes.windowAnimations
            } else {
                window.decorView.postOnAnimationDelayed(dismissRunnable, 100)
            }
        }

        final override fun hide() {
            if (!hideOnCancel) {
                window?.setWindowAnimations(2131820793)
            }
            super.hide()
        }

        final override fun dismiss() {
            super.dismiss()
            val dialogWindow = window
            if (dialogWindow != null) {
                val decorView = dialogWindow.decorView
                // Drops a still-pending dismissRunnable from a recent show, so it cannot run after
                // the dialog is gone.
                decorView?.removeCallbacks(dismissRunnable)
            }
        }
    }

    /**
     * Final, so every subclass gets the AnimatedWindowDialog type that expandBottomSheet and
     * afterViewCreated check for. The anonymous subclass lets the dialog read its edge-to-edge
     * setting from this fragment's getEdgeToEdge().
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : AnimatedWindowDialog(requireActivity(), theme) {
            override fun getEdgeToEdgeCallback(): EdgeToEdgeCallback {
                return this@MallBaseBottomSheetDialog.getEdgeToEdge()
            }
        }
    }

    // 生命周期方法交由织入代码处理并统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        MallBaseBottomSheetDialogBoostWeave.`FragmentMethodWeaver_onCreate`(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return MallBaseBottomSheetDialogBoostWeave.`FragmentMethodWeaver_onCreateView`(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        MallBaseBottomSheetDialogBoostWeave.`FragmentMethodWeaver_onResume`(this)
    }

    override fun onStart() {
        MallBaseBottomSheetDialogBoostWeave.`FragmentMethodWeaver_onStart`(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MallBaseBottomSheetDialogBoostWeave.`FragmentMethodWeaver_onViewCreated`(this, view, savedInstanceState)
    }

    /**
     * The superOn* bridges are the only place Fragment's own lifecycle code runs. The overrides
     * above never call super themselves; they go through the weave helper and the companion after*
     * functions.
     */
    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    /**
     * Does nothing when the view is null.
     */
    fun expandBottomSheet() {
        if (dialog is AnimatedWindowDialog) {
            view?.apply {
                val layoutParams = (parent as View).layoutParams
                // For the animated dialog, the view's parent must use CoordinatorLayout params
                // whose behavior is a MallBottomSheetBehavior; otherwise require throws
                // IllegalArgumentException.
                require(layoutParams is CoordinatorLayout.LayoutParams) {
                    "The view is not a child of CoordinatorLayout"
                }
                val bottomSheetBehaviorInstance = layoutParams.behavior
                require(bottomSheetBehaviorInstance is MallBottomSheetBehavior<*>) {
                    "The view is not associated with MyBehavior"
                }

                // With edge-to-edge enabled, the sheet is marked to expand fully and is set to
                // expanded at once. Without it, the height work is posted, so it runs in a later
                // main-thread message, after the current layout pass.
                if (EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdge())) {
                    if (MallConfigHelper.isBehaviorEasyHideOpt == false) {
                        bottomSheetBehaviorInstance.expandFully = true
                    } else {
                        bottomSheetBehaviorInstance.expandFully = true
                    }
                    bottomSheetBehaviorInstance.setState(BottomSheetBehavior.STATE_EXPANDED)
                } else {
                    post(SheetContentHeightRunnable(this, this@MallBaseBottomSheetDialog, bottomSheetBehaviorInstance))
                }
            }
        } else if (dialog is StickyBottomSheetDialog) {
            (dialog as?StickyBottomSheetDialog)?.let { stickyBottomSheetDialog ->
                view?.apply {
                    // The sticky dialog skips the CoordinatorLayout check and passes its own
                    // behavior, which may be null, to the posted runnable.
                    post(
                        SheetContentHeightFromViewRunnable(
                            this,
                            this@MallBaseBottomSheetDialog,
                            stickyBottomSheetDialog.behavior
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Marks savedWindowAnimations as not yet recorded.
         */
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun afterViewCreated(fragment: MallBaseBottomSheetDialog, view: View, savedInstanceState: Bundle?) {
            // The Fragment's own onViewCreated runs first. The flags are then set to false, so a
            // later cancel really cancels, and the sheet is expanded.
            fragment.superOnViewCreated(view, savedInstanceState)
            if (fragment.dialog is AnimatedWindowDialog) {
                (fragment.dialog as? AnimatedWindowDialog)?.hideOnCancel = false
                fragment.expandBottomSheet()
            } else if (fragment.dialog is StickyBottomSheetDialog) {
                (fragment.dialog as? StickyBottomSheetDialog)?.animateHide = false
                fragment.expandBottomSheet()
            }

            if (fragment.windowCompatEnabled) {
                // The cast gives null for any dialog that is not an AnimatedWindowDialog, so the
                // callback then does nothing.
                fragment.setWindowModelCallback {
                    (fragment.dialog as? AnimatedWindowDialog)?.updateBottomSheetHeight()
                }
            }
        }

        @JvmStatic
        fun afterResume(fragment: MallBaseBottomSheetDialog) {
            fragment.superOnResume()
        }

        @JvmStatic
        fun afterCreate(fragment: MallBaseBottomSheetDialog, savedInstanceState: Bundle?) {
            fragment.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun afterCreateView(
            fragment: MallBaseBottomSheetDialog, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View? {
            return fragment.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun afterStart(fragment: MallBaseBottomSheetDialog) {
            fragment.superOnStart()
        }
    }
}
