/*
 * Wraps the page's onCreate, onStart and onResume: each wrapper reads the clock before and after
 * the matching super call and reports both times to UIComponentDispatcher. onCreate additionally
 * switches the dispatcher on the first time it finds it disabled. The page's own lifecycle
 * overrides call these methods instead of super directly.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object RealNameAuthenticationActivityV2_boostWeave {
    @JvmStatic
    @TargetClass("androidx.appcompat.app.AppCompatActivity" , scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate" , mayCreateSuper = true)
    @Keep
    fun ActivityMethodWeaver_onCreate(activity: RealNameAuthenticationActivityV2, savedInstanceState: Bundle?) {
        // The flag is switched on before the first report, so onActivityCreated below runs with
        // the dispatcher enabled.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The timing covers only the super call, not the reporting that follows it.
        val startTimeMs = System.currentTimeMillis()
        activity.callSuperOnCreate(savedInstanceState)
        val endTimeMs = System.currentTimeMillis()
        // The canonical name must match this exact class, so a subclass instance is timed but not
        // reported.
        if(activity::class.java.canonicalName.equals("com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2")) {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity,startTimeMs,endTimeMs)
        }
    }

    @JvmStatic
    @TargetClass("androidx.appcompat.app.AppCompatActivity" , scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume" , mayCreateSuper = true)
    @Keep
    fun ActivityMethodWeaver_onResume(activity: RealNameAuthenticationActivityV2) {
        val startTimeMs = System.currentTimeMillis()
        activity.callSuperOnResume()
        val endTimeMs = System.currentTimeMillis()
        // Same exact-class check as in onCreate; the resume time is reported only for this class
        // itself.
        if(activity::class.java.canonicalName.equals("com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity,startTimeMs,endTimeMs)
        }
    }

    @JvmStatic
    @TargetClass("androidx.appcompat.app.AppCompatActivity" , scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart" , mayCreateSuper = true)
    @Keep
    fun ActivityMethodWeaver_onStart(activity: RealNameAuthenticationActivityV2) {
        val startTimeMs = System.currentTimeMillis()
        activity.callSuperOnStart()
        val endTimeMs = System.currentTimeMillis()
        // Same exact-class check; the start time is reported only for this class itself.
        if(activity::class.java.canonicalName.equals("com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity,startTimeMs,endTimeMs)
        }
    }
}
