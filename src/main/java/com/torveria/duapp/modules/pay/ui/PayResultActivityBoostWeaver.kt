/*
 * Wraps PayResultActivity's onCreate, onStart and onResume so each base-class call is timed with
 * System.currentTimeMillis, and the start and end times go to UIComponentDispatcher.INSTANCE. The
 * activity's overridden lifecycle methods call in here, and each method calls back through the
 * companion's callSuper bridges, so the base implementation runs once between the two timestamps.
 * onCreate also turns UIComponentDispatcher.enabled on if it was off.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class PayResultActivityBoostWeaver {
    companion object {
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        fun ActivityMethodWeaver_onCreate(`this`: PayResultActivity, savedInstanceState: Bundle?) {
            val reporter = UIComponentDispatcher.INSTANCE
            // Switched on before the first report; nothing here switches it off.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val beginTime = System.currentTimeMillis()
            // An exception from the base onCreate propagates and skips the report.
            PayResultActivity.callSuperOnCreate(`this`, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // Reports only when the runtime class is exactly PayResultActivity, so a subclass
            // instance is timed but not reported.
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PayResultActivity") {
                reporter.onActivityCreated(`this`, beginTime, endTime)
            }
        }

        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        fun ActivityMethodWeaver_onResume(`this`: PayResultActivity) {
            val beginTime = System.currentTimeMillis()
            PayResultActivity.callSuperOnResume(`this`)
            val endTime = System.currentTimeMillis()
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PayResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, beginTime, endTime)
            }
        }

        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        fun ActivityMethodWeaver_onStart(`this`: PayResultActivity) {
            val beginTime = System.currentTimeMillis()
            PayResultActivity.callSuperOnStart(`this`)
            val endTime = System.currentTimeMillis()
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.PayResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, beginTime, endTime)
            }
        }
    }
}
