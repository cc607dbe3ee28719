/*
 * Wraps onCreate, onStart and onResume of WithDrawSystemUpdateActivity with start and end
 * timestamps and passes them to UIComponentDispatcher. Each wrapper runs the base lifecycle
 * through the activity's companion bridge between two System.currentTimeMillis reads, so the span
 * excludes the reporting itself. A report is sent only for an instance whose canonical class name
 * is exactly this activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object WithDrawSystemUpdateActivity_boostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: WithDrawSystemUpdateActivity, savedInstanceState: Bundle?) {
        val disp = UIComponentDispatcher.INSTANCE
        // Only onCreate switches the dispatcher's enabled flag on, and only when it is off. The
        // other two wrappers never touch the flag.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val startTime = System.currentTimeMillis()
        WithDrawSystemUpdateActivity.callSuperOnCreate(activity, savedInstanceState)
        val endTime = System.currentTimeMillis()
        val className = activity.javaClass.canonicalName
        // A subclass instance, or a null canonical name, fails this match, and its timing is
        // dropped.
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.WithDrawSystemUpdateActivity") {
            disp.onActivityCreated(activity, startTime, endTime)
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: WithDrawSystemUpdateActivity) {
        val startTime = System.currentTimeMillis()
        WithDrawSystemUpdateActivity.callSuperOnResume(activity)
        val endTime = System.currentTimeMillis()
        val canonicalName = activity.javaClass.canonicalName
        if (canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.WithDrawSystemUpdateActivity") {
            // Receives the raw timestamps. For example, 5000 and 5008 mean the base onResume took
            // 8 ms.
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: WithDrawSystemUpdateActivity) {
        val startTime = System.currentTimeMillis()
        WithDrawSystemUpdateActivity.callSuperOnStart(activity)
        val endTime = System.currentTimeMillis()
        val canonicalName = activity.javaClass.canonicalName
        if (canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.WithDrawSystemUpdateActivity") {
            // Reports the start phase the same way, and only under the same exact-name condition.
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
