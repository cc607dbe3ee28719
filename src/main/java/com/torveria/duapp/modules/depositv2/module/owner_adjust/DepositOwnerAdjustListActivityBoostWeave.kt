/*
 * Wraps onCreate, onStart and onResume of DepositOwnerAdjustListActivity the same way the detail
 * weave class does. Each records the time, runs the superclass method through the companion
 * dispatch function, records the time again and reports both to UIComponentDispatcher. onCreate
 * also turns the dispatcher's enabled flag on if it is off. The report is skipped for any instance
 * whose runtime class has a different canonical name, such as a subclass, though its super call
 * still runs.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class DepositOwnerAdjustListActivityBoostWeave {

    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(
            activity: DepositOwnerAdjustListActivity,
            bundle: Bundle?,
        ) {
            val uiDispatcher: UIComponentDispatcher = UIComponentDispatcher.INSTANCE
            if (!UIComponentDispatcher.enabled) UIComponentDispatcher.enabled = true
            val currentTime = System.currentTimeMillis()
            DepositOwnerAdjustListActivity.dispatchSuperOnCreate(activity, bundle)
            // With currentTime 2000 and times 2015, onActivityCreated gets both values, bracketing
            // the 15 ms spent in super.onCreate.
            val times = System.currentTimeMillis()
            // The match is on this exact name string, so renaming or moving the activity class
            // without updating it silently stops the reports.
            if (activity::class.java.canonicalName.equals("com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustListActivity")) {
                uiDispatcher.onActivityCreated(activity, currentTime, times)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: DepositOwnerAdjustListActivity) {
            val currentTime = System.currentTimeMillis()
            // Calls dispatchSuperOnResume rather than activity.onResume, which only forwards back
            // here and would recurse.
            DepositOwnerAdjustListActivity.dispatchSuperOnResume(activity)
            val times = System.currentTimeMillis()
            if (activity::class.java.canonicalName.equals("com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustListActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, currentTime, times)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: DepositOwnerAdjustListActivity) {
            val currentTime = System.currentTimeMillis()
            DepositOwnerAdjustListActivity.dispatchSuperOnStart(activity)
            val times = System.currentTimeMillis()
            if (activity::class.java.canonicalName.equals("com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustListActivity")) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, currentTime, times)
            }
        }
    }
}
