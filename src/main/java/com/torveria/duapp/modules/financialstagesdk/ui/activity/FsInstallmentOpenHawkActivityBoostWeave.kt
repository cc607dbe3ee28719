/*
 * Wraps the activity's onCreate, onStart and onResume. Each wrapper takes the wall-clock time,
 * runs the matching perform function in the activity's companion, takes the time again, and hands
 * both times to UIComponentDispatcher.INSTANCE. The activity's own lifecycle overrides call these
 * wrappers, so the super calls happen inside perform*. Reports are sent only when the runtime
 * class is exactly FsInstallmentOpenHawkActivity, so a subclass is run but not reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal open class FsInstallmentOpenHawkActivityBoostWeave {
    public companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onCreate(`this`: FsInstallmentOpenHawkActivity?, savedInstanceState: Bundle?): Unit {
            val boostTime = UIComponentDispatcher.INSTANCE
            // The dispatcher is switched on by the first onCreate that passes through here and is
            // never switched off in this code.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startMethodInvokeTime: Long = System.currentTimeMillis()
            // The !! throws a NullPointerException if the activity is null, so nothing is reported
            // for a null receiver.
            FsInstallmentOpenHawkActivity.performCreate(`this`!!, savedInstanceState)
            val endMethodInvokeTime: Long = System.currentTimeMillis()
            
            // Compares the canonical name exactly, which leaves subclasses out of the report.
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenHawkActivity") {
                boostTime.onActivityCreated(`this`, startMethodInvokeTime, endMethodInvokeTime)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onResume(`this`: FsInstallmentOpenHawkActivity): Unit {
            // System.currentTimeMillis is wall-clock time, so a clock change during the call
            // distorts the measured span.
            val startMethodInvokeTime: Long = System.currentTimeMillis()
            FsInstallmentOpenHawkActivity.performResume(`this`)
            val endMethodInvokeTime: Long = System.currentTimeMillis()
            
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenHawkActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, startMethodInvokeTime, endMethodInvokeTime)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        public fun ActivityMethodWeaver_onStart(`this`: FsInstallmentOpenHawkActivity): Unit {
            val startMethodInvokeTime: Long = System.currentTimeMillis()
            FsInstallmentOpenHawkActivity.performStart(`this`)
            val endMethodInvokeTime: Long = System.currentTimeMillis()
            
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenHawkActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, startMethodInvokeTime, endMethodInvokeTime)
            }
        }
    }
}
