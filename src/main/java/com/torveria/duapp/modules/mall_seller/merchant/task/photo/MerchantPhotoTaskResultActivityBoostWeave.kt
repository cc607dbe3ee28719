/*
 * Wraps the activity's onCreate, onResume and onStart so each base-class call is timed in
 * milliseconds and reported to UIComponentDispatcher. Each function records the time before and
 * after the companion's callSuper method. Only then does it forward the pair, and only for this
 * exact class. onCreate also turns the dispatcher on first if it is off.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * The onCreate hook is the only one that switches the dispatcher on, so it has to run before the
 * resume and start reports.
 */
@Insert(mayCreateSuper = true, value = "onCreate")
@Keep
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
fun com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity.ActivityMethodWeaver_onCreate(savedInstanceState: Bundle?) {
    // The check means later calls leave the flag untouched once it is set.
    if (!UIComponentDispatcher.enabled) {
        UIComponentDispatcher.enabled = true
    }
    // Wall-clock bounds of the base onCreate. For example, a start of 1000 and an end of 1042
    // reports a 42 ms create.
    val start = System.currentTimeMillis()
    com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity.callSuperOnCreate(this,savedInstanceState)
    val end = System.currentTimeMillis()
    // A subclass has a different canonical name, so its timing is measured but never reported.
    if(this.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity") {
        UIComponentDispatcher.INSTANCE.onActivityCreated(this,start,end)
    }
}

/**
 * Same timing pattern around the base onResume, reported as onActivityResumed.
 */
@Insert(mayCreateSuper = true, value = "onResume")
@Keep
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
fun com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity.ActivityMethodWeaver_onResume() {
    val start = System.currentTimeMillis()
    com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity.callSuperOnResume(this)
    val end = System.currentTimeMillis()
    if(this.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity") {
        UIComponentDispatcher.INSTANCE.onActivityResumed(this,start,end)
    }
}

/**
 * Same timing pattern around the base onStart, reported as onActivityStarted.
 */
@Insert(mayCreateSuper = true, value = "onStart")
@Keep
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
fun com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity.ActivityMethodWeaver_onStart() {
    val start = System.currentTimeMillis()
    com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity.callSuperOnStart(this)
    val end = System.currentTimeMillis()
    if(this.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity") {
        UIComponentDispatcher.INSTANCE.onActivityStarted(this,start,end)
    }
}
