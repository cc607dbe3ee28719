/*
 * Wraps the activity's onCreate, onResume and onStart. Each wrapper records wall-clock millis
 * before and after calling the matching Body method, which invokes super. It reports that pair to
 * UIComponentDispatcher only when the runtime class is exactly AutoBillInstallmentResultActivity,
 * so a subclass instance is timed but not reported. The annotations name AppCompatActivity and all
 * its subclasses as targets, and @Keep stops shrinkers from removing the methods.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class AutoBillInstallmentResultActivityBoostWeave {
    companion object {

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(`_this`: AutoBillInstallmentResultActivity, savedInstanceState: Bundle?) {
            // The dispatcher is fetched and enabled before the body runs, so the later onStart and
            // onResume reports find it enabled.
            val dispatcher = UIComponentDispatcher.INSTANCE
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // currentTimeMillis follows the wall clock, so a clock change during the body can skew
            // or invert the interval.
            val stTs = System.currentTimeMillis()
            `_this`.onCreateBody(savedInstanceState)
            val edTs = System.currentTimeMillis()
            // canonicalName equality, not instanceof, decides whether to report.
            if(`_this`::class.java.canonicalName=="com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentResultActivity") {
                dispatcher.onActivityCreated(`_this`, stTs, edTs)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(`_this`: AutoBillInstallmentResultActivity) {
            // Same timing pattern as onCreate, but it does not touch the enabled flag.
            val stTs = System.currentTimeMillis()
            `_this`.onResumeBody()
            val edTs = System.currentTimeMillis()
            if(`_this`::class.java.canonicalName=="com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(`_this`, stTs, edTs)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(`_this`: AutoBillInstallmentResultActivity) {
            // onStartBody runs between the timestamps, and the report follows only after it
            // returns.
            val stTs = System.currentTimeMillis()
            `_this`.onStartBody()
            val edTs = System.currentTimeMillis()
            if(`_this`::class.java.canonicalName=="com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(`_this`, stTs, edTs)
            }
        }
    }
}
