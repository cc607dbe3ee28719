/*
 * Wraps the activity's onCreate, onStart and onResume so each super call is timed with
 * System.currentTimeMillis and reported to UIComponentDispatcher. Each wrapper calls back through
 * SellerImageCropActivity's companion bridges to run the real super method and records the time
 * just before and after it. It reports only when the runtime class's canonical name is exactly
 * SellerImageCropActivity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.photo.crop

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SellerImageCropActivityBoostWeave {
    companion object {
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: SellerImageCropActivity) {
            // The super call runs between the two timestamps, so the reported interval covers only
            // super.onStart itself.
            val startTime = System.currentTimeMillis()
            SellerImageCropActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            val activityClass = activity.javaClass
            val canonicalName = activityClass.canonicalName
            // A subclass instance has a different canonical name, and anonymous or local classes
            // have a null one, so neither is reported.
            if (canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }

        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: SellerImageCropActivity) {
            // Same pattern as onStart, reported through onActivityResumed.
            val startTime = System.currentTimeMillis()
            SellerImageCropActivity.callSuperOnResume(activity)

            val endTime = System.currentTimeMillis()
            val activityClass = activity.javaClass
            val canonicalName = activityClass.canonicalName
            if (canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }

        }

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: SellerImageCropActivity, bundle: Bundle?) {
            // Unlike the other two wrappers, onCreate switches the dispatcher's global enabled
            // flag on before timing, so the flag is already set when any later report runs.
            val dispatcher = UIComponentDispatcher.INSTANCE
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }

            val startTime = System.currentTimeMillis()
            SellerImageCropActivity.callSuperOnCreate(activity, bundle)
            val endTime = System.currentTimeMillis()
            val activityClass = activity.javaClass
            val canonicalName = activityClass.canonicalName
            if (canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity") {
                dispatcher.onActivityCreated(activity, startTime, endTime)
            }

        }
    }
}
