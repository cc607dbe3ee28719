/*
 * Wraps five PmVoteDetailDialog lifecycle calls with timing. Each method records the time, calls
 * the matching dispatch method on the dialog's companion, records the time again, and reports the
 * dialog and both timestamps to UIComponentDispatcher. The report is sent only when the instance's
 * canonical class name equals the dialog's own name. A subclass has a different name, and an
 * anonymous subclass has a null one, so either is timed but never reported. Each method is static
 * and takes the dialog as ins, so the dialog's overrides pass themselves in.
 */
package com.torveria.duapp.modules.du_mall_common.vote.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object PmVoteDetailDialogWeaver {
  @JvmStatic
  @Keep
  @Insert(value = "onCreate", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  fun FragmentMethodWeaver_onCreate(ins: PmVoteDetailDialog, savedInstanceState: Bundle?) {
    // The span runs from before to after the whole dispatch, including the superclass call. If
    // dispatch throws, the end time is never taken and nothing is reported.
    val beginTs = System.currentTimeMillis()
    PmVoteDetailDialog.dispatchOnCreate(ins, savedInstanceState)
    val endTs = System.currentTimeMillis()
    if (ins.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.vote.dialog.PmVoteDetailDialog") {
      UIComponentDispatcher.INSTANCE.onFragmentCreated(ins, beginTs, endTs)
    }
  }

  @JvmStatic
  @Keep
  @Insert(value = "onCreateView", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  fun FragmentMethodWeaver_onCreateView(
      ins: PmVoteDetailDialog,
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val beginTs = System.currentTimeMillis()
    // The view returned by dispatch is passed back unchanged after the report, so the dialog's
    // onCreateView returns exactly what the superclass built.
    val ret = PmVoteDetailDialog.dispatchOnCreateView(ins, inflater, container, savedInstanceState)
    val endTs = System.currentTimeMillis()
    if (ins.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.vote.dialog.PmVoteDetailDialog") {
      UIComponentDispatcher.INSTANCE.onFragmentCreateView(ins, beginTs, endTs)
    }
    return ret
  }

  @JvmStatic
  @Keep
  @Insert(value = "onResume", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  fun FragmentMethodWeaver_onResume(ins: PmVoteDetailDialog) {
    val beginTs = System.currentTimeMillis()
    // The resume span also includes the exposure tracking done in dispatchOnResume.
    PmVoteDetailDialog.dispatchOnResume(ins)
    val endTs = System.currentTimeMillis()
    if (ins.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.vote.dialog.PmVoteDetailDialog") {
      UIComponentDispatcher.INSTANCE.onFragmentResumed(ins, beginTs, endTs)
    }
  }

  @JvmStatic
  @Keep
  @Insert(value = "onStart", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  fun FragmentMethodWeaver_onStart(ins: PmVoteDetailDialog) {
    val beginTs = System.currentTimeMillis()
    PmVoteDetailDialog.dispatchOnStart(ins)
    val endTs = System.currentTimeMillis()
    if (ins.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.vote.dialog.PmVoteDetailDialog") {
      UIComponentDispatcher.INSTANCE.onFragmentStarted(ins, beginTs, endTs)
    }
  }

  @JvmStatic
  @Keep
  @Insert(value = "onViewCreated", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  fun FragmentMethodWeaver_onViewCreated(
      ins: PmVoteDetailDialog,
      view: View,
      savedInstanceState: Bundle?
  ) {
    val beginTs = System.currentTimeMillis()
    PmVoteDetailDialog.dispatchOnViewCreated(ins, view, savedInstanceState)
    val endTs = System.currentTimeMillis()
    if (ins.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.vote.dialog.PmVoteDetailDialog") {
      UIComponentDispatcher.INSTANCE.onFragmentViewCreated(ins, beginTs, endTs)
    }
  }
}
