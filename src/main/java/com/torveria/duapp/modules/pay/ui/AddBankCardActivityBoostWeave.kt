/*
 * Wraps AddBankCardActivity's onCreate, onStart and onResume: each takes a timestamp, runs the
 * activity's own lifecycle path, takes a second timestamp and reports both to
 * UIComponentDispatcher. A report is sent only when the runtime class's canonical name is exactly
 * AddBankCardActivity, so subclasses are not reported. The activity's lifecycle overrides call
 * these methods, which call back into the activity's public super helpers.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class AddBankCardActivityBoostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: AddBankCardActivity, savedInstanceState: Bundle?) {
            val boostInstance = UIComponentDispatcher.INSTANCE
            // onCreate switches the dispatcher on if it is off, before any timing is reported.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            var MethodWeaver_onCreate = System.currentTimeMillis()
            activity.callSuperOnCreate(savedInstanceState)
            var MethodWeaver_onCreate2 = System.currentTimeMillis()
            val activityClass: String = activity.javaClass.canonicalName
            if (activityClass == "com.torveria.duapp.modules.pay.ui.AddBankCardActivity") {
                boostInstance.onActivityCreated(activity, MethodWeaver_onCreate, MethodWeaver_onCreate2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: AddBankCardActivity) {
            var MethodWeaver_onResume = System.currentTimeMillis()
            // trackPageView calls super.onResume and then logs the pageview, so this interval
            // includes the tracking call.
            activity.trackPageView()
            var MethodWeaver_onResume2 = System.currentTimeMillis()
            val activityClass: String = activity.javaClass.canonicalName
            if (activityClass == "com.torveria.duapp.modules.pay.ui.AddBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, MethodWeaver_onResume, MethodWeaver_onResume2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: AddBankCardActivity) {
            var MethodWeaver_onStart = System.currentTimeMillis()
            activity.callSuperOnStart()
            var MethodWeaver_onStart2 = System.currentTimeMillis()
            val activityClass: String = activity.javaClass.canonicalName
            if (activityClass == "com.torveria.duapp.modules.pay.ui.AddBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, MethodWeaver_onStart, MethodWeaver_onStart2)
            }
        }
    }
}
