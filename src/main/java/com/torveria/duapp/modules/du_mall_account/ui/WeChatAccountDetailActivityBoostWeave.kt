/*
 * Wraps the super calls of the activity's onCreate, onStart and onResume in a wall-clock
 * millisecond timer and passes the start and end times to UIComponentDispatcher.INSTANCE. Control
 * runs from the activity override to this class, then to the companion's callSuper function, then
 * to the private superOnX method, then to the superclass implementation. Only that superclass work
 * falls inside the timed window.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class WeChatAccountDetailActivityBoostWeave {
    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onCreate(activity: WeChatAccountDetailActivity, bundle: Bundle?) {
            // Only the onCreate path sets UIComponentDispatcher.enabled, forcing it true before
            // the first timed call.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            WeChatAccountDetailActivity.callSuperOnCreate(activity, bundle)
            val endTime = System.currentTimeMillis()
            // Exact class-name match: subclasses are timed but not reported, and a class without a
            // canonical name never matches.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.WeChatAccountDetailActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onResume(activity: WeChatAccountDetailActivity) {
            // Same measurement as onCreate, but the enabled flag is left as it is.
            val startTime = System.currentTimeMillis()
            WeChatAccountDetailActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.WeChatAccountDetailActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onStart(activity: WeChatAccountDetailActivity) {
            // Reported through onActivityStarted under the same name check.
            val startTime = System.currentTimeMillis()
            WeChatAccountDetailActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.WeChatAccountDetailActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
