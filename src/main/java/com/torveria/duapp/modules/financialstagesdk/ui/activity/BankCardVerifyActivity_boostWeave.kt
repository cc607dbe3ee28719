/*
 * Times the onCreate, onStart and onResume of BankCardVerifyActivity by reading
 * System.currentTimeMillis before and after the super call. It then passes both raw timestamps to
 * UIComponentDispatcher. onCreate also switches the dispatcher on before timing. Each report is
 * sent only when the runtime class's canonical name equals the BankCardVerifyActivity name
 * exactly, so a subclass still runs super but sends no report. @Keep protects these static
 * functions from shrinker removal.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class BankCardVerifyActivity_boostWeave {

    companion object {

        @JvmStatic
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: BankCardVerifyActivity, savedInstanceState: Bundle?) {
            // Only onCreate sets enabled, and in the lifecycle it runs before onStart and onResume
            // report.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // For example, a start of 1000 and an end of 1042 are both forwarded, and the
            // dispatcher receives the two times rather than the 42 ms difference.
            val startInvokeTime = System.currentTimeMillis()
            BankCardVerifyActivity.callSuperOnCreate(activity, savedInstanceState)
            val endInvokeTime = System.currentTimeMillis()
            // canonicalName is null for anonymous or local classes, so such instances also skip
            // the report.
            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardVerifyActivity"
            ) {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startInvokeTime, endInvokeTime)
            }
        }

        @JvmStatic
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        fun ActivityMethodWeaver_onResume(activity: BankCardVerifyActivity) {
            val startInvokeTime = System.currentTimeMillis()
            // The resumed report is sent only after super.onResume has returned.
            BankCardVerifyActivity.callSuperOnResume(activity)
            val endInvokeTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardVerifyActivity"
            ) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startInvokeTime, endInvokeTime)
            }
        }

        @JvmStatic
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        fun ActivityMethodWeaver_onStart(activity: BankCardVerifyActivity) {
            val startInvokeTime = System.currentTimeMillis()
            // Same timing pattern as onResume, reported through onActivityStarted.
            BankCardVerifyActivity.callSuperOnStart(activity)
            val endInvokeTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardVerifyActivity"
            ) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startInvokeTime, endInvokeTime)
            }
        }
    }

}
