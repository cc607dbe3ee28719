/*
 * Wraps each of the activity's onCreate, onStart and onResume steps with wall-clock timing. The
 * activity's lifecycle overrides call in here. Each wrapper calls the matching perform method,
 * which holds the real super call, and measures it with System.currentTimeMillis. It then reports
 * the start and end times to UIComponentDispatcher.INSTANCE. onCreate also switches the
 * dispatcher's enabled flag on before anything is timed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object FinanceRouterDialogActivityWeaver {

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: FinanceRouterDialogActivity, savedInstanceState: Bundle?) {
        // The flag is only ever set to true here, so every later create sees it already enabled.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val createStart = System.currentTimeMillis()
        // The timed span covers super.onCreate, injection, layout inflation and the facade call.
        // For example, start 1000 and end 1042 give a 42 ms create.
        activity.performCreate(savedInstanceState)
        val createEnd = System.currentTimeMillis()
        // Reporting requires the runtime class to be exactly FinanceRouterDialogActivity. A
        // subclass instance is still timed but not reported.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceRouterDialogActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, createStart, createEnd)
        }
    }

    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: FinanceRouterDialogActivity) {
        val resumeStart = System.currentTimeMillis()
        // Only super.onResume falls inside this window.
        activity.performResume()
        val resumeEnd = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceRouterDialogActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, resumeStart, resumeEnd)
        }
    }

    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: FinanceRouterDialogActivity) {
        val start = System.currentTimeMillis()
        // Only super.onStart falls inside this window.
        activity.performStart()
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceRouterDialogActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
        }
    }

}
