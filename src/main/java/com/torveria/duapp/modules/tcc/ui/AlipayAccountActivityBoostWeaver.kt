/*
 * Times the onCreate, onStart and onResume callbacks of AlipayAccountActivity. Each method records
 * the wall-clock time, runs the real superclass callback through the activity's companion dispatch
 * method, records the time again, and hands both values to UIComponentDispatcher.INSTANCE. The
 * report is sent only when the runtime class's canonical name exactly equals
 * AlipayAccountActivity, so a subclass still runs its super callback but is not reported. The
 * annotations mark the methods for the weaving tool, and @Keep keeps them through code shrinking.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object AlipayAccountActivityBoostWeaver {

    @Keep
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN,
    )
    @Insert(
        value = "onCreate",
        mayCreateSuper = true,
    )
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(
        activity: AlipayAccountActivity,
        savedInstanceState: Bundle?,
    ) {
        // Only onCreate switches the dispatcher on. onStart and onResume depend on onCreate having
        // already run in the normal lifecycle order.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }

        // The two timestamps bracket only the superclass callback, so the reported span is its
        // duration in milliseconds.
        val startTime = System.currentTimeMillis()
        AlipayAccountActivity.dispatchSuperOnCreate(activity, savedInstanceState)
        val endTime = System.currentTimeMillis()
        // 计算时间并通知
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.AlipayAccountActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }
    }

    @Keep
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN,
    )
    @Insert(
        value = "onResume",
        mayCreateSuper = true,
    )
    @JvmStatic
    fun ActivityMethodWeaver_onResume(
        activity: AlipayAccountActivity,
    ) {
        // Same pattern as onCreate, reported through onActivityResumed.
        val startTime = System.currentTimeMillis()
        AlipayAccountActivity.dispatchSuperOnResume(activity)
        val endTime = System.currentTimeMillis()
        // 计算时间并通知
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.AlipayAccountActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @Keep
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN,
    )
    @Insert(
        value = "onStart",
        mayCreateSuper = true,
    )
    @JvmStatic
    fun ActivityMethodWeaver_onStart(
        activity: AlipayAccountActivity,
    ) {
        // Same pattern again, reported through onActivityStarted.
        val startTime = System.currentTimeMillis()
        AlipayAccountActivity.dispatchSuperOnStart(activity)
        val endTime = System.currentTimeMillis()
        // 计算时间并通知
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.AlipayAccountActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }

}
