/*
 * Wraps the activity's onCreate, onResume and onStart. Each method records the wall-clock time
 * around the matching MerchantApplyNewActivity companion helper, which in turn calls the base
 * lifecycle method. The start and end times go to UIComponentDispatcher only when the runtime
 * class is exactly MerchantApplyNewActivity, so subclasses run the same path but are not reported.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class MerchantApplyNewActivityBoostWeave {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity",scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: MerchantApplyNewActivity, savedInstanceState: Bundle?) {
            // Only the onCreate path switches the dispatcher on; onResume and onStart never change
            // this flag.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val start = System.currentTimeMillis()
            MerchantApplyNewActivity.applyThemeAndCreate(activity, savedInstanceState)
            val end = System.currentTimeMillis()
            // getCanonicalName returns null for anonymous or local classes, so such subclasses
            // also fail this comparison and are not reported.
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, start, end)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: MerchantApplyNewActivity) {
            val start = System.currentTimeMillis()
            MerchantApplyNewActivity.applyResume(activity)
            val end = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: MerchantApplyNewActivity) {
            val start = System.currentTimeMillis()
            MerchantApplyNewActivity.applyStart(activity)
            val end = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
            }
        }
    }
}
