/*
 * Times this activity's onCreate, onStart and onResume and reports each one to
 * UIComponentDispatcher. Each method reads the wall clock, runs the real super call through the
 * activity's companion bridge, reads the clock again and passes both times on. onCreate also
 * switches the dispatcher on when it is off. The weaver API annotations mark each method for
 * insertion into onCreate, onResume or onStart of AppCompatActivity subclasses, and @Keep stops
 * shrinking tools from removing them.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class TransResignCardActivityBoostWeaver {
    companion object {
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: TransResignCardActivity, savedInstanceState: Bundle?) {
            
            // Only the onCreate path sets enabled, and nothing here switches it off.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // time1 and time2 bracket the super call, so their difference is its length in
            // milliseconds; for example, 1200 and 1235 give 35 ms.
            val time1 = System.currentTimeMillis()
            TransResignCardActivity.callSuperOnCreate(activity, savedInstanceState)
            val time2 = System.currentTimeMillis()

            // Because the canonical name must match exactly, a subclass of this activity still
            // runs super but is not reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransResignCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity,time1, time2)
            }
        }

        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: TransResignCardActivity) {
            
            val time1 = System.currentTimeMillis()
            TransResignCardActivity.callSuperOnResume(activity)
            val time2 = System.currentTimeMillis()

            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransResignCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity,time1, time2)
            }
        }

        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: TransResignCardActivity) {
            
            val time1 = System.currentTimeMillis()
            TransResignCardActivity.callSuperOnStart(activity)
            val time2 = System.currentTimeMillis()

            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransResignCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity,time1, time2)
            }
        }
    }
}
