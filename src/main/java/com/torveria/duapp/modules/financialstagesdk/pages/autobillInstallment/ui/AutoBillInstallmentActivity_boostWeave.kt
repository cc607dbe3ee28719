/*
 * Wraps the activity's onCreate, onStart and onResume to measure how long each takes and report
 * the start and end times to UIComponentDispatcher. Each wrapper reads the clock, calls the
 * activity's public super-call helper, reads the clock again, and reports only when the runtime
 * class is exactly AutoBillInstallmentActivity. The activity's overrides call these static
 * functions, so every lifecycle pass of these three methods is timed.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class AutoBillInstallmentActivity_boostWeave {
    companion object {
        @JvmStatic
        @Keep
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onCreate", mayCreateSuper = true)
        fun ActivityMethodWeaver_onCreate(
            receiver: AutoBillInstallmentActivity,
            savedInstanceState: Bundle?
        ) {
            // Turns the dispatcher on if it was off, so it is enabled before the first report;
            // nothing here switches it back off.
            val enabled = UIComponentDispatcher.enabled
            if (!enabled) {
                UIComponentDispatcher.enabled = true
            }
            val start = System.currentTimeMillis()
            receiver.invokeSuperOnCreate(savedInstanceState)
            val end = System.currentTimeMillis()
            // Exact canonical-name match: an instance of a subclass has a different name, so
            // super.onCreate still runs for it but nothing is reported.
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(
                    receiver,
                    start,
                    end
                )
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onResume", mayCreateSuper = true)
        fun ActivityMethodWeaver_onResume(receiver: AutoBillInstallmentActivity) {
            val start = System.currentTimeMillis()
            // The measured span includes the page-view tracking that resumeWithSensorReport sends
            // after super.onResume.
            receiver.resumeWithSensorReport()
            val end = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(
                    receiver,
                    start,
                    end
                )
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onStart", mayCreateSuper = true)
        fun ActivityMethodWeaver_onStart(receiver: AutoBillInstallmentActivity) {
            // Same pattern as onCreate, but the enabled flag is not touched.
            val start = System.currentTimeMillis()
            receiver.invokeSuperOnStart()
            val end = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(
                    receiver,
                    start,
                    end
                )
            }
        }
    }
}
