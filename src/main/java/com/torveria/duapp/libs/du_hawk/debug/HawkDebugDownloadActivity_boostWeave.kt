/*
 * Wraps the activity's onCreate, onStart and onResume super calls with wall-clock timing. Each
 * method records the time before and after calling back into the activity's super wrapper and
 * passes both values to UIComponentDispatcher. The report is made only when the instance's
 * canonical class name is exactly HawkDebugDownloadActivity, so a subclass still gets its super
 * calls but no timing. onCreate also switches the dispatcher on first.
 */
package com.torveria.duapp.libs.du_hawk.debug

import android.os.Bundle
import boost.UIComponentDispatcher

internal object HawkDebugDownloadActivity_boostWeave {
    /**
     * Keep protects these methods from removal by code shrinking.
     */
    @JvmStatic
    @androidx.annotation.Keep
    @com.renralin.weaver.api.annotations.Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    @com.renralin.weaver.api.annotations.TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = com.renralin.weaver.api.Scope.ALL_CHILDREN
    )
    public fun ActivityMethodWeaver_onStart(activity: HawkDebugDownloadActivity) {
        // Times are in milliseconds, so a super.onStart that begins at 1000 and returns at 1045 is
        // reported as that start and end pair, covering 45 ms.
        val start = System.currentTimeMillis()
        HawkDebugDownloadActivity.superOnStart(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.du_hawk.debug.HawkDebugDownloadActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
        }
    }
    @JvmStatic
    @androidx.annotation.Keep
    @com.renralin.weaver.api.annotations.Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    @com.renralin.weaver.api.annotations.TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = com.renralin.weaver.api.Scope.ALL_CHILDREN
    )
    public fun ActivityMethodWeaver_onResume(activity: HawkDebugDownloadActivity) {
        val start = System.currentTimeMillis()
        HawkDebugDownloadActivity.superOnResume(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.du_hawk.debug.HawkDebugDownloadActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
        }
    }
    @JvmStatic
    @androidx.annotation.Keep
    @com.renralin.weaver.api.annotations.Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @com.renralin.weaver.api.annotations.TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = com.renralin.weaver.api.Scope.ALL_CHILDREN
    )
    public fun ActivityMethodWeaver_onCreate(activity: HawkDebugDownloadActivity, savedInstanceState: Bundle?) {
        // The flag is set before timing starts, so it stays enabled even if super.onCreate throws.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val start = System.currentTimeMillis()
        HawkDebugDownloadActivity.superOnCreate(activity, savedInstanceState)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.du_hawk.debug.HawkDebugDownloadActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, start, end)
        }
    }
}
