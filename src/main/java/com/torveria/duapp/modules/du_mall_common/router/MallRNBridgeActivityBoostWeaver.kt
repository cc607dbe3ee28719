/*
 * Static hooks that wrap MallRNBridgeActivity's onCreate, onStart and onResume. Each reads the
 * wall-clock time, runs the real super call through the activity's invokeOn* method, and reads the
 * time again. It hands both times to UIComponentDispatcher.INSTANCE only when the runtime class's
 * canonical name equals the string given. weaveOnCreate also turns the dispatcher on.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Times onCreate/onStart/onResume of MallRNBridgeActivity and reports the durations
 * to UIComponentDispatcher.
 */
internal object MallRNBridgeActivityBoostWeaver {

    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate", mayCreateSuper = true)
    @JvmStatic
    @Keep
    fun weaveOnCreate(activity: MallRNBridgeActivity, savedInstanceState: Bundle?) {
        // The flag is turned on before timing starts and is never turned off here; the check skips
        // the write when it is already on.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val startTime = System.currentTimeMillis()
        // Only the super call runs between the two readings, so the reported span covers
        // AppCompatActivity's own onCreate work.
        activity.invokeOnCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // Compares against the exact canonical name, so a class with any other name is never
        // reported.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }
    }

    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume", mayCreateSuper = true)
    @JvmStatic
    @Keep
    fun weaveOnResume(activity: MallRNBridgeActivity) {
        val startTime = System.currentTimeMillis()
        // Same pattern as create, without touching the enabled flag.
        activity.invokeOnResume()
        val endTime = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    @JvmStatic
    @Keep
    fun weaveOnStart(activity: MallRNBridgeActivity) {
        val startTime = System.currentTimeMillis()
        // Same pattern as create, without touching the enabled flag; only onActivityStarted is
        // reported.
        activity.invokeOnStart()
        val endTime = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
