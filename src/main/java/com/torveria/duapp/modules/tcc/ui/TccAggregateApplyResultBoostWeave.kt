/*
 * Wraps onCreate, onStart and onResume of TccAggregateApplyResultActivity: each reads the
 * wall-clock time, calls the superclass method through the activity's companion helpers, reads the
 * time again and passes both times to UIComponentDispatcher. Reporting happens only when the
 * runtime class's canonical name equals this activity's name, so a subclass still runs the super
 * call but is not reported. Only onCreate also switches UIComponentDispatcher.enabled on.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class TccAggregateApplyResultBoostWeave {
    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onCreate(activity: TccAggregateApplyResultActivity, savedInstanceState: Bundle?) {
            val dispatcher = UIComponentDispatcher.INSTANCE
            // This code only ever sets enabled to true, never back to false.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Times are in milliseconds; for example, start 1000 and end 1040 report a 40 ms super
            // onCreate.
            val startTime = System.currentTimeMillis()
            TccAggregateApplyResultActivity.callSuperOnCreate(activity, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // canonicalName differs for subclasses and is null for anonymous classes, so both skip
            // the report.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyResultActivity") {
                dispatcher.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onResume(activity: TccAggregateApplyResultActivity) {
            val startTime = System.currentTimeMillis()
            TccAggregateApplyResultActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onStart(activity: TccAggregateApplyResultActivity) {
            val startTime = System.currentTimeMillis()
            TccAggregateApplyResultActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
