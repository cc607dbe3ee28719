/*
 * Wraps the activity's onCreate, onStart and onResume. Each wrapper reads the wall clock, runs the
 * base lifecycle through the activity's matching callSuper method, reads the clock again and
 * reports both times to UIComponentDispatcher. For example, a start of 1000 ms and an end of 1042
 * ms report a 42 ms span.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object ClConsumerUpdateIdCardActivityBoostWeave {
    @JvmStatic
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    fun ActivityMethodWeaver_onCreate(activity: ClConsumerUpdateIdCardActivity?, bundle: Bundle?) {
        // onCreate switches the dispatcher on before running the super call, so it is enabled when
        // this wrapper reports.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val startTime = System.currentTimeMillis()
        // A null activity throws NullPointerException here, before any report is made.
        activity!!.callSuperOnCreate(bundle)
        val endTime = System.currentTimeMillis()
        // Reporting needs an exact canonical-name match, so a subclass instance still runs the
        // super call but is not reported.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerUpdateIdCardActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    fun ActivityMethodWeaver_onResume(activity: ClConsumerUpdateIdCardActivity) {
        val startTime = System.currentTimeMillis()
        activity.callSuperOnResume()
        val endTime = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerUpdateIdCardActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    fun ActivityMethodWeaver_onStart(activity: ClConsumerUpdateIdCardActivity) {
        val startTime = System.currentTimeMillis()
        activity.callSuperOnStart()
        val endTime = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerUpdateIdCardActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
