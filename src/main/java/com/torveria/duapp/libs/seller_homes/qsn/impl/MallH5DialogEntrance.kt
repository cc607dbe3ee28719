/*
 * Shows an H5 question dialog for a trigger request and suspends until the dialog is dismissed,
 * within the request's time budget. handle needs a host activity and no detail dialog already
 * showing in it. It then shows the dialog. If a timeout is set, it waits out the remaining budget
 * and dismisses the dialog as expired when the page never reported loading. Otherwise it suspends
 * until dismissal, which DismissResumer turns into a resumed call. The dismiss and page callbacks
 * share state with handle through Ref flags.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import android.content.DialogInterface
import android.os.SystemClock
import androidx.core.os.bundleOf
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailH5Dialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import app.utils.QsnLogUtil
import app.seller.trigger.H5TriggerHandler
import app.seller.trigger.TriggerRequest
import app.seller.trigger.TriggerState

class MallH5DialogEntrance : H5TriggerHandler {
    override suspend fun handle(
        request: TriggerRequest,
        model: QsnTriggerResultH5Model
    ): TriggerState {
        // With no activity to host the dialog, the request is cancelled rather than failed.
        val activity = request.params.activity ?: return TriggerState.Cancelled.INSTANCE
        val currentDetailDialog = activity.supportFragmentManager.findFragmentByTag(
            "TAG_DETAIL_DIALOG"
        )
        // The tag is the same one the native entrance uses, so at most one detail dialog per
        // activity is shown, and an existing one fails this request.
        if (currentDetailDialog != null){
            QsnLogUtil.log("MallNativeQuestionEntrance has detail dialog in this activity ${activity.javaClass.simpleName}")
            return TriggerState.Failed.INSTANCE
        }
        val detailH5Dialog = QsnDetailH5Dialog().also {
            it.arguments = bundleOf("QUESTION_H5_URL" to (model.href ?: ""))
        }
        detailH5Dialog.show(activity.supportFragmentManager, "TAG_DETAIL_DIALOG")

        val finishFlag = Ref.BooleanRef()
        detailH5Dialog.dismissCallback = {
            finishFlag.element = true
        }
        // Records a dismissal that happens before the coroutine suspends, for example during the
        // delay, so the final wait can resume at once instead of waiting for a dismissal that has
        // already passed.
        val dismissed = Ref.BooleanRef()
        detailH5Dialog.setOnDismissListener(DialogInterface.OnDismissListener { dismissed.element = true })
        val timeout = request.params.timeoutMillis
        if (timeout > 0L) {
            // Time already spent since the request was created is charged against the budget, e.g.
            // a 5000 ms timeout on a request created 1200 ms ago leaves 3800 ms.
            val remainingTime = timeout - (SystemClock.elapsedRealtime() - request.createdAt)
            if (remainingTime > 0) {
                // pageLoaded 用于区分阻塞等待超时的原因
                // pageLoaded = false，则直接结束本次等待，不在阻塞等待用户操作
                val pageLoaded = Ref.BooleanRef()
                detailH5Dialog.onPageLoaded = {
                    pageLoaded.element = true
                }
                // The delay always runs for the full remaining time, even if the page loads
                // earlier; pageLoaded is only checked afterwards.
                delay(remainingTime)
                if (!pageLoaded.element) {
                    // 当前页面没有打开h5，则直接结束本次等待
                    detailH5Dialog.dismiss()
                    return TriggerState.Expired.INSTANCE
                }
            } else {
                detailH5Dialog.dismiss()
                return TriggerState.Expired.INSTANCE
            }
        }

        return suspendCancellableCoroutine { continuation ->
            val resumer = DismissResumer(
                continuation,
                finishFlag
            )
            // If the dialog was already dismissed, resume immediately; otherwise the resumer
            // becomes the dismiss listener.
            if (dismissed.element) {
                resumer.onDismiss(null)
            } else {
                detailH5Dialog.setOnDismissListener(resumer)
            }
        }
    }

    class DismissResumer(
        private val continuation: CancellableContinuation<TriggerState>,
        private val flag: Ref.BooleanRef
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            // Resumes the suspended handle call with a Loading state.
            continuation.resumeWith(Result.success(if (flag.element) TriggerState.Loading() else TriggerState.Loading()))
        }
    }

    override fun onDestroy() {
    }
}
