/*
 * Times onCreate, onStart and onResume of UpdateReservePhoneNumberActivity and reports each span
 * to UIComponentDispatcher. Each method records wall-clock milliseconds right before and right
 * after running the base lifecycle through the activity's companion bridge, so the span covers
 * only the base work. A report is sent only when the runtime class's canonical name is exactly
 * this activity, so subclasses are timed but not reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object UpdateReservePhoneNumberActivity_boostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: UpdateReservePhoneNumberActivity, savedInstanceState: Bundle?) {
        val disp = UIComponentDispatcher.INSTANCE
        // Only onCreate forces the dispatcher's enabled flag to true. onStart and onResume leave
        // the flag as it is.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val startTime = System.currentTimeMillis()
        UpdateReservePhoneNumberActivity.callSuperOnCreate(activity, savedInstanceState)
        val endTime = System.currentTimeMillis()
        val className = activity.javaClass.canonicalName
        if (className == "com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity") {
            // Both timestamps are passed rather than their difference. For example, a start of
            // 1000 and an end of 1042 describe a 42 ms base onCreate.
            disp.onActivityCreated(activity, startTime, endTime)
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: UpdateReservePhoneNumberActivity) {
        val startTime = System.currentTimeMillis()
        UpdateReservePhoneNumberActivity.callSuperOnResume(activity)
        val endTime = System.currentTimeMillis()
        val canonicalName = activity.javaClass.canonicalName
        // A null canonical name, as for an anonymous subclass, fails this comparison, and nothing
        // is reported.
        if (canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: UpdateReservePhoneNumberActivity) {
        val startTime = System.currentTimeMillis()
        UpdateReservePhoneNumberActivity.callSuperOnStart(activity)
        val endTime = System.currentTimeMillis()
        val canonicalName = activity.javaClass.canonicalName
        if (canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
