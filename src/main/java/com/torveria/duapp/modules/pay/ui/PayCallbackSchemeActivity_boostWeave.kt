/*
 * Times three lifecycle methods of PayCallbackSchemeActivity. Each wrapper takes wall-clock
 * readings around the activity's companion entry point and reports both to
 * UIComponentDispatcher.INSTANCE, but only when the runtime class is exactly
 * PayCallbackSchemeActivity. The onCreate wrapper first switches on UIComponentDispatcher.enabled.
 * Since callOnCreate ends with finish, the onCreate span covers URI parsing, the event post and
 * the finish call, and the start and resume wrappers are normally not reached.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object PayCallbackSchemeActivity_boostWeave {

    @JvmStatic
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onCreate(target: PayCallbackSchemeActivity, savedInstanceState: Bundle?) {

        // Turned on before the measurement, so it is already set when onActivityCreated reports.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // Example: readings of 2000 and 2012 report a 12 ms create, which includes the event
        // posting.
        val startTime = System.currentTimeMillis()
        // 调用原始代码
        PayCallbackSchemeActivity.callOnCreate(target, savedInstanceState)
        val endTime = System.currentTimeMillis()
        // 记录此次调用耗时
        if (target::class.java.canonicalName == "com.torveria.duapp.modules.pay.ui.PayCallbackSchemeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(target, startTime, endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onResume(target: PayCallbackSchemeActivity) {

        val startTime = System.currentTimeMillis()
        // 调用原始代码
        PayCallbackSchemeActivity.callOnResume(target)
        val endTime = System.currentTimeMillis()
        // 记录此次调用耗时
        if (target::class.java.canonicalName == "com.torveria.duapp.modules.pay.ui.PayCallbackSchemeActivity") {
            // Reached only if the activity was not finished during onCreate.
            UIComponentDispatcher.INSTANCE.onActivityResumed(target, startTime, endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onStart(target: PayCallbackSchemeActivity) {

        val startTime = System.currentTimeMillis()
        // 调用原始代码
        PayCallbackSchemeActivity.callOnStart(target)
        val endTime = System.currentTimeMillis()
        // 记录此次调用耗时
        if (target::class.java.canonicalName == "com.torveria.duapp.modules.pay.ui.PayCallbackSchemeActivity") {
            // As with resume, only a run that survives onCreate without finishing ever reports a
            // start.
            UIComponentDispatcher.INSTANCE.onActivityStarted(target, startTime, endTime)
        }
    }
}
