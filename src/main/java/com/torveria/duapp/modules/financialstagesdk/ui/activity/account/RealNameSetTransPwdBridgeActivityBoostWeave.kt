/*
 * Times the lifecycle of RealNameSetTransPwdBridgeActivity. Each of the three functions runs the
 * matching perform method between two clock reads. It then passes the start and end millisecond
 * times to UIComponentDispatcher.INSTANCE as a created, resumed or started event. Only the create
 * path also makes sure UIComponentDispatcher.enabled is true, and it does this before the timed
 * call.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal object RealNameSetTransPwdBridgeActivityBoostWeave {
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onCreate(activity: RealNameSetTransPwdBridgeActivity, savedInstanceState: Bundle?) {
        if(!UIComponentDispatcher.enabled){
            UIComponentDispatcher.enabled = true;
        }
        val startTime = System.currentTimeMillis();
        // If performCreate throws, endTime is never taken and nothing is reported; the exception
        // goes on to the caller.
        activity.performCreate(savedInstanceState);
        val endTime = System.currentTimeMillis();
        // canonicalName is null for anonymous or local classes, and the empty-string fallback then
        // fails the match, so no event is sent.
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onResume(activity: RealNameSetTransPwdBridgeActivity) {
        val startTime = System.currentTimeMillis();
        // Example: a resume that starts at 1000 ms and returns at 1040 ms is reported with 1000
        // and 1040.
        activity.performResume();
        val endTime = System.currentTimeMillis();
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onStart(activity: RealNameSetTransPwdBridgeActivity) {
        val startTime = System.currentTimeMillis();
        activity.performStart();
        val endTime = System.currentTimeMillis();
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
