/*
 * Wraps the unbind activity's onCreate, onStart and onResume with millisecond timing and reports
 * each before/after pair to UIComponentDispatcher. Reports go out only when the runtime class is
 * exactly AliPayAccountUnbindActivity. onCreate enables the dispatcher before timing. onResume
 * calls resumeShowAccount instead of a bare super call, so its span includes the account text
 * update.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class AliPayAccountUnbindActivity_boostWeave {
    companion object {
        @Insert(
            value = "onCreate",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: AliPayAccountUnbindActivity, bundle: Bundle?)
        {
            // The flag is only ever set to true here, so repeated creates leave it on.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val beforeOnCreate = System.currentTimeMillis()
            // Only the base onCreate, reached through the companion bridge, falls between the two
            // readings.
            AliPayAccountUnbindActivity.callSuperOnCreate(activity, bundle)
            val afterOnCreate = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.AliPayAccountUnbindActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, beforeOnCreate, afterOnCreate)
            }
        }

        @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity:AliPayAccountUnbindActivity){
            val beforeOnResume = System.currentTimeMillis()
            // This span includes both the base resume and writing tvAccount. For example, a 30 ms
            // base resume plus a 2 ms account write reports 32 ms.
            AliPayAccountUnbindActivity.resumeShowAccount(activity)
            val afterOnResume = System.currentTimeMillis()
            // This is an exact string comparison, so a subclass or an anonymous class is not
            // reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.AliPayAccountUnbindActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, beforeOnResume, afterOnResume)
            }
        }

        @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity:AliPayAccountUnbindActivity){
            val beforeOnStart = System.currentTimeMillis()
            // Only the base onStart is measured; nothing else runs between the readings.
            AliPayAccountUnbindActivity.callSuperOnStart(activity)
            val afterOnStart = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.AliPayAccountUnbindActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, beforeOnStart, afterOnStart)
            }
        }
    }
}
