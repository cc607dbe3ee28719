/*
 * Wraps FsAutoStageRecordListActivity's onCreate, onStart and onResume in timing. Each method
 * reads the clock, runs the activity's companion callback (which performs the superclass lifecycle
 * method), reads the clock again and passes both millisecond timestamps to
 * UIComponentDispatcher.INSTANCE. The report goes out only when the runtime class's canonical name
 * is exactly FsAutoStageRecordListActivity, so an instance of a subclass still runs the lifecycle
 * but is not reported. onCreate also turns UIComponentDispatcher.enabled on before anything else.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import boost.UIComponentDispatcher

internal object FsAutoStageRecordListActivityBoostWeave{
    
    @com.renralin.weaver.api.annotations.Insert(mayCreateSuper = true, value = "onCreate")
    @com.renralin.weaver.api.annotations.TargetClass(scope = com.renralin.weaver.api.Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    
    @androidx.annotation.Keep
    fun ActivityMethodWeaver_onCreate(activity: FsAutoStageRecordListActivity, savedInstanceState: android.os.Bundle?){
        // Only ever switches the flag from false to true; nothing here turns it back off.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        } 
        // time1 is taken before the superclass onCreate, so the reported interval covers that
        // whole call.
        val time1 = java.lang.System.currentTimeMillis()
        FsAutoStageRecordListActivity.onCreateBoostWeave(activity,savedInstanceState)
        val time2 = java.lang.System.currentTimeMillis()
        if (activity.javaClass.canonicalName == ("com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageRecordListActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, time1, time2)
        } 
    }


    @com.renralin.weaver.api.annotations.Insert(mayCreateSuper = true, value = "onResume")
    @com.renralin.weaver.api.annotations.TargetClass(scope = com.renralin.weaver.api.Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    
    @androidx.annotation.Keep
    fun ActivityMethodWeaver_onResume(activity: FsAutoStageRecordListActivity){
        val time1 = java.lang.System.currentTimeMillis()
        // The measured interval includes the page-view tracking call made inside
        // onResumeBoostWeave.
        FsAutoStageRecordListActivity.onResumeBoostWeave(activity)
        val time2 = java.lang.System.currentTimeMillis()
        if (activity.javaClass.canonicalName == ("com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageRecordListActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, time1, time2)
        } 
    }


    @com.renralin.weaver.api.annotations.Insert(mayCreateSuper = true, value = "onStart")
    @com.renralin.weaver.api.annotations.TargetClass(scope = com.renralin.weaver.api.Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    
    @androidx.annotation.Keep
    fun ActivityMethodWeaver_onStart(activity: FsAutoStageRecordListActivity){
        val time1 = java.lang.System.currentTimeMillis()
        // time2 minus time1 gives the milliseconds spent in super.onStart.
        FsAutoStageRecordListActivity.onStartBoostWeave(activity)
        val time2 = java.lang.System.currentTimeMillis()
        if (activity.javaClass.canonicalName == ("com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageRecordListActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, time1, time2)
        } 
    }

}
