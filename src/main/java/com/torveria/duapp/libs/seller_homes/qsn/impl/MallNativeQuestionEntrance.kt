/*
 * Fetches a question's detail, shows the native dialog that matches its template and suspends
 * until that dialog is dismissed. handle first requires an activity with no detail dialog already
 * showing. It then fetches the detail, bounded by whatever remains of the request timeout. A
 * missing detail fails the request, and so does an unknown template. Every dialog type receives
 * the same wrapped arguments. Once the dialog is shown, DismissResumer resumes the caller from the
 * dismiss listener.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import android.content.DialogInterface
import android.os.SystemClock
import androidx.core.os.bundleOf
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_homes.common.api.ApiUtilsKt
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailWrapModel
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultNativeModel
import com.torveria.duapp.libs.seller_homes.qsn.net.QsnFacade
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailCheckDialog
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailNormalDialog
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailScoreDialog
import app.debug.EnvFlags
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.utils.QsnLogUtil
import app.seller.trigger.NativeTriggerHandler
import app.seller.trigger.TriggerRequest
import app.seller.trigger.TriggerState

class MallNativeQuestionEntrance : NativeTriggerHandler {
    override suspend fun handle(
        request: TriggerRequest,
        model: QsnTriggerResultNativeModel
    ): TriggerState {
        // Without an activity nothing can be shown, so the request is cancelled.
        val activity = request.params.activity ?: return TriggerState.Cancelled.INSTANCE
        val currentDetailDialog = activity.supportFragmentManager.findFragmentByTag(
            "TAG_DETAIL_DIALOG"
        )
        // Unlike the H5 entrance, an already showing detail dialog yields Idle here rather than
        // Failed.
        if (currentDetailDialog != null){
            QsnLogUtil.log("MallNativeQuestionEntrance has detail dialog in this activity ${activity.javaClass.simpleName}")
            return TriggerState.Idle.INSTANCE
        }
        val questionId = model.questionId
        // A timeout of zero or less means no limit, so the fetch runs to completion.
        val detail = if (request.params.timeoutMillis <= 0){
            // 不考虑超时
            ApiUtilsKt.dataOrNull(QsnFacade.fetchQuestionDetail(
                questionId,
                model.passParams
            ))
        } else {
            // Elapsed time since the request was created is subtracted, e.g. a 3000 ms timeout on
            // a request created 2500 ms ago leaves 500 ms for the fetch.
            val remainingTime = request.params.timeoutMillis - (SystemClock.elapsedRealtime() - request.createdAt)
            if (remainingTime > 0){
                // 考虑超时，超时时间减去外部耗时
                val fetched = withTimeoutOrNull(remainingTime){
                    QsnFacade.fetchQuestionDetail(
                        questionId,
                        model.passParams
                    )
                } ?: return TriggerState.Expired.INSTANCE
                // dataOrNull gives null when the response carries no usable data, and that case
                // becomes Failed below rather than Expired.
                ApiUtilsKt.dataOrNull(fetched)
            } else {
                // The budget is already used up, so the request expires without any network call.
                return TriggerState.Expired.INSTANCE
            }
        }
        QsnLogUtil.log("MallNativeQuestionEntrance fetchQuestionDetail, isSuccess:${detail != null}")
        if (detail == null){
            return TriggerState.Failed.INSTANCE
        }
        // Templates 1, 4, 8 and 9 share the normal dialog, 3 uses the score dialog and 2 the check
        // dialog. All three receive the same QsnQuestionDetailWrapModel under the same argument
        // key.
        val detailDialog = when(model.template){
            1, 4, 8, 9 -> {
                QsnDetailNormalDialog().also {
                    it.arguments = bundleOf(
                        "QUESTION_DETAIL_ARGS" to QsnQuestionDetailWrapModel(
                            questionId = model.questionId,
                            detailModel = detail,
                            verifyCode = model.verifyCode,
                            passParams = model.passParams,
                            extraTrack = request.params.trackModel,
                            pageId = request.pageId
                        )
                    )
                }
            }
            3 -> {
                QsnDetailScoreDialog().also {
                    it.arguments = bundleOf(
                        "QUESTION_DETAIL_ARGS" to QsnQuestionDetailWrapModel(
                            questionId = model.questionId,
                            detailModel = detail,
                            verifyCode = model.verifyCode,
                            passParams = model.passParams,
                            extraTrack = request.params.trackModel,
                            pageId = request.pageId
                        )
                    )
                }
            }
            2 -> {
                QsnDetailCheckDialog().also {
                    it.arguments = bundleOf(
                        "QUESTION_DETAIL_ARGS" to QsnQuestionDetailWrapModel(
                            questionId = model.questionId,
                            detailModel = detail,
                            verifyCode = model.verifyCode,
                            passParams = model.passParams,
                            extraTrack = request.params.trackModel,
                            pageId = request.pageId
                        )
                    )
                }
            }
            else -> {
                // The toast only appears when the environment flag is on; the request fails either
                // way.
                if (EnvFlags.enabled) {
                    ToastUtils.showToast(
                        "App问卷模板类型错误，必须为 1 或者 2 或者 3、4、8、9，目前为" +
                                model.template
                    )
                }
                return TriggerState.Failed.INSTANCE
            }
        }
        // Showing under the shared tag is what the check at the start finds on later requests to
        // this activity.
        detailDialog.show(activity.supportFragmentManager, "TAG_DETAIL_DIALOG")

        // The flag and listener are attached inside the suspend block, after show. dismissCallback
        // sets the flag, and the listener resumes the coroutine.
        return suspendCancellableCoroutine { continuation ->
            val finishFlag = Ref.BooleanRef()
            detailDialog.dismissCallback = {
                finishFlag.element = true
            }
            detailDialog.setOnDismissListener(
                DismissResumer(
                    continuation,
                    finishFlag
                )
            )
        }
    }

    class DismissResumer(
        private val continuation: CancellableContinuation<TriggerState>,
        private val flag: Ref.BooleanRef
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            // Resumes the suspended handle call with an Empty state.
            continuation.resumeWith(Result.success(if (flag.element) TriggerState.Empty() else TriggerState.Empty()))
        }
    }

    override fun onDestroy() {
    }
}
