/*
 * Wraps the onCreate, onStart and onResume of AppCompatActivity subclasses through weaver @Insert
 * hooks. Each hook calls FinanceStageDialogActivity's own handler and reads the wall clock just
 * before and just after it. The two timestamps go to the matching UIComponentDispatcher callback
 * only when the runtime class's canonical name is exactly FinanceStageDialogActivity. The onCreate
 * hook also turns the dispatcher's enabled flag on.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

open class FinanceStageDialogActivityBoostWeave {

    companion object {

        // Times the lifecycle call and reports it only for this exact activity class
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(`this`: FinanceStageDialogActivity, bundle: Bundle?) {
            val s = UIComponentDispatcher.INSTANCE
            // The flag is only ever set to true here, never cleared, and it is set before the
            // timed call.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // rv is read before the handler and ra after it, so ra minus rv is its run time in
            // milliseconds; 1000 and 1042 give 42.
            val rv: Long = System.currentTimeMillis()
            FinanceStageDialogActivity.handleOnCreate(`this`, bundle)
            val ra: Long = System.currentTimeMillis()
            // A subclass has a different canonical name and an anonymous class has none, so both
            // are timed but not reported.
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceStageDialogActivity") {
                s.onActivityCreated(`this`, rv, ra)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(`this`: FinanceStageDialogActivity) {
            val rv: Long = System.currentTimeMillis()
            FinanceStageDialogActivity.handleOnResume(`this`)
            val ra: Long = System.currentTimeMillis()
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceStageDialogActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, rv, ra)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(`this`: FinanceStageDialogActivity) {
            val rv: Long = System.currentTimeMillis()
            FinanceStageDialogActivity.handleOnStart(`this`)
            val ra: Long = System.currentTimeMillis()
            if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceStageDialogActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, rv, ra)
            }
        }

    }
}
