/*
 * Wraps the order list activity's onCreate, onResume and onStart in millisecond timing and reports
 * the start and end times to UIComponentDispatcher. Each wrapper runs the real body through the
 * activity's companion invoke method, which calls super and, for onStart, sets started. The
 * annotations name AppCompatActivity and all its children as the target for each method name.
 */
package com.torveria.duapp.modules.seller_order.module.order_list

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SellerOrderListRNActivityBoostWeave {
    companion object {
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(
            thiz: SellerOrderListRNActivity,
            savedInstanceState: Bundle?
        ) {
            // Only the onCreate wrapper turns the dispatcher flag on, and the resume and start
            // wrappers leave it as it is.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Wall-clock times surround the whole super call. For example, a start of 1000 and an
            // end of 1042 are both passed on, not a 42 ms duration.
            val startTime = System.currentTimeMillis()
            SellerOrderListRNActivity.invokeOnCreate(thiz, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // The canonical name must match exactly, so a subclass of this activity still runs the
            // body but is not reported.
            if (thiz::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderListRNActivity") {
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
        fun ActivityMethodWeaver_onResume(thiz: SellerOrderListRNActivity) {
            val startTime = System.currentTimeMillis()
            SellerOrderListRNActivity.invokeOnResume(thiz)
            val endTime = System.currentTimeMillis()
            if (thiz::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderListRNActivity") {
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
        fun ActivityMethodWeaver_onStart(thiz: SellerOrderListRNActivity) {
            val startTime = System.currentTimeMillis()
            SellerOrderListRNActivity.invokeOnStart(thiz)
            val endTime = System.currentTimeMillis()
            if (thiz::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderListRNActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(thiz, startTime, endTime)
            }
        }
    }
}
