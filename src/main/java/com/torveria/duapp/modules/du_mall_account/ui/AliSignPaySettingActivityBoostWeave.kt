/*
 * Wraps each lifecycle callback of AliSignPaySettingActivity in wall-clock timing. It records the
 * time, runs the activity's companion originalOn* function, records the time again, and reports
 * both values to UIComponentDispatcher. The Insert and TargetClass annotations mark these
 * functions as hooks for the weaving library on AppCompatActivity subclasses. The activity's
 * overrides call them directly, so control goes from the override to the hook, then to the
 * companion original, the private superOn* bridge and finally the superclass.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object AliSignPaySettingActivityBoostWeave {
    @Keep
    @JvmStatic
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onCreate(
        `this`: com.torveria.duapp.modules.du_mall_account.ui.AliSignPaySettingActivity,
        savedInstanceState: Bundle?
    ) {
        // Only this hook sets enabled, and it does so before any timing, so the dispatcher is on
        // before the first created event is reported.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val startTime = System.currentTimeMillis()
        AliSignPaySettingActivity.originalOnCreate(`this`, savedInstanceState)
        val endTime = System.currentTimeMillis()
        // The event is reported only when the runtime class is exactly this activity. A subclass
        // passing through the hook still runs the original body, but its different canonical name
        // means no event is sent.
        val className = `this`.javaClass.getCanonicalName()
        if (className == "com.torveria.duapp.modules.du_mall_account.ui.AliSignPaySettingActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(`this`, startTime, endTime)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onResume(`this`: com.torveria.duapp.modules.du_mall_account.ui.AliSignPaySettingActivity) {
        val startTime = System.currentTimeMillis()
        AliSignPaySettingActivity.originalOnResume(`this`)
        // The resumed span covers super.onResume plus the page-view tracking that originalOnResume
        // adds.
        val endTime = System.currentTimeMillis()
        val className = `this`.javaClass.getCanonicalName()
        if (className == "com.torveria.duapp.modules.du_mall_account.ui.AliSignPaySettingActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, startTime, endTime)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onStart(`this`: com.torveria.duapp.modules.du_mall_account.ui.AliSignPaySettingActivity) {
        val startTime = System.currentTimeMillis()
        AliSignPaySettingActivity.originalOnStart(`this`)
        // The started span covers only super.onStart, since originalOnStart does nothing else.
        val endTime = System.currentTimeMillis()
        val className = `this`.javaClass.getCanonicalName()
        if (className == "com.torveria.duapp.modules.du_mall_account.ui.AliSignPaySettingActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, startTime, endTime)
        }
    }
}
