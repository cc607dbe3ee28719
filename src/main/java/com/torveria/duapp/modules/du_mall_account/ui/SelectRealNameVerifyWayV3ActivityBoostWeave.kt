/*
 * Wraps the activity's onCreate, onStart and onResume so that each super call is timed in
 * wall-clock milliseconds and reported to UIComponentDispatcher. The activity's overrides call
 * into this class, which calls back through the activity's companion bridges to the real super
 * methods. The annotations mark each method for insertion into AppCompatActivity and all of its
 * subclasses, and @Keep stops shrinking from removing it.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SelectRealNameVerifyWayV3ActivityBoostWeave {
  companion object {
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun `ActivityMethodWeaver_onCreate`(activity: SelectRealNameVerifyWayV3Activity, bundle: Bundle?) {
      // Only the onCreate path sets enabled; onStart and onResume leave it as it is.
      if (!UIComponentDispatcher.enabled) {
        UIComponentDispatcher.enabled = true
      }
      val startTime = System.currentTimeMillis()
      SelectRealNameVerifyWayV3Activity.callSuperOnCreate(activity, bundle)
      val endTime = System.currentTimeMillis()
      // Start and end bracket the whole super call, so values of 1000 and 1042 report a 42 ms
      // create. The exact canonical-name match means a subclass instance is timed but not
      // reported.
      if (activity::class.java.getCanonicalName() == "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV3Activity") {
        UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
      }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun `ActivityMethodWeaver_onResume`(activity: SelectRealNameVerifyWayV3Activity) {
      val startTime = System.currentTimeMillis()
      SelectRealNameVerifyWayV3Activity.callSuperOnResume(activity)
      val endTime = System.currentTimeMillis()
      if (activity::class.java.getCanonicalName() == "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV3Activity") {
        UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
      }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun `ActivityMethodWeaver_onStart`(activity: SelectRealNameVerifyWayV3Activity) {
      val startTime = System.currentTimeMillis()
      SelectRealNameVerifyWayV3Activity.callSuperOnStart(activity)
      val endTime = System.currentTimeMillis()
      if (activity::class.java.getCanonicalName() == "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV3Activity") {
        UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
      }
    }
  }
}
