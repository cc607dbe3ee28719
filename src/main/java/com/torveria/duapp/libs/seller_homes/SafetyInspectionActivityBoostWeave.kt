/*
 * Measures how long SafetyInspectionActivity's create, resume and start take and hands each
 * measurement to UIComponentDispatcher. Each method records the time, runs the matching
 * SafetyInspectionActivity.perform method, which ends in the AppCompatActivity implementation,
 * records the time again, then reports the activity with both times. The annotations tie each
 * method to the AppCompatActivity lifecycle method it names, across all its subclasses. @Keep
 * keeps the methods through shrinking.
 */
package com.torveria.duapp.libs.seller_homes

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SafetyInspectionActivityBoostWeave {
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
        fun ActivityMethodWeaver_onCreate(activity: SafetyInspectionActivity?, savedInstanceState: Bundle?) {
            // The dispatcher is turned on only here, so it is on by the time the later start and
            // resume steps report.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // The !! makes a null activity fail here, so nothing is reported for it.
            SafetyInspectionActivity.performCreate(activity!!, savedInstanceState)
            val endTime = System.currentTimeMillis()

            // The report needs the runtime class name to match exactly, so an instance of any
            // other class is timed but not reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.SafetyInspectionActivity")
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
        fun ActivityMethodWeaver_onResume(activity: SafetyInspectionActivity) {
            val startTime = System.currentTimeMillis()
            SafetyInspectionActivity.performResume(activity)
            val endTime = System.currentTimeMillis()
            // Uses the same exact-name check as create; an end of 2030 against a start of 2000
            // reports a 30 ms resume.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.SafetyInspectionActivity")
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
        fun ActivityMethodWeaver_onStart(activity: SafetyInspectionActivity) {
            val startTime = System.currentTimeMillis()
            SafetyInspectionActivity.performStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.SafetyInspectionActivity")
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)

        }
    }
}
