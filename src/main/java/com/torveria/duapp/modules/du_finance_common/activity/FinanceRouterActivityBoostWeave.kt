/*
 * Wraps FinanceRouterActivity's create, start and resume. Each function records the time, runs the
 * matching companion apply function and records the time again. Only when the runtime class name
 * is exactly FinanceRouterActivity does it report both times to UIComponentDispatcher. The
 * annotations mark these functions as insertions into AppCompatActivity subclasses, and @Keep
 * stops shrinking from removing them.
 */
package com.torveria.duapp.modules.du_finance_common.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class FinanceRouterActivityBoostWeave {
    companion object {
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: FinanceRouterActivity, savedInstanceState: Bundle?) {
            // The dispatcher is switched on before the create runs and is never switched off here.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val boostWeave_startTime = System.currentTimeMillis()
            FinanceRouterActivity.applyCreate(activity, savedInstanceState)
            val boostWeave_endTime = System.currentTimeMillis()
            // The time is measured either way, but it is reported only for a runtime class with
            // exactly this canonical name.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, boostWeave_startTime, boostWeave_endTime)
            }
        }

        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: FinanceRouterActivity) {
            val boostWeave_startTime = System.currentTimeMillis()
            // The measured time covers only the super onResume call made by applyResume.
            FinanceRouterActivity.applyResume(activity)
            val boostWeave_endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, boostWeave_startTime, boostWeave_endTime)
            }
        }

        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: FinanceRouterActivity) {
            val boostWeave_startTime = System.currentTimeMillis()
            // The measured time covers only the super onStart call made by applyStart.
            FinanceRouterActivity.applyStart(activity)
            val boostWeave_endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, boostWeave_startTime, boostWeave_endTime)
            }
        }
    }
}
