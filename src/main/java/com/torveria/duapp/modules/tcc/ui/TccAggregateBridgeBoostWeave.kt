/*
 * Wraps onCreate, onStart and onResume of TccAggregateBridgeActivity by timing the wrapped call in
 * milliseconds and passing the start and end times to UIComponentDispatcher. Unlike onStart and
 * onResume, onCreate calls onCreateOriginal instead of a bare super call, so its measured span
 * also covers injection, routing and result launching. Reports are sent only when the runtime
 * class's canonical name is exactly TccAggregateBridgeActivity's.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class TccAggregateBridgeBoostWeave {
    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onCreate(activity: TccAggregateBridgeActivity, savedInstanceState: Bundle?) {
            // The dispatcher is obtained first and enabled is then forced on; this code never
            // resets it.
            val dispatcher = UIComponentDispatcher.INSTANCE
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // An early finish() inside onCreateOriginal still returns here, so onActivityCreated
            // is reported even for a bridge that closes immediately.
            TccAggregateBridgeActivity.onCreateOriginal(activity, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // A subclass runs the call but sends no report, since its canonical name differs.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity") {
                dispatcher.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onResume(activity: TccAggregateBridgeActivity) {
            val startTime = System.currentTimeMillis()
            TccAggregateBridgeActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onStart(activity: TccAggregateBridgeActivity) {
            val startTime = System.currentTimeMillis()
            TccAggregateBridgeActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
