/*
 * Shows an H5 question dialog in the session's activity and suspends until it is dismissed,
 * mapping each outcome to a TriggerResult: no activity gives ResultOne, an existing detail dialog
 * ResultNine, a spent budget or unloaded page ResultEight, and dismissal ResultThree.
 */
package com.torveria.duapp.modules.qsn_common.impl

import android.content.DialogInterface
import android.os.SystemClock
import androidx.core.os.bundleOf
import app.input.QsnLogUtil
import app.qsn.track.H5TriggerHandler
import app.qsn.track.TriggerResult
import app.qsn.track.TriggerSession
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailH5Dialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

public class MallH5DialogEntrance : H5TriggerHandler {
  public override suspend fun handle(session: TriggerSession, model: QsnTriggerResultH5Model): TriggerResult {
    val activity = session.sceneInfo.activity
        ?: return TriggerResult.ResultOne.INSTANCE
    
    val fm = activity.supportFragmentManager
    // The same tag is used when showing the dialog below and by MallNativeQuestionEntrance, so
    // either handler declines while the other's dialog is attached.
    val detailDialogShowing = fm.findFragmentByTag("TAG_DETAIL_DIALOG") != null
    if (detailDialogShowing) {
      //如果当前界面已有详情Dialog，直接返回失败
      QsnLogUtil.logMessage("MallNativeQuestionEntrance has detail dialog in this activity ${activity.javaClass.simpleName}")
      return TriggerResult.ResultNine.INSTANCE
    }
    val templateId = QsnDetailH5Dialog.DEFAULT_VALUE
    val h5Url = model.href.orEmpty()
    val dialog = QsnDetailH5Dialog().apply {
      arguments = bundleOf("QUESTION_H5_URL" to h5Url)
    }
    dialog.show(fm, "TAG_DETAIL_DIALOG")
    val timeout = session.sceneInfo.timeoutMillis
    if (timeout > 0) {
      val curr = SystemClock.elapsedRealtime()
      // Time spent before this handler counts against the budget: a timeout of 5000 with 3500 ms
      // elapsed since session.startTime leaves remain at 1500.
      val remain = timeout - (curr - session.startTime)
      if (remain <= 0) {
        //已经超时,关闭弹窗，返回超时结果
        dialog.dismiss()
        return TriggerResult.ResultEight.INSTANCE
      }
      var pageLoaded = false
      dialog.onPageLoaded = {
        pageLoaded = true
      }
      // The wait is not cut short when the page loads; pageLoaded is only checked after the full
      // remaining time has passed.
      delay(remain)
      if (!pageLoaded) {
        //剩余时间内页面未加载完成，关闭弹窗，返回超时结果
        dialog.dismiss()
        return TriggerResult.ResultEight.INSTANCE
      }
    }
    val result = suspendCancellableCoroutine<TriggerResult> { c ->
      val safeCont = ResumeOnceContinuation(c)
      var dismissed = false
      dialog.onCloseCallback = {
        dismissed = true
      }
      // The close flag is passed as a lambda so the listener reads it at dismiss time, which may
      // come well after this block returns.
      dialog.setOnDismissListener(MallH5DismissListener(safeCont, { dismissed }))
    }
    return result
  }
  
  public override fun onDestroy() {
  }
  
  public class MallH5DismissListener(
      private val resume: CancellableContinuation<TriggerResult>,
      private val closed: () -> Boolean
  ) : DialogInterface.OnDismissListener {
    public override fun onDismiss(dialog: DialogInterface): Unit {
      val isClosed = closed()
      resume.resumeWith(kotlin.Result.success(TriggerResult.ResultThree()))
    }
  }
}
