/*
 * Wraps FsStageAccountManageHawkActivity's onCreate, onStart and onResume so that each one is
 * measured in wall-clock milliseconds. Every hook records a start time, runs the activity's
 * companion dispatch function, which reaches the base implementation, records an end time, and
 * then passes the interval to UIComponentDispatcher. The onCreate hook also switches
 * UIComponentDispatcher on before anything else.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times the activity's lifecycle callbacks and reports them for this exact class.
internal object FsStageAccountManageHawkActivity_boostWeave {
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: FsStageAccountManageHawkActivity, savedInstanceState: Bundle?) {
        // The first onCreate through this hook switches the dispatcher on, and later calls leave
        // it on.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The measured span covers the whole base onCreate, so a run from 1000 to 1120 reports 120
        // ms of create work.
        val start = System.currentTimeMillis()
        FsStageAccountManageHawkActivity.dispatchOnCreate(activity, savedInstanceState)
        val end = System.currentTimeMillis()
        // Only an exact class-name match is reported, so a subclass instance is timed but its
        // timing is dropped. A class without a canonical name, such as an anonymous subclass, also
        // never matches.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsStageAccountManageHawkActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, start, end)
        }
    }

    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: FsStageAccountManageHawkActivity) {
        val start = System.currentTimeMillis()
        // The resumed interval includes hawkView.notifyExposure, because dispatchOnResume runs it
        // after the base onResume.
        FsStageAccountManageHawkActivity.dispatchOnResume(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsStageAccountManageHawkActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
        }
    }

    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: FsStageAccountManageHawkActivity) {
        val start = System.currentTimeMillis()
        // Reported through onActivityStarted under the same exact-class rule as the other two
        // hooks.
        FsStageAccountManageHawkActivity.dispatchOnStart(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsStageAccountManageHawkActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
        }
    }
}
