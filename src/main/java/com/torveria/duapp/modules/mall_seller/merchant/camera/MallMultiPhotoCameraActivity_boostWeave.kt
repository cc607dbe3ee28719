/*
 * Wraps the activity's onCreate, onResume and onStart. Each static method calls the matching
 * callOriginal* method and records the wall-clock time just before and after it with
 * System.currentTimeMillis. It passes both times to UIComponentDispatcher only when the instance's
 * canonical class name equals this activity's exact name, so any subclass is timed but not
 * reported. The @Insert and @TargetClass annotations name the lifecycle method and the
 * AppCompatActivity hierarchy each hook applies to.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class MallMultiPhotoCameraActivity_boostWeave {

    companion object {

        @Insert("onCreate", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(instance: MallMultiPhotoCameraActivity, savedInstanceState: Bundle?) {
            // onCreate turns on the dispatcher's enabled flag before the first timed call, and the
            // later hooks rely on that already being done.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled =
                    true
            }
            val begin = System.currentTimeMillis()
            instance.callOriginalOnCreate(savedInstanceState)
            val end = System.currentTimeMillis()
            // A subclass or anonymous class has a different canonical name, or none, so it fails
            // this comparison and is not reported.
            if (instance.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(instance, begin, end)
            }
        }

        @Insert("onResume", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(instance: MallMultiPhotoCameraActivity) {
            val begin = System.currentTimeMillis()
            instance.callOriginalOnResume()
            val end = System.currentTimeMillis()
            if (instance.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(instance, begin, end)
            }
        }

        @Insert("onStart", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(instance: MallMultiPhotoCameraActivity) {
            val begin = System.currentTimeMillis()
            instance.callOriginalOnStart()
            val end = System.currentTimeMillis()
            if (instance.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(instance, begin, end)
            }
        }

    }


}
