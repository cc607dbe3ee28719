/*
 * Holds static hooks annotated for insertion into onCreate, onResume and onStart of
 * AppCompatActivity and all its subclasses. Each hook times a call to the matching
 * RouteAuthFaceActivity after-method with System.currentTimeMillis. It passes both timestamps to
 * UIComponentDispatcher.INSTANCE, but only when the running class is exactly
 * RouteAuthFaceActivity. The onCreate hook also switches the dispatcher on before timing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class RouteAuthFaceActivity_boostWeave {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: RouteAuthFaceActivity?, savedInstanceState: Bundle?) {
            // Enabling happens before any timing, so the dispatcher is on even when the class
            // check below fails.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The two wall-clock readings bracket only the afterCreate call. For example, 1000 and
            // 1012 span 12 ms.
            val ts1 = System.currentTimeMillis()
            RouteAuthFaceActivity.afterCreate(activity, savedInstanceState)
            val ts2 = System.currentTimeMillis()
            // canonicalName is compared with the exact runtime class name, so a subclass runs
            // afterCreate but is not reported. A null activity throws here through !!.
            if (activity!!.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, ts1, ts2)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: RouteAuthFaceActivity) {
            val ts1 = System.currentTimeMillis()
            RouteAuthFaceActivity.afterResume(activity)
            val ts2 = System.currentTimeMillis()
            // The same exact-class check as in onCreate applies, so only RouteAuthFaceActivity
            // itself reports resume timings.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, ts1, ts2)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: RouteAuthFaceActivity) {
            val ts1 = System.currentTimeMillis()
            RouteAuthFaceActivity.afterStart(activity)
            val ts2 = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, ts1, ts2)
            }
        }
    }
}
