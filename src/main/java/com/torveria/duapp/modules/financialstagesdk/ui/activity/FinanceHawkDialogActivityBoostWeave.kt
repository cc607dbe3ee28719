/*
 * Wraps the Hawk dialog activity's onCreate, onResume and onStart the same way. Each reads the
 * clock, runs the companion body, reads the clock again, and hands both millisecond values to
 * UIComponentDispatcher.INSTANCE. The annotations target AppCompatActivity and all subclasses, and
 * the activity's overrides call these functions directly. Only the onCreate wrapper turns the
 * dispatcher's enabled flag on, before its first timestamp.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times each lifecycle call and reports it only when the instance is exactly this activity class.
internal object FinanceHawkDialogActivityBoostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(thizz: FinanceHawkDialogActivity, bundle: Bundle?) {
        val compDispatch = UIComponentDispatcher.INSTANCE
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val enterTime = System.currentTimeMillis()
        // The span covers the whole creation body, including the early finish path when the Hawk
        // switch is off.
        FinanceHawkDialogActivity.performCreate(thizz, bundle)
        val leaveTime = System.currentTimeMillis()
        // A subclass instance runs the body but is not reported, since its canonical name differs.
        // For example, an enter time of 2000 and a leave time of 2030 are passed on as a 30 ms
        // span.
        if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceHawkDialogActivity") {
            compDispatch.onActivityCreated(thizz, enterTime, leaveTime)
        }
    }


    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onResume(thizz: FinanceHawkDialogActivity) {
        val enterTime = System.currentTimeMillis()
        // The span includes the exposure notification, which is skipped while hawkView is null.
        FinanceHawkDialogActivity.performResume(thizz)
        val leaveTime = System.currentTimeMillis()
        if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceHawkDialogActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(thizz, enterTime, leaveTime)
        }
    }


    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onStart(thizz: FinanceHawkDialogActivity) {
        val enterTime = System.currentTimeMillis()
        FinanceHawkDialogActivity.performStart(thizz)
        val leaveTime = System.currentTimeMillis()
        if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceHawkDialogActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(thizz, enterTime, leaveTime)
        }
    }
}
