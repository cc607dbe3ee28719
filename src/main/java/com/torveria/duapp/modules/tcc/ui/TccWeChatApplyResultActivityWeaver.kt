/*
 * Wraps the three lifecycle methods of TccWeChatApplyResultActivity. Each static method reads the
 * clock, runs the activity's matching superOn method, reads the clock again, and gives both times
 * and the activity to UIComponentDispatcher.INSTANCE. The activity's overrides call these methods
 * directly, so the base class code runs only from here. A report is made only when the activity's
 * canonical name is exactly that class name. The onCreate variant also switches
 * UIComponentDispatcher.enabled on before timing.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class TccWeChatApplyResultActivityWeaver {
    companion object {

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onStart",mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity:TccWeChatApplyResultActivity){
            val activityStarted = System.currentTimeMillis()
            activity.superOnStart()
            val activityDestroimaged = System.currentTimeMillis()
            // A subclass has a different canonical name, so it runs super but sends no report.
            // Anonymous and local classes have a null canonicalName and also fail this comparison.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity" ){
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, activityStarted, activityDestroimaged)
            }

        }

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume",mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity:TccWeChatApplyResultActivity){

            // The same pattern as onStart: the base class's onResume runs between the two clock
            // readings.
            val activityResumed = System.currentTimeMillis()
            activity.superOnResume()
            val activityStopped = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity" ){

                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, activityResumed, activityStopped)
            }

        }

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate",mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity:TccWeChatApplyResultActivity, b:Bundle?){
            // This only ever turns the flag on; this method never sets it back to false.
            if (!UIComponentDispatcher.enabled){
                UIComponentDispatcher.enabled = true
            }
            val activityCreated = System.currentTimeMillis()
            // The bundle is forwarded as received, including null on a first launch.
            activity.superOnCreate(b)
            val activityStarted = System.currentTimeMillis()
            // The created report is sent after super.onCreate returns, with both timestamps
            // already taken.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity" ){
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, activityCreated, activityStarted)
            }
        }
    }
}
