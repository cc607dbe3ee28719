/*
 * Wraps SplashActivity's create, resume and start so each one is timed and reported to
 * UIComponentDispatcher. Each method takes a timestamp, runs the matching SplashActivity.perform
 * method, takes another timestamp, then passes the activity and both times on. Because
 * performCreate also runs the privacy check and may navigate, the created span includes that work.
 * The annotations name the AppCompatActivity lifecycle method and subclass scope each method
 * belongs to, and @Keep keeps them through shrinking.
 */
package com.torveria.duapp.libs.seller_homes

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SplashActivityBoostWeave {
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
        fun ActivityMethodWeaver_onCreate(activity: SplashActivity?, savedInstanceState: Bundle?) {
            // The dispatcher is enabled only on create; resume and start leave it as it is.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // A null activity throws at the !! before any timing is reported.
            SplashActivity.performCreate(activity!!, savedInstanceState)
            val endTime = System.currentTimeMillis()

            // Reports only for an exact SplashActivity runtime class; for a start of 500 and an
            // end of 620 the created span is 120 ms.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.SplashActivity")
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
        fun ActivityMethodWeaver_onResume(activity: SplashActivity) {
            val startTime = System.currentTimeMillis()
            SplashActivity.performResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.SplashActivity")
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
        fun ActivityMethodWeaver_onStart(activity: SplashActivity) {
            val startTime = System.currentTimeMillis()
            SplashActivity.performStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.SplashActivity")
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)

        }
    }
}
