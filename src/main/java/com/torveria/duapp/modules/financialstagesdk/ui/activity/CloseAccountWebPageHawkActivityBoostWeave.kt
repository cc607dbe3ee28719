/*
 * Supplies static hooks that the activity's onCreate, onStart and onResume call. Each hook reads
 * the wall-clock time before and after the matching dispatchOn* method and passes both times to
 * UIComponentDispatcher.INSTANCE. The @Insert and @TargetClass annotations aim each hook at that
 * callback on AppCompatActivity subclasses.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times the activity's lifecycle callbacks and reports them to the UI component dispatcher
internal class `CloseAccountWebPageHawkActivity$_boostWeave` {
    companion object {
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: CloseAccountWebPageHawkActivity?, bundle: Bundle?){
            // Only the onCreate hook turns the dispatcher on, so it stays off until an activity
            // has been created through this path.
            if(!UIComponentDispatcher.enabled) UIComponentDispatcher.enabled = true
            val startTime = System.currentTimeMillis()
            // A null activity throws here, before super.onCreate has run.
            activity!!.dispatchOnCreate(bundle)
            // The span covers only the dispatched callback: for example, 1000 ms and 1012 ms give
            // 12 ms.
            val endTime = System.currentTimeMillis()
            // Reporting needs an exact canonical-name match, so a subclass runs its lifecycle but
            // is not reported.
            if(activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageHawkActivity"){
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity,startTime,endTime)
            }
        }
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: CloseAccountWebPageHawkActivity){
            val startTime = System.currentTimeMillis()
            // This also resumes hawkView, so that work is counted in the measured span.
            activity.dispatchOnResume()
            val endTime = System.currentTimeMillis()
            if(activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageHawkActivity"){
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity,startTime,endTime)
            }
        }
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: CloseAccountWebPageHawkActivity){
            val startTime = System.currentTimeMillis()
            // Unlike the onCreate hook, this never changes UIComponentDispatcher.enabled.
            activity.dispatchOnStart()
            val endTime = System.currentTimeMillis()
            if(activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageHawkActivity"){
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity,startTime,endTime)
            }
        }
    }
}
