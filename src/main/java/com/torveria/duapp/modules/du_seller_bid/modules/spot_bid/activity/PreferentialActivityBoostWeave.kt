/*
 * Wraps PreferentialActivity's onCreate, onStart and onResume. Each helper reads the wall clock,
 * runs the real superclass method through the activity's companion call helper, then reads the
 * clock again. It reports the pair to UIComponentDispatcher.INSTANCE only when the runtime class's
 * canonical name is exactly PreferentialActivity's, so a subclass instance runs super but reports
 * nothing. onCreate also turns UIComponentDispatcher.enabled on first.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class PreferentialActivityBoostWeave {
    companion object {
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: PreferentialActivity, savedInstanceState: Bundle?) {
            val dispatcher = UIComponentDispatcher.INSTANCE
            // The flag is only ever switched on here, never off.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The two readings bracket only the super call; for example, 1000 and 1012 mean a 12
            // ms onCreate. Because they come from the wall clock, a clock change can skew the
            // span.
            val startTime = System.currentTimeMillis()
            PreferentialActivity.callSuperOnCreate(activity, savedInstanceState)

            val endTime = System.currentTimeMillis()
            // canonicalName is null for anonymous or local classes; the == comparison then gives
            // false and nothing is reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity.PreferentialActivity") {
                dispatcher.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: PreferentialActivity) {
            // The start and end readings bracket only the super onResume call.
            val startTime = System.currentTimeMillis()
            PreferentialActivity.callSuperOnResume(activity)

            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity.PreferentialActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: PreferentialActivity) {
            // The start and end readings bracket only the super onStart call.
            val startTime = System.currentTimeMillis()
            PreferentialActivity.callSuperOnStart(activity)

            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity.PreferentialActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }

    }
}
