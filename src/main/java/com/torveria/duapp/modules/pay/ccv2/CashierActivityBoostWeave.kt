/*
 * Wraps CashierActivity's onCreate, onStart and onResume in wall-clock timing. Each wrapper
 * records a start time, runs the real lifecycle work through the matching companion perform
 * method, and records an end time. It then reports both times to UIComponentDispatcher. The
 * activity's own overrides call these methods directly, so the timing runs on every one of those
 * lifecycle calls.
 */
package com.torveria.duapp.modules.pay.ccv2

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * 记录 onCreate / onResume / onStart 的开始与结束时间
 */
class CashierActivityBoostWeave {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: CashierActivity, bundle: Bundle?) {
            // The dispatcher is switched on here in onCreate. The start and resume wrappers do not
            // enable it themselves.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()

            CashierActivity.performCreate(activity, bundle)

            val endTime = System.currentTimeMillis()
            // Reports only when the runtime class's canonical name matches exactly. A subclass of
            // CashierActivity would still be timed but not reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.CashierActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: CashierActivity) {
            // The time is read with System.currentTimeMillis, so a wall-clock change between the
            // two reads skews the reported duration.
            val startTime = System.currentTimeMillis()

            CashierActivity.performResume(activity)

            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.CashierActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: CashierActivity) {
            val startTime = System.currentTimeMillis()

            CashierActivity.performStart(activity)

            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.CashierActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
