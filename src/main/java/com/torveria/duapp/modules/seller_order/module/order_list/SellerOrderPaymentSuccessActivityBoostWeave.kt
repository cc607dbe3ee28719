/*
 * Times the payment success activity's onCreate, onResume and onStart with
 * System.currentTimeMillis and passes both timestamps to UIComponentDispatcher. Each wrapper calls
 * the activity's companion invoke method, which in turn calls the private super bridge. The
 * annotations name AppCompatActivity and all its children as the target for each listed method.
 * Reporting happens only after the wrapped call returns, so an exception in super skips it.
 */
package com.torveria.duapp.modules.seller_order.module.order_list

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SellerOrderPaymentSuccessActivityBoostWeave {
    companion object {
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(
            thiz: SellerOrderPaymentSuccessActivity,
            savedInstanceState: Bundle?
        ) {
            // Only the onCreate wrapper turns the dispatcher flag on, and it is left on
            // afterwards.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The start and end times are passed on as they are. For example, 5000 and 5030 are
            // reported, and any duration is left to the dispatcher.
            val startTime = System.currentTimeMillis()
            SellerOrderPaymentSuccessActivity.invokeOnCreate(thiz, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // Only an instance whose class is exactly SellerOrderPaymentSuccessActivity is
            // reported, and a subclass runs the body without a report.
            if (thiz::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderPaymentSuccessActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(thiz, startTime, endTime)
            }
        }

        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(thiz: SellerOrderPaymentSuccessActivity) {
            val startTime = System.currentTimeMillis()
            SellerOrderPaymentSuccessActivity.invokeOnResume(thiz)
            val endTime = System.currentTimeMillis()
            // This has the same exact-name check as onCreate, so a subclass is not reported as
            // resumed.
            if (thiz::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderPaymentSuccessActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(thiz, startTime, endTime)
            }
        }

        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(thiz: SellerOrderPaymentSuccessActivity) {
            val startTime = System.currentTimeMillis()
            SellerOrderPaymentSuccessActivity.invokeOnStart(thiz)
            val endTime = System.currentTimeMillis()
            // This has the same exact-name check, and the start is reported after super.onStart
            // has returned.
            if (thiz::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderPaymentSuccessActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(thiz, startTime, endTime)
            }
        }
    }
}
