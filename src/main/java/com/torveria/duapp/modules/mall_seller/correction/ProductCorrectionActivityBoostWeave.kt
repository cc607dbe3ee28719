/*
 * Wraps the activity's onCreate, onStart and onResume. Each method records the wall-clock time,
 * calls the activity's companion entry point that reaches the superclass, records the time again
 * and reports the interval to UIComponentDispatcher. The Insert and TargetClass annotations mark
 * them as hooks on AppCompatActivity subclasses, and the activity also calls them directly from
 * its overrides.
 */
package com.torveria.duapp.modules.mall_seller.correction

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class ProductCorrectionActivityBoostWeave{
	companion object{
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onResume(activity: ProductCorrectionActivity) {
            val beginTime = System.currentTimeMillis()
            // The measured span includes the page-view tracking that trackOnResume sends after
            // super.onResume.
            ProductCorrectionActivity.trackOnResume(activity)
            val endTime = System.currentTimeMillis()
            // Reported only when the runtime class is exactly this activity; a subclass has a
            // different canonical name and an anonymous one has none, so either is timed but not
            // reported.
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, beginTime, endTime)
            }
        }

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: ProductCorrectionActivity, bundle: Bundle?) {
            // The dispatcher's enabled flag is set before the timed call; onStart and onResume
            // never touch it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }

            val beginTime = System.currentTimeMillis()
            ProductCorrectionActivity.invokeOnCreate(activity, bundle)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, beginTime, endTime)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onStart(activity: ProductCorrectionActivity) {
            val beginTime = System.currentTimeMillis()
            ProductCorrectionActivity.invokeOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, beginTime, endTime)
            }
        }
	}
}
