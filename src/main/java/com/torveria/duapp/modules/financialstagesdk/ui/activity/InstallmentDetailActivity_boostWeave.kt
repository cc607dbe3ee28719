/*
 * Measures InstallmentDetailActivity's onCreate, onStart and onResume in wall-clock milliseconds
 * around the companion dispatch functions, which run the base implementations. Each interval is
 * passed to UIComponentDispatcher only when the instance is exactly InstallmentDetailActivity. The
 * onCreate hook first makes sure the dispatcher is enabled.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times the activity's lifecycle callbacks and reports them for this exact class.
internal object InstallmentDetailActivity_boostWeave {
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: InstallmentDetailActivity, savedInstanceState: Bundle?) {
        // Enabling happens before timing starts, so the switch is not counted in the create span.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The span covers the whole base onCreate. A start of 2000 and an end of 2045 report 45
        // ms.
        val start = System.currentTimeMillis()
        InstallmentDetailActivity.dispatchOnCreate(activity, savedInstanceState)
        val end = System.currentTimeMillis()
        // Subclass instances are timed but not reported, because their canonical name differs. A
        // null canonical name also fails the match.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.InstallmentDetailActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, start, end)
        }
    }

    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: InstallmentDetailActivity) {
        val start = System.currentTimeMillis()
        // Unlike the Hawk screen, dispatchOnResume here runs only the base onResume, so the span
        // has nothing extra in it.
        InstallmentDetailActivity.dispatchOnResume(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.InstallmentDetailActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
        }
    }

    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: InstallmentDetailActivity) {
        val start = System.currentTimeMillis()
        // The started interval is reported under the same exact-class rule as create and resume.
        InstallmentDetailActivity.dispatchOnStart(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.InstallmentDetailActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
        }
    }
}
