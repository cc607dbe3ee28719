/*
 * Wraps the activity's onCreate, onStart and onResume. Each method reads the wall-clock time
 * before and after calling the matching companion helper, which runs the super implementation, and
 * then passes both times to UIComponentDispatcher. The annotations mark each method for insertion
 * into the same-named method of AppCompatActivity and all its subclasses. Reports are sent only
 * when the runtime class's canonical name is exactly RepaymentAssistantActivity, so a subclass
 * instance still has its call timed but nothing reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object RepaymentAssistantActivity_boostWeave {
    @Keep
    @JvmStatic
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onCreate(_this: RepaymentAssistantActivity?, savedInstanceState: Bundle?) {
        // Only the onCreate path switches the dispatcher on. This happens before any timing, so
        // the flag is already set when onActivityCreated is called.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val start = java.lang.System.currentTimeMillis()
        // The !! throws a NullPointerException for a null activity before super runs or anything
        // is reported.
        RepaymentAssistantActivity.invokeOnCreate(_this!!, savedInstanceState)
        val end = java.lang.System.currentTimeMillis()
        // The comparison is against the runtime class, so it fails for any subclass even though
        // the insertion targets all children.
        if (_this.javaClass.canonicalName.equals("com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentAssistantActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityCreated(_this, start, end)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onStart(_this: RepaymentAssistantActivity?) {
        val start = java.lang.System.currentTimeMillis()
        RepaymentAssistantActivity.invokeOnStart(_this!!)
        val end = java.lang.System.currentTimeMillis()
        if (_this.javaClass.canonicalName.equals("com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentAssistantActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityStarted(_this, start, end)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onResume(_this: RepaymentAssistantActivity?) {
        val st = java.lang.System.currentTimeMillis()
        // The timed span includes the page-view tracking call made inside resumeWithPageView, not
        // just super.onResume.
        RepaymentAssistantActivity.resumeWithPageView(_this!!)
        val et = java.lang.System.currentTimeMillis()
        if (_this.javaClass.canonicalName.equals("com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentAssistantActivity")) {
            UIComponentDispatcher.INSTANCE.onActivityResumed(_this, st, et)
        }
    }
}
