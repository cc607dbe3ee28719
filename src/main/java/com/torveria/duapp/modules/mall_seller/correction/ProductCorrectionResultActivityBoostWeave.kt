/*
 * Times the activity's onCreate, onStart and onResume and reports each start/end pair to
 * UIComponentDispatcher. Each method records the wall-clock time, calls back into the activity's
 * matching invokeSuper method to run the framework callback, records the time again, and passes
 * both stamps on. The annotations mark each method for insertion into the named callback of
 * AppCompatActivity subclasses.
 */
package com.torveria.duapp.modules.mall_seller.correction

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class ProductCorrectionResultActivityBoostWeave {
    companion object {
        @Keep
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun activityMethodWeaverOnCreate(originActivity: ProductCorrectionResultActivity, savedInstanceState: Bundle?) {
            // Only the onCreate path turns the dispatcher on; the start and resume methods report
            // without checking it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // currentTimeMillis is wall-clock time, so a clock change during the super call can
            // make end earlier than start.
            val start = System.currentTimeMillis()
            originActivity.invokeSuperOnCreate(savedInstanceState)
            val end = System.currentTimeMillis()
            // The exact class-name check means a subclass is still timed but not reported, because
            // its canonical name differs.
            if (originActivity::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(originActivity, start, end)
            }
        }

        @Keep
        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun activityMethodWeaverOnResume(originActivity: ProductCorrectionResultActivity) {
            val start = System.currentTimeMillis()
            originActivity.invokeSuperOnResume()
            val end = System.currentTimeMillis()
            if (originActivity::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(originActivity, start, end)
            }
        }

        @Keep
        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun activityMethodWeaverOnStart(originActivity: ProductCorrectionResultActivity) {
            val start = System.currentTimeMillis()
            originActivity.invokeSuperOnStart()
            val end = System.currentTimeMillis()
            if (originActivity::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(originActivity, start, end)
            }
        }
    }
}
