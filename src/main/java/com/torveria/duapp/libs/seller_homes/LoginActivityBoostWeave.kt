/*
 * Times LoginActivity's create, start and resume steps and reports each one to
 * UIComponentDispatcher. Every method reads the clock, runs the matching LoginActivity.perform
 * method, then reads the clock again, so the span covers both superclass and screen setup. For
 * example, a start of 1000 and an end of 1045 means the step took 45 ms. The annotations name the
 * AppCompatActivity lifecycle method each one is tied to, and @Keep stops shrinking from removing
 * them.
 */
package com.torveria.duapp.libs.seller_homes

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class LoginActivityBoostWeave {
    companion object {
        @Insert(
            value = "onCreate",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: LoginActivity?, savedInstanceState: Bundle?) {
            // Only the create step switches the dispatcher on; start and resume come after create
            // in the activity lifecycle.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // A null activity throws here, before any time is reported.
            LoginActivity.performCreate(activity!!, savedInstanceState)
            val endTime = System.currentTimeMillis()

            // Reports only when the runtime class is exactly LoginActivity.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.LoginActivity")
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }

        @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: LoginActivity) {
            val startTime = System.currentTimeMillis()
            LoginActivity.performResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.LoginActivity")
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }

        @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: LoginActivity) {
            val startTime = System.currentTimeMillis()
            LoginActivity.performStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.LoginActivity")
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)

        }
    }
}
