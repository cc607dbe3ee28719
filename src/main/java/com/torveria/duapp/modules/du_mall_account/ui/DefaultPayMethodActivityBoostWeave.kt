/*
 * Wraps DefaultPayMethodActivity's onCreate, onStart and onResume with wall-clock timing and
 * reports each one to UIComponentDispatcher. Each method reads the clock, calls the activity's
 * superclass method through its companion entry point, reads the clock again and passes both times
 * to the matching dispatcher callback. A report is made only when the runtime class's canonical
 * name is exactly DefaultPayMethodActivity, so a subclass instance still runs the super call but
 * is not reported. The methods carry the weaver's Insert and TargetClass annotations, which name
 * AppCompatActivity with Scope.ALL_CHILDREN, and @Keep stops code shrinking from removing or
 * renaming them.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class DefaultPayMethodActivityBoostWeave {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: DefaultPayMethodActivity?, savedInstanceState: Bundle?) {
            // Only onCreate switches the dispatcher on. This happens before timing starts, so the
            // flag is already set when creation is reported. onStart and onResume leave the flag
            // alone.
            if (!UIComponentDispatcher.enabled){
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // The parameter is nullable but is forced non-null here. A null throws before any time
            // is recorded or reported, and from this point on activity is treated as non-null.
            DefaultPayMethodActivity.callSuperOnCreate(activity!!, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // The class is compared by its exact name rather than with a type check. canonicalName
            // is null for anonymous or local classes, and such classes never match.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.DefaultPayMethodActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: DefaultPayMethodActivity) {
            // startTime and endTime bracket only the superclass onResume. For example, readings of
            // 1000 and 1012 mean the super call took 12 ms.
            val startTime = System.currentTimeMillis()
            DefaultPayMethodActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.DefaultPayMethodActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: DefaultPayMethodActivity) {
            // This follows the same pattern as onResume, but for onStart and with the started
            // callback.
            val startTime = System.currentTimeMillis()
            DefaultPayMethodActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.DefaultPayMethodActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }

}
