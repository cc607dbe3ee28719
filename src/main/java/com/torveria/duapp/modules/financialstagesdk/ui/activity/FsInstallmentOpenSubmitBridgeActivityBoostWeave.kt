/*
 * Wraps FsInstallmentOpenSubmitBridgeActivity's onCreate, onStart and onResume in timing. Each
 * method records a millisecond timestamp, runs the activity's companion callback (which performs
 * the superclass lifecycle method), records a second timestamp and passes both to
 * UIComponentDispatcher.INSTANCE. The report is made only when the runtime class's canonical name
 * equals FsInstallmentOpenSubmitBridgeActivity exactly, so subclass instances run the lifecycle
 * but go unreported. onCreate also enables UIComponentDispatcher before timing begins.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import boost.UIComponentDispatcher

internal object FsInstallmentOpenSubmitBridgeActivityBoostWeave{
    
    @com.renralin.weaver.api.annotations.Insert(mayCreateSuper = true, value = "onCreate")
    @com.renralin.weaver.api.annotations.TargetClass(scope = com.renralin.weaver.api.Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    
    @androidx.annotation.Keep
    fun ActivityMethodWeaver_onCreate(activity: FsInstallmentOpenSubmitBridgeActivity, savedInstanceState: android.os.Bundle?){
        // Only ever sets the flag to true; a true value is left as is.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        } 
        // time1 is taken before super.onCreate, so the interval includes all of the superclass
        // creation work.
        val time1 = java.lang.System.currentTimeMillis()
        FsInstallmentOpenSubmitBridgeActivity.onCreateBoostWeave(activity,savedInstanceState)
        val time2 = java.lang.System.currentTimeMillis()
        if (activity.javaClass.canonicalName == ("com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenSubmitBridgeActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, time1, time2)
        } 
    }


    @com.renralin.weaver.api.annotations.Insert(mayCreateSuper = true, value = "onResume")
    @com.renralin.weaver.api.annotations.TargetClass(scope = com.renralin.weaver.api.Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    
    @androidx.annotation.Keep
    fun ActivityMethodWeaver_onResume(activity: FsInstallmentOpenSubmitBridgeActivity){
        val time1 = java.lang.System.currentTimeMillis()
        // Unlike the record-list screen, this resume path sends no tracking event, so the interval
        // covers only super.onResume.
        FsInstallmentOpenSubmitBridgeActivity.onResumeBoostWeave(activity)
        val time2 = java.lang.System.currentTimeMillis()
        if (activity.javaClass.canonicalName == ("com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenSubmitBridgeActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, time1, time2)
        } 
    }


    @com.renralin.weaver.api.annotations.Insert(mayCreateSuper = true, value = "onStart")
    @com.renralin.weaver.api.annotations.TargetClass(scope = com.renralin.weaver.api.Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    
    @androidx.annotation.Keep
    fun ActivityMethodWeaver_onStart(activity: FsInstallmentOpenSubmitBridgeActivity){
        val time1 = java.lang.System.currentTimeMillis()
        // time2 minus time1 gives the milliseconds spent in super.onStart.
        FsInstallmentOpenSubmitBridgeActivity.onStartBoostWeave(activity)
        val time2 = java.lang.System.currentTimeMillis()
        if (activity.javaClass.canonicalName == ("com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenSubmitBridgeActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, time1, time2)
        } 
    }

}
