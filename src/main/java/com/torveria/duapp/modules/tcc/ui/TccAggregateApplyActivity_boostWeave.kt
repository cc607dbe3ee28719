/*
 * Wraps the activity's onCreate, onStart and onResume, records wall-clock milliseconds before and
 * after each super call, and reports the pair to UIComponentDispatcher. The activity's overrides
 * call these helpers, and the helpers call back into super through the activity's companion
 * bridges, so super still runs exactly once. Reporting happens only when the runtime class's
 * canonical name equals this activity's name, so subclasses run super but report nothing. onCreate
 * also switches the dispatcher's enabled flag on before timing.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class TccAggregateApplyActivity_boostWeave {
  companion object {
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: TccAggregateApplyActivity, savedInstanceState: Bundle?) {
      // Turned on before the first report, so the onCreate report happens with the dispatcher
      // enabled.
      if (!UIComponentDispatcher.enabled) {
        UIComponentDispatcher.enabled = true
      }
      // The two timestamps are in milliseconds from System.currentTimeMillis, so end minus start
      // is the time spent in super.onCreate, for example 1000 and 1045 give 45 ms.
      val start = System.currentTimeMillis()
      TccAggregateApplyActivity.invokeSuperOnCreate(activity, savedInstanceState)
      val end = System.currentTimeMillis()
      // An exact name match skips subclasses, and an anonymous class, whose canonicalName is null,
      // also fails the match.
      if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity") {
        UIComponentDispatcher.INSTANCE.onActivityCreated(activity, start, end)
      }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: TccAggregateApplyActivity) {
      // This follows the same timing pattern as onCreate but does not touch the enabled flag.
      val start = System.currentTimeMillis()
      TccAggregateApplyActivity.invokeSuperOnResume(activity)
      val end = System.currentTimeMillis()
      if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity") {
        UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
      }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: TccAggregateApplyActivity) {
      // The same timing and name check apply here and report through onActivityStarted.
      val start = System.currentTimeMillis()
      TccAggregateApplyActivity.invokeSuperOnStart(activity)
      val end = System.currentTimeMillis()
      if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity") {
        UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
      }
    }
  }
}
