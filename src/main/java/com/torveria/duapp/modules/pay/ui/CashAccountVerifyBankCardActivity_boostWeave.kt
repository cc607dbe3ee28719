/*
 * Wraps the activity's onCreate, onStart and onResume in wall-clock timing. Each wrapper calls the
 * real superclass method through the activity's companion bridges and reports the start and end
 * times to UIComponentDispatcher. onCreate also switches the dispatcher on before anything is
 * measured.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle

import androidx.annotation.Keep

import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

import boost.UIComponentDispatcher

class CashAccountVerifyBankCardActivity_boostWeave {
    companion object{
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: CashAccountVerifyBankCardActivity, bundle: Bundle?) {
            // Runs before the timing, so the dispatcher is already enabled when the report below
            // arrives.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }

            // st and et bracket only the super call, so values of 1000 and 1042 mean 42 ms were
            // spent inside it.
            val st = System.currentTimeMillis()
            CashAccountVerifyBankCardActivity.callSuperOnCreate(activity, bundle)
            val et = System.currentTimeMillis()

            // The exact canonical-name comparison keeps subclasses, whose runtime class name
            // differs, from reporting, although their super call is still timed.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, st, et)
            }
        }

        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        fun ActivityMethodWeaver_onResume(activity: CashAccountVerifyBankCardActivity) {

            // Same pattern as onCreate, without enabling the dispatcher first.
            val st = System.currentTimeMillis()
            CashAccountVerifyBankCardActivity.callSuperOnResume(activity)
            val et = System.currentTimeMillis()

            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, st, et)
            }
        }

        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        fun ActivityMethodWeaver_onStart(activity: CashAccountVerifyBankCardActivity) {

            val st = System.currentTimeMillis()
            CashAccountVerifyBankCardActivity.callSuperOnStart(activity)
            val et = System.currentTimeMillis()

            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, st, et)
            }
        }
    }
}
