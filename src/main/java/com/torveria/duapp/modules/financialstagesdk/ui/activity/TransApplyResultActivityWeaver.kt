/*
 * Wraps the activity's onCreate, onStart and onResume so each superclass call is timed with
 * System.currentTimeMillis and reported to UIComponentDispatcher. Each method calls back into
 * TransApplyResultActivity's companion bridges to run the real super method. It reports only when
 * the runtime class's canonical name is exactly TransApplyResultActivity, so a subclass is timed
 * but not reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class TransApplyResultActivityWeaver {

    companion object {

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: TransApplyResultActivity, savedInstanceState: Bundle?) {
            // Only onCreate switches the dispatcher on, so later callbacks rely on onCreate having
            // run first.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The timing brackets only the super call, not the reporting that follows it.
            val startTime = System.currentTimeMillis()
            TransApplyResultActivity.callSuperOnCreate(activity, savedInstanceState)
            val endTime = System.currentTimeMillis()

            // An exact name match is required; a subclass, or any class whose canonicalName is
            // null, is skipped.
            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransApplyResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onResume(activity: TransApplyResultActivity) {
            // The same timing pattern as onCreate, but without enabling the dispatcher.
            val startTime = System.currentTimeMillis()
            TransApplyResultActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()

            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransApplyResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onStart(activity: TransApplyResultActivity) {
            // The same timing pattern, reported as a start event.
            val startTime = System.currentTimeMillis()
            TransApplyResultActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()

            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransApplyResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }

}
