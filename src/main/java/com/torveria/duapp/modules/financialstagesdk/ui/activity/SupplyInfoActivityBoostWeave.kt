/*
 * Wraps onCreate, onResume and onStart of SupplyInfoActivity. Each method reads the wall clock,
 * runs the activity's companion body and reads the clock again; only when the runtime class is
 * exactly SupplyInfoActivity does it report both timestamps to UIComponentDispatcher.INSTANCE. The
 * companion bodies are what call the superclass lifecycle methods, so these wrappers are the
 * activity's only route to super. @Insert and @TargetClass name the lifecycle method and the
 * AppCompatActivity subclasses in scope, and @Keep protects the methods from removal or renaming
 * during code shrinking.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal object SupplyInfoActivityBoostWeave {
  @Insert(mayCreateSuper = true, value = "onCreate")
  @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
  @Keep
  @JvmStatic
  fun ActivityMethodWeaver_onCreate(thiz: SupplyInfoActivity, savedInstanceState: Bundle?) {
    // Enabled before timing starts, so the dispatcher is already on when onActivityCreated is
    // reported.
    if (!UIComponentDispatcher.enabled) UIComponentDispatcher.enabled = true
    // Wall-clock milliseconds; begin and end are both passed on rather than their difference.
    // Example: 1000 and 1042 describe a 42 ms onCreate.
    val onCreateBegin = System.currentTimeMillis()
    SupplyInfoActivity.onCreateBody(thiz, savedInstanceState)
    val onCreateEnd = System.currentTimeMillis()
    // Exact canonical-name match: a subclass, or a class whose canonicalName is null, still runs
    // the body but reports nothing.
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity") {
      UIComponentDispatcher.INSTANCE.onActivityCreated(thiz, onCreateBegin, onCreateEnd)
    }
  }

  @Insert(mayCreateSuper = true, value = "onResume")
  @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
  @Keep
  @JvmStatic
  fun ActivityMethodWeaver_onResume(thiz: SupplyInfoActivity) {
    val onResumeBegin = System.currentTimeMillis()
    SupplyInfoActivity.onResumeAndTrack(thiz)
    val onResumeEnd = System.currentTimeMillis()
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity") {
      UIComponentDispatcher.INSTANCE.onActivityResumed(thiz, onResumeBegin, onResumeEnd)
    }
  }

  @Insert(mayCreateSuper = true, value = "onStart")
  @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
  @Keep
  @JvmStatic
  fun ActivityMethodWeaver_onStart(thiz: SupplyInfoActivity) {
    val onStartBegin = System.currentTimeMillis()
    SupplyInfoActivity.onStartBody(thiz)
    val onStartEnd = System.currentTimeMillis()
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity") {
      UIComponentDispatcher.INSTANCE.onActivityStarted(thiz, onStartBegin, onStartEnd)
    }
  }
}
