/*
 * Forwards a dialog's touch stream to a web dialog shown below it. On each ACTION_DOWN it scans
 * the activity's fragments up to the current dialog and remembers the last alive, visible
 * DialogFragment whose tag is in WEB_DIALOG_TAGS. While that target stays alive and visible, each
 * event goes to its Dialog and block is skipped, and ACTION_UP or ACTION_CANCEL forgets the
 * target. Without a target, block runs instead. dialogRef must be assigned before the first call.
 */
package com.torveria.duapp.common.evnelor.util

import android.text.TextUtils
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import app.log2.AppLogger
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.isFragmentAlive
import java.lang.ref.WeakReference

/**
 * 处理事件分发给下层Dialog
 */
class WebDialogDispatchHelper() {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException. The
     * weak reference keeps the helper from holding the dialog alive.
     */
    lateinit var dialogRef: WeakReference<DialogFragment>
    /**
     * Target chosen at the latest ACTION_DOWN. It is held strongly until UP or CANCEL clears it or
     * the next DOWN replaces it.
     */
    var nextWebDialog: DialogFragment? = null

    companion object {
        /** Guards the creation of a dialog's helper. */
        @JvmField
        val lock = Any()

        /**
         * Mutable and shared by every instance. A tag added here makes matching dialogs eligible
         * from the next ACTION_DOWN.
         */
        val WEB_DIALOG_TAGS = mutableListOf(
            "webDialog",
            "couponWebDialog",
            "webTaskDialog"
        )
    }

    fun dispatchTouchEventToDialogs(event: MotionEvent, block: (() -> Unit)? = null) {

        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentDialog = dialogRef.get()
            // Any exception during the scan is logged and yields no target, so events fall through
            // to block.
            nextWebDialog = try {
                if (currentDialog == null || !currentDialog.isFragmentAlive()) {
                    null
                } else {
                    val activity = currentDialog.activity?.let {
                        if (it.isActivityAlive()) it else null
                    }
                    if (activity == null) {
                        null
                    } else {
                        //取当前Dialog之下最后一个显示中的webDialog
                        var webDialog: DialogFragment? = null
                        // Only fragments listed before the current dialog are checked, and the
                        // last match wins. With [page, webDialog, couponWebDialog, current],
                        // couponWebDialog is chosen. If current is absent, the whole list is
                        // scanned.
                        for (fragment in activity.supportFragmentManager.fragments) {
                            if (fragment == dialogRef.get()) break
                            if (fragment.isFragmentAlive() && fragment.isVisible && fragment is DialogFragment) {
                                if (!TextUtils.isEmpty(fragment.tag) && WEB_DIALOG_TAGS.contains(fragment.tag)) {
                                    webDialog = fragment
                                }
                            }
                        }
                        webDialog
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.error(e.message)
                null
            }
            AppLogger.tag("WebDialogDispatchEventHelper").debug("onActionDown() 当前Dialog为${dialogRef.get()?.javaClass?.simpleName} --> 查找到下层webDialog为${nextWebDialog?.javaClass?.simpleName}")
        }

        // Rechecked on every event. If the target closes mid-gesture, the remaining events go to
        // block while nextWebDialog stays set.
        if (nextWebDialog?.takeIf { it.isFragmentAlive() && it.isVisible } != null) {
            // 将Touch事件交给webDialog处理
            AppLogger.tag("WebDialogDispatchEventHelper")
                .debug("dispatchTouchEventIfNextWebDialog() 当前Dialog为${dialogRef.get()?.javaClass?.simpleName} 事件已分发下层Dialog")
            // The target's window receives the event as a direct touch, and block is not invoked.
            nextWebDialog?.dialog?.dispatchTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_CANCEL
            ) {
                nextWebDialog = null
                AppLogger.tag("WebDialogDispatchEventHelper")
                    .debug("onActionUp() 当前Dialog为${dialogRef.get()?.javaClass?.simpleName}")
            }
            return
        }

        AppLogger.tag("WebDialogDispatchEventHelper")
            .debug("dispatchTouchEventIfNextWebDialog() 当前Dialog为${dialogRef.get()?.javaClass?.simpleName} 事件已给block处理")
        block?.invoke()

    }

}
