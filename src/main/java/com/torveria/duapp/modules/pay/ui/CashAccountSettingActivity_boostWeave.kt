/*
 * Times each lifecycle step of CashAccountSettingActivity and reports it to UIComponentDispatcher.
 * Each function records the wall-clock time, runs the activity's base onCreate, onResume or
 * onStart through the companion helpers, records the time again, and passes both times to the
 * dispatcher. The @TargetClass and @Insert annotations aim these hooks at the named methods of
 * AppCompatActivity and all its subclasses. Only onCreate also turns on
 * UIComponentDispatcher.enabled.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class CashAccountSettingActivity_boostWeave {

    companion object {

        @Keep
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Insert(value = "onCreate", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(host: CashAccountSettingActivity, savedInstanceState: Bundle?) {
            val dispatcher = UIComponentDispatcher.INSTANCE
            // Only ever set to true here, and onCreate is the only hook that sets it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // In milliseconds: a start of 1000 and a finish of 1042 mean the base onCreate took 42
            // ms.
            val onCreateStartTimeMs = System.currentTimeMillis()
            CashAccountSettingActivity.callSuperOnCreate(host, savedInstanceState)
            val onCreateFinishTimeMs = System.currentTimeMillis()
            // The exact-name check means a subclass of this activity still runs the base onCreate
            // but sends no report.
            if (host.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity") {
                dispatcher.onActivityCreated(host, onCreateStartTimeMs, onCreateFinishTimeMs)
            }
        }

        @Keep
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(host: CashAccountSettingActivity) {
            val onResumeStartTimeMs = System.currentTimeMillis()
            // The base onResume always runs, whether or not the report below is sent.
            CashAccountSettingActivity.callSuperOnResume(host)
            val onResumeFinishTimeMs = System.currentTimeMillis()
            if (host.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(host, onResumeStartTimeMs, onResumeFinishTimeMs)
            }
        }

        @Keep
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Insert(value = "onStart", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(host: CashAccountSettingActivity) {
            val onStartStartTimeMs = System.currentTimeMillis()
            CashAccountSettingActivity.callSuperOnStart(host)
            val onStartFinishTimeMs = System.currentTimeMillis()
            // Uses the same exact-name check as onCreate and onResume, so a subclass sends no
            // onStart report.
            if (host.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(host, onStartStartTimeMs, onStartFinishTimeMs)
            }
        }
    }
}
