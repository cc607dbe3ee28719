/*
 * Times the create, start and resume of LiveSetTransPwdBridgeActivity. Each function brackets
 * performCreate, performStart or performResume between two System.currentTimeMillis reads, then
 * reports the activity and both times to UIComponentDispatcher.INSTANCE. The create path first
 * turns UIComponentDispatcher.enabled on. The activity's own overrides call these functions, so
 * each lifecycle step reaches the base class only through here.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal object LiveSetTransPwdBridgeActivityBoostWeave {
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onCreate(activity: LiveSetTransPwdBridgeActivity, savedInstanceState: Bundle?) {
        // Written only when the flag is off, so later creates leave an already-set flag untouched.
        if(!UIComponentDispatcher.enabled){
            UIComponentDispatcher.enabled = true;
        }
        // Times are wall-clock milliseconds, so a clock change mid-call can make endTime earlier
        // than startTime.
        val startTime = System.currentTimeMillis();
        activity.performCreate(savedInstanceState);
        val endTime = System.currentTimeMillis();
        val className = activity::class.java.canonicalName ?: ""
        // Compared against the exact name, so a subclass of this activity is timed but never
        // reported.
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onResume(activity: LiveSetTransPwdBridgeActivity) {
        val startTime = System.currentTimeMillis();
        activity.performResume();
        val endTime = System.currentTimeMillis();
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    fun ActivityMethodWeaver_onStart(activity: LiveSetTransPwdBridgeActivity) {
        val startTime = System.currentTimeMillis();
        activity.performStart();
        val endTime = System.currentTimeMillis();
        val className = activity::class.java.canonicalName ?: ""
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
