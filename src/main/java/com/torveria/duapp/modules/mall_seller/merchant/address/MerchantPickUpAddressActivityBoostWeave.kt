/*
 * Times the onCreate, onStart and onResume super calls of MerchantPickUpAddressActivity and
 * reports each start and end timestamp pair to UIComponentDispatcher. Each function reaches super
 * through the activity's companion callSuper helpers, because super cannot be called from outside
 * the class. onCreate also switches the dispatcher on before it starts timing.
 */
package com.torveria.duapp.modules.mall_seller.merchant.address

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class MerchantPickUpAddressActivityBoostWeave  {

    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onCreate(activity: MerchantPickUpAddressActivity, bundle: Bundle?) {
            // The dispatcher is switched on for every instance passed in, whatever its runtime
            // class, and this happens before any timing.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The wall-clock timestamps bracket only the super call, so the reported span covers
            // the base-class work and everything it invokes.
            val startTime: Long = System.currentTimeMillis()
            MerchantPickUpAddressActivity.callSuperOnCreate(activity, bundle)
            val endTime: Long = System.currentTimeMillis()
            // The runtime class name must match exactly, so a subclass instance still runs super
            // but is not reported. The onStart and onResume functions below apply the same check.
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }

        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onResume(activity: MerchantPickUpAddressActivity) {
            val startTime: Long = System.currentTimeMillis()
            MerchantPickUpAddressActivity.callSuperOnResume(activity)
            val endTime: Long = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }

        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onStart(activity: MerchantPickUpAddressActivity) {
            val startTime: Long = System.currentTimeMillis()
            MerchantPickUpAddressActivity.callSuperOnStart(activity)
            val endTime: Long = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }

        }
    }
}
