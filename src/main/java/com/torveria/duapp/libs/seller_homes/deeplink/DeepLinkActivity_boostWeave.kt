/*
 * Wraps DeepLinkActivity's onCreate, onResume and onStart. Each wrapper records the wall-clock
 * time before and after calling the matching companion handler, then reports both times to
 * UIComponentDispatcher.INSTANCE. The report is sent only when the runtime class's canonical name
 * equals DeepLinkActivity's, so a subclass instance still runs the handler but is not reported.
 */
package com.torveria.duapp.libs.seller_homes.deeplink

import android.os.Bundle

import androidx.annotation.Keep

import boost.UIComponentDispatcher

import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object DeepLinkActivity_boostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(
        that: DeepLinkActivity,
        savedInstanceState: Bundle?
    ) {
        // Only the onCreate wrapper switches the dispatcher on, and nothing in this object
        // switches it off.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The span covers the base onCreate, the window setup and routing. For example, start 1000
        // and end 1012 report 12 ms.
        val startMills = System.currentTimeMillis()
        DeepLinkActivity.handleCreate(that, savedInstanceState )
        val endMills = System.currentTimeMillis()
        // The exact name match excludes subclasses, whose canonical names differ.
        if (that::class.java.canonicalName == "com.torveria.duapp.libs.seller_homes.deeplink.DeepLinkActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(that, startMills, endMills)
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(that: DeepLinkActivity) {
        
        // Same timing as onCreate, but the span covers only the base onResume and the posting of
        // HawkTaskRunnable, not the runnable's own work.
        val startMills = System.currentTimeMillis()
        DeepLinkActivity.handleResume(that)
        val endMills = System.currentTimeMillis()
        if (that::class.java.canonicalName == "com.torveria.duapp.libs.seller_homes.deeplink.DeepLinkActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(that, startMills, endMills)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(that: DeepLinkActivity) {
        
        // Here the span measures just the base onStart.
        val startMills = System.currentTimeMillis()
        DeepLinkActivity.handleStart(that)
        val endMills = System.currentTimeMillis()
        if (that::class.java.canonicalName == "com.torveria.duapp.libs.seller_homes.deeplink.DeepLinkActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(that, startMills, endMills)
        }
    }

}
