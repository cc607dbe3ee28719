/*
 * Supplies a base dialog fragment for mall screens and the AppCompat dialog it creates. The
 * fragment asks EdgeToEdgeCallback.isDialogTargetEnabled whether the window should fill the screen
 * anchored to the bottom. Its onCreateDialog hands the fragment's own getEdgeToEdge to the inner
 * dialog, so both sides use the same callback. The inner dialog runs tap-outside dismissal on the
 * content view and puts its window animations back on later shows after a hide. The companion
 * helpers show a dialog with its class simple name as the fragment tag.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.utils.doOnDebugShowToast
import com.torveria.duapp.modules.du_mall_common.utils.setWindowModelCallback

abstract class MallBaseDialog : BaseDialogFragment() {

    private val edgeToEdge: EdgeToEdgeCallback = EdgeToEdgeCallback.DEFAULT

    // 窗口模式兼容开关，当前恒为 false
    internal val windowCompatEnabled: Boolean by lazy {
        if (AbTestManager
                .getStringValue("582_product_detail_window_model_compat", "0") == "1" &&
            AbTestManager
                .getStringValue("ab_581_large_window_compat_api", "1") == "1" &&
            EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdge())
        ) {
            activity
        }
        false
    }

    /**
     * Set in onCreate and used once in onStart; true only when the fragment is rebuilt from saved
     * state and shouldDismissOnRestore returns true.
     */
    private var dismissOnStart = false

    /** A dialog that returns true is closed when the system recreates it from saved state. */
    open fun shouldDismissOnRestore(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissOnStart = savedInstanceState != null && shouldDismissOnRestore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * With edge-to-edge enabled the window fills the screen and sits at the bottom instead of
     * using the base setup; onViewCreated may run this again through the window-model callback.
     */
    override fun setupWindow() {
        (dialog?.window)?.let {
            if (EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdge())) {
                it.attributes = it.attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.BOTTOM
                }
            } else {
                super.setupWindow()
            }
        }
    }

    open fun getEdgeToEdge(): EdgeToEdgeCallback = edgeToEdge

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The anonymous subclass forwards getEdgeToEdge to the fragment, so an override in a
        // fragment subclass also reaches the dialog's onCreate.
        return object : MallBaseCompatDialog(requireActivity(), theme) {
            override fun getEdgeToEdge(): EdgeToEdgeCallback = this@MallBaseDialog.getEdgeToEdge()
        }
    }

    override fun onStart() {
        super.onStart()
        if (dismissOnStart) {
            // Cleared before dismissing so a later onStart does not dismiss again; the return
            // skips the window work below for a dialog that is closing.
            dismissOnStart = false
            dismissAllowingStateLoss()
            return
        }

        dialog?.window?.run {
            if (
                RemoteConfigHelper.getBoolean("mall_module", "key_dialog_cutout", true) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ) {
                activity
            }
        }

    }

    override fun onResume() {
        super.onResume()
        System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // windowCompatEnabled is lazy, so its AB lookups run on first access here rather than at
        // construction.
        if (windowCompatEnabled) {
            setWindowModelCallback { setupWindow() }
        }
    }

    fun showDialog(activity: FragmentActivity, tag: String?) {
        show(activity.supportFragmentManager, tag)
    }

    companion object {

        @JvmStatic
        fun showInContext(dialog: MallBaseBottomDialog, context: Context) {
            val simpleName = dialog.javaClass.simpleName
            // The context must be a FragmentActivity or the cast throws ClassCastException.
            dialog.showDialog(context as FragmentActivity, simpleName)
        }

        @JvmStatic
        fun showInActivity(dialog: MallBaseBottomDialog, activity: FragmentActivity) {
            dialog.showDialog(activity, dialog.javaClass.simpleName)
        }

        /** Same as showInActivity, for any mall dialog. */
        @JvmStatic
        fun showDialog(dialog: MallBaseDialog, activity: FragmentActivity) {
            dialog.showDialog(activity, dialog.javaClass.simpleName)
        }
    }

    open class MallBaseCompatDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

        companion object {
            /**
             * Zero marks that the theme's window animations have not been recorded yet.
             */
            internal const val initialAnimation = 0
        }

        internal var cancelOnTouchOutside: Boolean? = null //用于标记 setCanceledOnTouchOutside 设置的值
        @JvmField
        internal var savedWindowAnimations = initialAnimation
        /**
         * Puts the recorded animations back; show posts it and dismiss removes it if it has not
         * run.
         */
        private val pendingShowAction = Runnable { window?.setWindowAnimations(savedWindowAnimations) }
        private val edgeToEdge: EdgeToEdgeCallback = EdgeToEdgeCallback.DEFAULT

        open fun getEdgeToEdge(): EdgeToEdgeCallback = edgeToEdge

        final override fun dismiss() {
            super.dismiss()
            // 移除尚未执行的延迟任务
            window?.decorView?.removeCallbacks(pendingShowAction)
        }

        final override fun hide() {
            // Swaps the window animations before hiding; show restores the recorded ones after its
            // delay.
            window?.setWindowAnimations(2131820793)
            super.hide()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            if (EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdge())) {
                // 边到边处理
                EdgeToEdgeCallback.applyEdgeToEdge(this, getEdgeToEdge())
                //主要控制点击外部是否执行dismiss逻辑
                if (AbTestManager.getStringValue("ab_584_dialog_touch_outside_dismiss_opt", "1") == "1") {
                    // dialog 弹窗处理
                    (window?.findViewById<View>(android.R.id.content) as? ViewGroup)
                        ?.let { view ->
                            view.setDefaultClickListener {
                                // Resolution order: the value last passed to
                                // setCanceledOnTouchOutside, else the theme's
                                // windowCloseOnTouchOutside (true when absent), else true if
                                // reading the attribute throws.
                                val deal = cancelOnTouchOutside ?: runCatching {
                                    val array = context.obtainStyledAttributes(
                                        intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                                    )
                                    val closeOnTouchOutside = array.getBoolean(0, true)
                                    array.recycle()
                                    closeOnTouchOutside
                                }.getOrElse {
                                    doOnDebugShowToast("windowCloseOnTouchOutsideByStyle error !")
                                    true
                                }
                                if (deal) {
                                    dismiss()
                                }
                            }
                            val childrenList: List<View> = view.children.toList()
                            if (childrenList.isEmpty()) {
                                doOnDebugShowToast("childrenList is empty !")
                            }
                            // 为子 View 设置空点击事件
                            childrenList.filter { !it.hasOnClickListeners() }.forEach {
                                // A child with its own click listener takes the tap, so taps
                                // inside the dialog body do not reach the content view's dismiss
                                // listener; only direct children are handled, and those that
                                // already have listeners are left alone.
                                it.setDefaultClickListener { }
                            }
                        }
                }
            }
            super.onCreate(savedInstanceState)
        }

        final override fun setCanceledOnTouchOutside(cancel: Boolean) {
            super.setCanceledOnTouchOutside(cancel)
            // Stored after the platform call so the content-view handler above, which dismisses on
            // its own in the edge-to-edge path, follows the same choice.
            cancelOnTouchOutside = cancel
        }

        @SuppressLint("DuPostDelayCheck")
        final override fun show() {
            super.show()
            // Without a window nothing is recorded or posted.
            val window = window ?: return

            // Example: a theme whose animation style is X shows first, X is stored and nothing is
            // posted; after hide swaps the animations, the next show posts a restore of X 100 ms
            // later. If the theme's value is itself 0, every show takes this first-show branch.
            if (savedWindowAnimations == initialAnimation) {
                // For the first show, let's load the theme's window animations
                savedWindowAnimations = window.attributes.windowAnimations
                return
            }

            window.decorView.postOnAnimationDelayed(pendingShowAction, 100)
        }
    }

}
