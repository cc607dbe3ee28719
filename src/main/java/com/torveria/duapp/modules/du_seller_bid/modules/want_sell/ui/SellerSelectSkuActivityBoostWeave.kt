/*
 * Wraps the create, start and resume steps of SellerSelectSkuActivity with wall-clock timing and
 * passes the timings to UIComponentDispatcher. Each static function calls the activity's matching
 * handle method between two System.currentTimeMillis readings and then reports both timestamps.
 * The report is sent only when the runtime class is exactly SellerSelectSkuActivity. A subclass
 * still runs the handle method but sends no report.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class SellerSelectSkuActivityBoostWeave {
    companion object {
        /**
         * Both timestamps are passed as they are, not as a duration. If handleCreate starts at
         * 1000 and takes 42 ms, the dispatcher receives 1000 and 1042. Because the clock is wall
         * time, a clock change during the call can skew the pair.
         */
        @Keep
        @Insert(
            value = "onCreate",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: SellerSelectSkuActivity, savedInstanceState: Bundle?) {
            // The dispatcher is enabled before create is timed and reported. The resume and start
            // functions do not set this flag themselves.
            UIComponentDispatcher.enabled = true
            val startTime = System.currentTimeMillis()
            SellerSelectSkuActivity.handleCreate(activity, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // getCanonicalName is matched against a fixed string, so this literal must change if
            // the activity class is moved or renamed, or the report stops.
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.SellerSelectSkuActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Keep
        @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: SellerSelectSkuActivity) {
            val startTime = System.currentTimeMillis()
            SellerSelectSkuActivity.handleResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.SellerSelectSkuActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Keep
        @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: SellerSelectSkuActivity) {
            val startTime = System.currentTimeMillis()
            SellerSelectSkuActivity.handleStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.SellerSelectSkuActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
