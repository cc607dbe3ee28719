/*
 * Wraps SelectCashAccountTypeActivity's onCreate, onStart and onResume with timing, in the same
 * way as the RecommendBankDetailActivity weaver. Each reads the clock, makes the super call
 * through the companion helper and reads the clock again. It then reports to UIComponentDispatcher
 * only when the runtime class name matches exactly.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SelectCashAccountTypeActivity_boostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: SelectCashAccountTypeActivity, bundle: Bundle?) {
            var uiComponentDispatcher = UIComponentDispatcher.INSTANCE
            // The check-then-set only turns the flag on; onCreate of either activity can be the
            // first to do it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The first reading comes after the dispatcher setup, so the span covers only
            // super.onCreate.
            val timestamp = System.currentTimeMillis()
            SelectCashAccountTypeActivity.invokeSuperOnCreate(activity, bundle)
            val timestamp2 = System.currentTimeMillis()
            // A subclass of this activity still runs super.onCreate but sends no created report,
            // since its canonical name differs.
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.SelectCashAccountTypeActivity") {
                uiComponentDispatcher.onActivityCreated(activity, timestamp, timestamp2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: SelectCashAccountTypeActivity) {
            val timestamp = System.currentTimeMillis()
            // Example: readings of 2000 and 2015 give a 15 ms span for super.onResume.
            SelectCashAccountTypeActivity.invokeSuperOnResume(activity)
            val timestamp2 = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.SelectCashAccountTypeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, timestamp, timestamp2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: SelectCashAccountTypeActivity) {
            val timestamp = System.currentTimeMillis()
            // Same shape for onStart; unlike onCreate it reads INSTANCE directly and leaves the
            // enabled flag alone.
            SelectCashAccountTypeActivity.invokeSuperOnStart(activity)
            val timestamp2 = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.SelectCashAccountTypeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, timestamp, timestamp2)
            }
        }
    }

}
