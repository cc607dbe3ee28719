/*
 * Holds static hooks annotated for insertion into onCreate, onStart and onResume of
 * AppCompatActivity and all its subclasses. Each hook reads the clock, runs the activity's own
 * lifecycle body through a static method on the activity, reads the clock again, and passes both
 * times to UIComponentDispatcher. A report is sent only when the runtime class is exactly this
 * activity. Subclasses still run their body but send nothing.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Measures the activity's onCreate, onStart and onResume and reports the timestamps.
 */
internal class StagesSecretFreePaymentSettingActivityBoostWeave {
    /**
     * JvmStatic makes each hook a real static method, and Keep stops shrinking tools from removing
     * them even though nothing in the app calls them by name.
     */
    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        fun ActivityMethodWeaver_onCreate(
            activity: StagesSecretFreePaymentSettingActivity?,
            bundle: Bundle?
        ) {
            // Only the onCreate hook turns the dispatcher on; the onStart and onResume hooks leave
            // the flag as it is.
            if (!UIComponentDispatcher.enabled) UIComponentDispatcher.enabled = true
            val startTimestamp = System.currentTimeMillis()
            // The two timestamps bracket only the lifecycle body, so the reported span is its run
            // time: start 1000 and end 1012 mean a 12 ms onCreate.
            StagesSecretFreePaymentSettingActivity.onCreateOrientation(activity, bundle)
            val endTimestamp = System.currentTimeMillis()
            // The activity is declared nullable but dereferenced with !!, so a null argument
            // throws before any report is made.
            if (activity!!::class.java.canonicalName == "com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui.StagesSecretFreePaymentSettingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTimestamp, endTimestamp)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        fun ActivityMethodWeaver_onResume(activity: StagesSecretFreePaymentSettingActivity) {
            val startTimestamp = System.currentTimeMillis()
            // Same bracketing as onCreate; here the parameter is non-null, so no null check is
            // needed.
            StagesSecretFreePaymentSettingActivity.onResumeTracked(activity)
            val endTimestamp = System.currentTimeMillis()
            if (activity::class.java.canonicalName == "com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui.StagesSecretFreePaymentSettingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTimestamp, endTimestamp)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        fun ActivityMethodWeaver_onStart(activity: StagesSecretFreePaymentSettingActivity) {
            val startTimestamp = System.currentTimeMillis()
            // Timed and filtered by exact class name the same way as the other two hooks.
            StagesSecretFreePaymentSettingActivity.onStartTracked(activity)
            val endTimestamp = System.currentTimeMillis()
            if (activity::class.java.canonicalName == "com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui.StagesSecretFreePaymentSettingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTimestamp, endTimestamp)
            }
        }
    }
}
