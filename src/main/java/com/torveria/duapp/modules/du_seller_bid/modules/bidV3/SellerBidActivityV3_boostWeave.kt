/*
 * Wraps the bid activity's onCreate, onStart and onResume bodies with wall-clock timing and hands
 * the start and end milliseconds to UIComponentDispatcher. Each wrapper reads
 * System.currentTimeMillis() before and after calling the activity's *Body method, so the span
 * includes the base-class lifecycle work those bodies run. Reporting happens only when the runtime
 * class's canonical name exactly matches the bid activity, so subclasses and anonymous classes are
 * timed but not reported.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SellerBidActivityV3_boostWeave {

    companion object {

        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: SellerBidActivityV3, savedInstanceState: Bundle?) {
            // The dispatcher is switched on before the first timed lifecycle call and is not
            // switched off anywhere here.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            activity.onCreateBody(savedInstanceState)
            val endTime = System.currentTimeMillis()
            // For example, a body that starts at 1000 ms and returns at 1042 ms reports those two
            // values, a 42 ms span.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3") {
                    UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: SellerBidActivityV3) {
            val startTime = System.currentTimeMillis()
            activity.onResumeBody()
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3") {
                    UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: SellerBidActivityV3) {
            val startTime = System.currentTimeMillis()
            activity.onStartBody()
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3") {
                    UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }

}
