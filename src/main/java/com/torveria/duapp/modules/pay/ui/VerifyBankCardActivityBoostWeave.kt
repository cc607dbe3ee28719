/*
 * Times the activity's onCreate, onStart and onResume: each helper reads the clock, calls the
 * activity's base-call method, reads the clock again and passes both times to
 * UIComponentDispatcher. A report is sent only when the runtime class name is exactly
 * VerifyBankCardActivity, so a subclass still runs the base calls but is not reported. The
 * activity's overrides call these helpers, and the helpers must in turn call the invokeSuper
 * methods, or the base lifecycle work would never run.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class VerifyBankCardActivityBoostWeave {
    companion object {
        
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onCreate(activity: VerifyBankCardActivity, savedInstanceState: Bundle?) {
            // The dispatcher is switched on before the first report and is never switched off
            // here.
            if (UIComponentDispatcher.enabled.not()) {
                UIComponentDispatcher.enabled = true
            }
            val l = System.currentTimeMillis()
            activity.invokeSuperOnCreate(savedInstanceState)
            val r = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.VerifyBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, l, r)
            }
        }
        
        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onResume(activity: VerifyBankCardActivity) {
            val l = System.currentTimeMillis()
            // trackPageResume also sends the pageview event, so the recorded resume span includes
            // that tracking work.
            activity.trackPageResume()
            val r = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.VerifyBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, l, r)
            }
        }
        
        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onStart(activity: VerifyBankCardActivity) {
            val l = System.currentTimeMillis()
            activity.invokeSuperOnStart()
            val r = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.VerifyBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, l, r)
            }
        }
        
    }
    
}
