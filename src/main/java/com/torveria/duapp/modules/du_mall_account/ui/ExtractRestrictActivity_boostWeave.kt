/*
 * Each of the three static methods wraps one lifecycle body of ExtractRestrictActivity. It reads
 * the wall-clock time, runs the matching original* method, reads the time again and passes both
 * times to UIComponentDispatcher. The report is sent only when the runtime class's canonical name
 * is exactly ExtractRestrictActivity, so a subclass is timed but not reported. The Insert and
 * TargetClass annotations aim these at onCreate, onResume and onStart across AppCompatActivity
 * subclasses.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

/**
 * Measures the activity's lifecycle callbacks and reports the timings to [UIComponentDispatcher].
 */
internal class ExtractRestrictActivity_boostWeave {
    companion object {
        @Keep
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        fun ActivityMethodWeaver_onCreate(thisObj: (ExtractRestrictActivity)?,
            savedInstanceState: Bundle?) {
            val uiComponentDispatcher = UIComponentDispatcher.INSTANCE
            // Only the onCreate wrapper sets the dispatcher's enabled flag; the onStart and
            // onResume wrappers report without checking it.
            if(!UIComponentDispatcher.enabled)
                UIComponentDispatcher.enabled = true

            val startTime=System.currentTimeMillis()
            // The !! throws NullPointerException on a null activity before any timing is reported.
            thisObj!!.originalOnCreate(savedInstanceState)
            val endTime=System.currentTimeMillis()
            // Comparing the exact canonical name excludes subclasses; an anonymous or local
            // subclass has a null canonical name and fails the check too.
            if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.ExtractRestrictActivity") {
                    uiComponentDispatcher.onActivityCreated(thisObj, startTime, endTime)
            }
        }

        @Keep
        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        fun ActivityMethodWeaver_onResume(thisObj: (ExtractRestrictActivity)?) {
            val startTime=System.currentTimeMillis()
            thisObj!!.originalOnResume()
            val endTime=System.currentTimeMillis()
            if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.ExtractRestrictActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityResumed(thisObj, startTime, endTime)
            }
        }

        @Keep
        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        fun ActivityMethodWeaver_onStart(thisObj: (ExtractRestrictActivity)?) {
            val startTime=System.currentTimeMillis()
            thisObj!!.originalOnStart()
            val endTime=System.currentTimeMillis()
            if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.ExtractRestrictActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityStarted(thisObj, startTime, endTime)
            }
        }
    }
}
