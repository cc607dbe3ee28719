/*
 * Wraps the activity's onCreate, onStart and onResume. Each hook calls the super lifecycle method
 * through the activity's companion helpers and records wall-clock milliseconds before and after
 * it. It reports both times to UIComponentDispatcher only when the runtime class is exactly
 * BatchAutoFollowPriceActivity, compared by canonical name, so a subclass is timed but not
 * reported. The onCreate hook also switches the dispatcher on before anything else.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow

import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.Nullable
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal class BatchAutoFollowPriceActivity_boostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(@Nullable activity: BatchAutoFollowPriceActivity, bundle: Bundle?) {
            val uiComponentDispatcher = UIComponentDispatcher.INSTANCE
            // Turns the dispatcher on here, before the first report, and later calls never turn it
            // off.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Despite the variable names, these are System.currentTimeMillis wall-clock values,
            // not uptime.
            val uptimeMillis = System.currentTimeMillis()
            BatchAutoFollowPriceActivity.onCreateSuper(activity, bundle)
            val uptimeMillis2 = System.currentTimeMillis()
            // Compares the exact runtime class name, so subclasses and other activities are not
            // reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.BatchAutoFollowPriceActivity") {
                uiComponentDispatcher.onActivityCreated(activity, uptimeMillis, uptimeMillis2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: BatchAutoFollowPriceActivity) {
            val uptimeMillis = System.currentTimeMillis()
            // The measured span also covers the page-view tracking call made after super.onResume.
            BatchAutoFollowPriceActivity.trackPageViewOnResume(activity)
            val uptimeMillis2 = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.BatchAutoFollowPriceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, uptimeMillis, uptimeMillis2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: BatchAutoFollowPriceActivity) {
            val uptimeMillis = System.currentTimeMillis()
            // Only super.onStart runs between the two timestamps here.
            BatchAutoFollowPriceActivity.onStartSuper(activity)
            val uptimeMillis2 = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.BatchAutoFollowPriceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, uptimeMillis, uptimeMillis2)
            }
        }
    }
}
