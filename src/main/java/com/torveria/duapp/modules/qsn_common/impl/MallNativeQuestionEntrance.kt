/*
 * Fetches a question's detail within the scene's time budget, picks a native dialog by template
 * number, shows it and suspends until it is dismissed. No activity gives ResultOne, an existing
 * detail dialog ResultSeven, a spent budget or timed-out fetch ResultEight, missing data or an
 * unknown template ResultNine, and dismissal ResultTwo.
 */
package com.torveria.duapp.modules.qsn_common.impl

import android.content.DialogInterface
import android.os.SystemClock
import androidx.core.os.bundleOf
import app.debug.EnvFlags
import app.input.QsnLogUtil
import app.qsn.track.NativeTriggerHandler
import app.qsn.track.TriggerResult
import app.qsn.track.TriggerSession
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailModel
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionDetailWrapModel
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultNativeModel
import com.torveria.duapp.modules.qsn_common.net.QsnFacade
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailBaseDialog
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailCheckDialog
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailNormalDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

public class MallNativeQuestionEntrance : NativeTriggerHandler {
  public override suspend fun handle(session: TriggerSession, model: QsnTriggerResultNativeModel): TriggerResult {
    val activity = session.sceneInfo.activity
        ?: return TriggerResult.ResultOne.INSTANCE
    
    val fm = activity.supportFragmentManager
    val detailDialogShowing = fm.findFragmentByTag("TAG_DETAIL_DIALOG") != null
    if (detailDialogShowing) {
      //如果当前界面已有详情Dialog，直接返回失败
      QsnLogUtil  .logMessage("MallNativeQuestionEntrance has detail dialog in this activity ${activity.javaClass.simpleName}")
      return TriggerResult.ResultSeven.INSTANCE
    }
    val timeout = session.sceneInfo.timeoutMillis
    // A timeout of zero or less means no limit, so the fetch is awaited however long it takes.
    val detailWrapModel: QsnQuestionDetailModel? = if (timeout <= 0L) {
      val question = QsnFacade.fetchQuestionDetail(model.questionId, model.passParams).dataOrNull()
      question
    } else {
      val curr = SystemClock.elapsedRealtime()
      val remain = timeout - (curr - session.startTime)
      if (remain <= 0) {
        //已经超时，返回超时结果
        return TriggerResult.ResultEight.INSTANCE
      }
      // withTimeoutOrNull yields null only when the fetch runs past remain; for example, a timeout
      // of 3000 with 2000 ms elapsed gives it 1000 ms. A fetch that finishes without data instead
      // reaches the ResultNine branch below.
      val result = withTimeoutOrNull(remain) {
        QsnFacade.fetchQuestionDetail(model.questionId, model.passParams)
      } ?: return TriggerResult.ResultEight.INSTANCE
      val question = result.dataOrNull()
      question
    }
    QsnLogUtil.logMessage("MallNativeQuestionEntrance fetchQuestionDetail, isSuccess:${detailWrapModel != null}")
    if (detailWrapModel == null) {
      return TriggerResult.ResultNine.INSTANCE
    }
    
    // The budget covers only the fetch; once the data arrives, the dialog is shown with no further
    // timeout.
    val wrapModel = QsnQuestionDetailWrapModel(model.questionId, detailWrapModel, model.verifyCode, model.passParams, session.sceneInfo.trackModel, session.pageId)
    
    // Templates 1, 4, 8 and 9 use the normal dialog and template 2 uses the check dialog; any
    // other value, such as 3, shows a toast only when EnvFlags.enabled and returns ResultNine
    // without showing anything.
    val dialog: QsnDetailBaseDialog = if (model.template == 1 || model.template == 4 || model.template == 8 || model.template == 9) {
      QsnDetailNormalDialog().apply {
        arguments = bundleOf("QUESTION_DETAIL_ARGS" to wrapModel)
      }
    } else if (model.template == 2) {
      QsnDetailCheckDialog().apply {
        arguments = bundleOf("QUESTION_DETAIL_ARGS" to wrapModel)
      }
    } else {
      if (EnvFlags.enabled) {
        ToastUtils.showToast("App问卷模板类型错误，必须为 1 或者 2 或者 4、8、9，目前为${model.template}")
      }
      return TriggerResult.ResultNine.INSTANCE
    }
    // The dialog is shown under the same tag checked above, so a second trigger in this activity
    // returns ResultSeven while this dialog is attached.
    dialog.showDialog(activity, "TAG_DETAIL_DIALOG")
    val result = suspendCancellableCoroutine<TriggerResult> { c ->
      val safeCont = ResumeOnceContinuation(c)
      var dismissed = false
      dialog.onCloseCallback = {
        dismissed = true
      }
      // The listener resumes the suspended call with a new ResultTwo when the dialog is dismissed,
      // reading the close flag through the lambda at that moment.
      dialog.setOnDismissListener(MallNativeDismissListener(safeCont, { dismissed }))
    }
    return result
  }
  
  public override fun onDestroy() {
  }
  
  public class MallNativeDismissListener(
      private val resume: CancellableContinuation<TriggerResult>,
      private val closed: () -> Boolean
  ) : DialogInterface.OnDismissListener {
    public override fun onDismiss(dialog: DialogInterface): Unit {
      val isClosed = closed()
      resume.resumeWith(kotlin.Result.success(TriggerResult.ResultTwo()))
    }
  }
}
