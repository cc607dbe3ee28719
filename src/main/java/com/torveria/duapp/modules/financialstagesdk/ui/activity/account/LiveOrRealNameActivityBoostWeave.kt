/*
 * Wraps the three lifecycle steps of LiveOrRealNameActivity with wall-clock timing. Each function
 * reads the clock, runs the activity's perform method and reads the clock again, then hands the
 * activity and both times to UIComponentDispatcher.INSTANCE. Only the create step also switches
 * UIComponentDispatcher.enabled on. Reporting needs an exact match on the runtime class's
 * canonical name, so subclasses and classes without a canonical name are timed but not reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal object LiveOrRealNameActivityBoostWeave {
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onCreate(activity: LiveOrRealNameActivity, savedInstanceState: Bundle?) {
        // The flag is set before timing starts, so it is already on while the activity's own
        // create runs.
        if(!UIComponentDispatcher.enabled){
            UIComponentDispatcher.enabled = true;
        }
        val startTime = System.currentTimeMillis();
        activity.performCreate(savedInstanceState);
        val endTime = System.currentTimeMillis();
        // For an anonymous or local class canonicalName is null, and the empty-string fallback
        // never matches.
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onResume(activity: LiveOrRealNameActivity) {
        val startTime = System.currentTimeMillis();
        activity.performResume();
        val endTime = System.currentTimeMillis();
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onStart(activity: LiveOrRealNameActivity) {
        val startTime = System.currentTimeMillis();
        activity.performStart();
        val endTime = System.currentTimeMillis();
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
