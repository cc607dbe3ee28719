/*
 * Times the onCreate, onStart and onResume of TccWeChatModifyResultActivity. Each method takes a
 * timestamp, runs the matching superOn method, takes a second timestamp, and passes both times
 * with the activity to UIComponentDispatcher.INSTANCE. Because the activity's overrides only call
 * these methods, removing a superOn call here would skip the framework's base class code. Reports
 * go out only for an exact canonical-name match. The onCreate variant also turns
 * UIComponentDispatcher.enabled on.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class TccWeChatModifyResultActivityWeaver {
    companion object {

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onStart",mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity:TccWeChatModifyResultActivity){
            val activityStarted = System.currentTimeMillis()
            activity.superOnStart()
            val activityDestroimaged = System.currentTimeMillis()
            // Subclasses, and classes whose canonicalName is null, fail this match, so they still
            // run super but send no report.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccWeChatModifyResultActivity" ){
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, activityStarted, activityDestroimaged)
            }

        }

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume",mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity:TccWeChatModifyResultActivity){

            // The base class's onResume runs between the two clock readings.
            val activityResumed = System.currentTimeMillis()
            activity.superOnResume()
            val activityStopped = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccWeChatModifyResultActivity" ){

                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, activityResumed, activityStopped)
            }

        }

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate",mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity:TccWeChatModifyResultActivity, b:Bundle?){
            // This method only sets the flag to true and never sets it back.
            if (!UIComponentDispatcher.enabled){
                UIComponentDispatcher.enabled = true
            }
            val activityCreated = System.currentTimeMillis()
            // The bundle is passed through unchanged, null included.
            activity.superOnCreate(b)
            val activityStarted = System.currentTimeMillis()
            // The created report is sent only after super.onCreate has returned.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccWeChatModifyResultActivity" ){
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, activityCreated, activityStarted)
            }
        }
    }
}
