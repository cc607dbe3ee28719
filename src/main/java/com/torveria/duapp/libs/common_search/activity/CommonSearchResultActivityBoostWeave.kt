/*
 * Wraps the onCreate, onStart and onResume handlers of CommonSearchResultActivity with wall-clock
 * timing and reports each phase to UIComponentDispatcher. The annotations target these lifecycle
 * methods on AppCompatActivity and all its children. Each wrapper reads the time, runs the
 * activity's own static handler, and reads the time again. Only instances whose runtime class is
 * exactly CommonSearchResultActivity are reported.
 */
package com.torveria.duapp.libs.common_search.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class CommonSearchResultActivityBoostWeave {
    companion object {
        /**
         * Turns on UIComponentDispatcher before timing begins, so it is already enabled when the
         * created event below is reported. Only this onCreate wrapper sets the flag; the onStart
         * and onResume wrappers leave it unchanged.
         */
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onCreate", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: CommonSearchResultActivity, savedInstanceState: Bundle?) {
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTimeMillis = System.currentTimeMillis()
            CommonSearchResultActivity.handleCreate(activity, savedInstanceState)
            val endTimeMillis = System.currentTimeMillis()
             // The check compares the exact canonical name, so a subclass of
             // CommonSearchResultActivity still runs handleCreate but sends no event. Its
             // canonical name differs from this one.
             if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity") {
                 UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTimeMillis, endTimeMillis)
            }
        }

        /**
         * Same pattern as onCreate: the time around handleResume is sent as onActivityResumed,
         * under the same exact-class check.
         */
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: CommonSearchResultActivity) {
            val startTimeMillis = System.currentTimeMillis()
            CommonSearchResultActivity.handleResume(activity)
            val endTimeMillis = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTimeMillis, endTimeMillis)
            }
        }

        /**
         * Same pattern again: the time around handleStart is sent as onActivityStarted.
         */
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onStart", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: CommonSearchResultActivity) {
            val startTimeMillis = System.currentTimeMillis()
            CommonSearchResultActivity.handleStart(activity)
            val endTimeMillis = System.currentTimeMillis()
            if(activity.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity"){
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTimeMillis, endTimeMillis)
            }
        }
    }
}
