/*
 * Times RepaymentMinActivity's onCreate, onStart and onResume with wall-clock milliseconds around
 * a call back into the activity. The activity's overrides call these functions, and these
 * functions call invokeSuperOnCreate, invokeSuperOnStart or trackOnResume, so each superclass
 * lifecycle method still runs once per callback. A report goes to UIComponentDispatcher only when
 * the runtime class's canonical name equals RepaymentMinActivity's exact name, so a subclass is
 * timed but not reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object RepaymentMinActivityBoostWeave {

    @Keep
    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    fun ActivityMethodWeaver_onStart(listener: RepaymentMinActivity) {
        val start = System.currentTimeMillis()
        listener.invokeSuperOnStart()
        val end = System.currentTimeMillis()
        // The comparison uses the exact canonical name, so only a RepaymentMinActivity itself, and
        // no subclass, is reported.
        if (listener::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(listener, start, end)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    fun ActivityMethodWeaver_onResume(listener: RepaymentMinActivity) {
        val start = System.currentTimeMillis()
        // The measured resume time includes the exposure tracking that trackOnResume does after
        // super.onResume.
        listener.trackOnResume()
        val end = System.currentTimeMillis()
        if (listener::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(listener, start, end)
        }
    }


    @Keep
    @JvmStatic
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    fun ActivityMethodWeaver_onCreate(listener: RepaymentMinActivity, bundle: Bundle?) {
        // The dispatcher is switched on before the first timing, so this page's creation report is
        // not dropped.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val start = System.currentTimeMillis()
        listener.invokeSuperOnCreate(bundle)
        val end = System.currentTimeMillis()
        if (listener::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(listener, start, end)
        }
    }
}
