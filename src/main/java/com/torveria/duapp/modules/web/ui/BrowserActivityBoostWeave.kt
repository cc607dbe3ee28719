/*
 * Wraps BrowserActivity's onCreate, onResume and onStart. Each wrapper records wall-clock time
 * around the matching companion callSuper method and passes the start and end times to
 * UIComponentDispatcher. The Insert and TargetClass annotations declare AppCompatActivity children
 * as the targets for the weaving tool that reads them.
 */
package com.torveria.duapp.modules.web.ui

import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.Nullable
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object BrowserActivityBoostWeave {
    @JvmStatic
    @Keep
    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN,value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onCreate(
        @Nullable instance: BrowserActivity,
        savedInstanceState: Bundle?
    )
    {
        val dispatcher = UIComponentDispatcher.INSTANCE
        // Only the onCreate wrapper switches the dispatcher on, and it does so before timing
        // starts.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val t1 = System.currentTimeMillis()
        // t1 and t2 cover the framework onCreate plus the log and transition call inside
        // callSuperOnCreate.
        BrowserActivity.callSuperOnCreate(instance,savedInstanceState)
        val t2 = System.currentTimeMillis()
        // The exact canonical-name check leaves subclasses unreported; the framework call still
        // runs for them.
        if (instance.javaClass.canonicalName == "com.torveria.duapp.modules.web.ui.BrowserActivity") {
            dispatcher.onActivityCreated(instance,t1,t2)
        }
    }

    @JvmStatic
    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN,value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    fun ActivityMethodWeaver_onResume(
        instance: BrowserActivity,
    )
    {
        val t1 = System.currentTimeMillis()
        BrowserActivity.callSuperOnResume(instance)
        val t2 = System.currentTimeMillis()
        if (instance.javaClass.canonicalName == "com.torveria.duapp.modules.web.ui.BrowserActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(instance,t1,t2)
        }
    }

    @JvmStatic
    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN,value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    fun ActivityMethodWeaver_onStart(
        instance: BrowserActivity,
    )
    {
        val t1 = System.currentTimeMillis()
        // This interval also covers the fl_fragment lookup and its log line.
        BrowserActivity.callSuperOnStart(instance)
        val t2 = System.currentTimeMillis()
        if (instance.javaClass.canonicalName == "com.torveria.duapp.modules.web.ui.BrowserActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(instance,t1,t2)
        }
    }
}
