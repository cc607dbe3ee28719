/*
 * Times the activity's create, resume and start steps. Each function reads the clock, runs the
 * real superclass step through the activity's companion bridge, reads the clock again and passes
 * both millisecond values to UIComponentDispatcher. The annotations mark each function for
 * insertion into onCreate, onResume or onStart across AppCompatActivity subclasses, and @Keep
 * stops code shrinking from removing them. The superclass step runs in every case, but timings are
 * reported only when the runtime class name matches SystemUpdateActivity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SystemUpdateActivityBoostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: SystemUpdateActivity, bundle: Bundle?) {
            // Switches the dispatcher on before any timing is taken; the resume and start
            // functions never touch this flag.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Example: start 1000 and end 1042 mean the superclass onCreate took 42 ms.
            val start = System.currentTimeMillis()
            SystemUpdateActivity.callSuperOnCreate(activity, bundle)
            val end = System.currentTimeMillis()
            if (activity::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.SystemUpdateActivity") {
                // Both raw timestamps are passed, not their difference.
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, start, end)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: SystemUpdateActivity) {
            // Same pattern as creation, minus the enabled check.
            val start = System.currentTimeMillis()
            SystemUpdateActivity.callSuperOnResume(activity)
            val end = System.currentTimeMillis()
            if (activity::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.SystemUpdateActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: SystemUpdateActivity) {
            val start = System.currentTimeMillis()
            // The bridge reaches super.onStart through the activity's private wrapper.
            SystemUpdateActivity.callSuperOnStart(activity)
            val end = System.currentTimeMillis()
            if (activity::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.SystemUpdateActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
            }
        }
    }
}
