/*
 * Times MerchantPhotoTaskActivity's create, start and resume steps and reports the start and end
 * milliseconds to UIComponentDispatcher. Each function takes a System.currentTimeMillis reading on
 * either side of the activity's invokeSuper hook, which runs the real superclass method. A report
 * is sent only when the runtime class's canonical name matches MerchantPhotoTaskActivity exactly,
 * so subclasses still get the super call but no report.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object MerchantPhotoTaskActivityBoostWeaver {
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(`this`: MerchantPhotoTaskActivity, bundle: Bundle?) {
        // Only onCreate sets enabled, and it does so before the timing starts.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The measured span covers just the super call; readings of 1000 and 1042 report a 42 ms
        // create.
        val startA = System.currentTimeMillis()
        `this`.invokeSuperOnCreate(bundle)
        val endA = System.currentTimeMillis()
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskActivity")
            UIComponentDispatcher.INSTANCE.onActivityCreated(`this`, startA, endA)
    }

    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onStart(`this`: MerchantPhotoTaskActivity) {
        // Same timing pattern as onCreate, but the dispatcher's enabled flag is left untouched.
        val startA = System.currentTimeMillis()
        `this`.invokeSuperOnStart()
        val endA = System.currentTimeMillis()
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskActivity")
            UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, startA, endA)
    }

    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onResume(`this`: MerchantPhotoTaskActivity) {
        // The reported span excludes any work done after super.onResume returns.
        val startA = System.currentTimeMillis()
        `this`.invokeSuperOnResume()
        val endA = System.currentTimeMillis()
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskActivity")
            UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, startA, endA)
    }
}
