/*
 * Times `onCreate`, `onStart` and `onResume` of the activity by wall clock. Each wrapper reads the
 * time, runs the superclass implementation through the activity's companion, reads the time again,
 * and reports both stamps to UIComponentDispatcher. The report is sent only when the runtime
 * class's canonical name equals this activity's exact name. The annotations aim the insertion at
 * every AppCompatActivity subclass.
 */
package com.torveria.duapp.modules.depositv2.module.apply

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal open class DepositDesignatedTaskActivityBoostWeave {

    companion object {

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: DepositDesignatedTaskActivity, savedInstanceState: Bundle?) {
            // The flag is set on the first `onCreate`, and later calls see it already true.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The two stamps bracket only the superclass call. For example, enter 1000 and exit
            // 1042 mean 42 ms were spent in `super.onCreate`.
            val enterTime = System.currentTimeMillis()
            DepositDesignatedTaskActivity.callSuperOnCreate(activity, savedInstanceState)
            val exitTime = System.currentTimeMillis()
            // A subclass has its own canonical name and is not reported. A local or anonymous
            // class has a null canonical name, so the comparison is false.
            if ("com.torveria.duapp.modules.depositv2.module.apply.DepositDesignatedTaskActivity" == activity.javaClass.canonicalName) {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, enterTime, exitTime)
            }
        }


        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: DepositDesignatedTaskActivity) {
            // Same bracketing as `onCreate`, but the enabled flag is not touched here.
            val enterTime = System.currentTimeMillis()
            DepositDesignatedTaskActivity.callSuperOnResume(activity)
            val exitTime = System.currentTimeMillis()
            if ("com.torveria.duapp.modules.depositv2.module.apply.DepositDesignatedTaskActivity" == activity.javaClass.canonicalName) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, enterTime, exitTime)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: DepositDesignatedTaskActivity) {
            // Same bracketing, reported through `onActivityStarted`.
            val enterTime = System.currentTimeMillis()
            DepositDesignatedTaskActivity.callSuperOnStart(activity)
            val exitTime = System.currentTimeMillis()
            if ("com.torveria.duapp.modules.depositv2.module.apply.DepositDesignatedTaskActivity" == activity.javaClass.canonicalName) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, enterTime, exitTime)
            }
        }
    }
}
