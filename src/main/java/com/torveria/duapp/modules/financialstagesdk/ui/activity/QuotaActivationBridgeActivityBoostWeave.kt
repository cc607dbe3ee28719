/*
 * Wraps the onCreate, onStart and onResume superclass calls of QuotaActivationBridgeActivity with
 * timing. Each hook takes System.currentTimeMillis immediately before and after the super call,
 * which is reached through the activity's companion bridge functions. It reports both values to
 * UIComponentDispatcher.INSTANCE only when the activity's canonical name matches exactly. The
 * onCreate hook also switches the dispatcher's enabled flag on first. Keep stops code shrinking
 * from removing these entry points.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class QuotaActivationBridgeActivityBoostWeave {

    companion object {

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `ActivityMethodWeaver_onCreate`(activity: QuotaActivationBridgeActivity, bundle: Bundle?) {
            // Enabling happens here, before the first report, and nothing in this class disables
            // the flag again.
            val enabled = UIComponentDispatcher.enabled
            if (!enabled) {
                UIComponentDispatcher.enabled = true
            }

            // The difference between the two readings is the time spent in the super call; for
            // example, readings of 5000 and 5120 mean 120 ms.
            val startTime = System.currentTimeMillis()
            QuotaActivationBridgeActivity.callSuperOnCreate(activity, bundle)
            val endTime = System.currentTimeMillis()

            // Because the name must match exactly, a subclass is timed but its result is dropped.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `ActivityMethodWeaver_onResume`(activity: QuotaActivationBridgeActivity) {
            // The same timing as onCreate, applied to onResume.
            val startTime = System.currentTimeMillis()
            QuotaActivationBridgeActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `ActivityMethodWeaver_onStart`(activity: QuotaActivationBridgeActivity) {
            // The same timing as onCreate, applied to onStart.
            val startTime = System.currentTimeMillis()
            QuotaActivationBridgeActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
