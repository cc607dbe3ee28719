/*
 * Wraps the activity's onCreate, onStart and onResume. Each wrapper reads System.currentTimeMillis
 * before and after calling the matching *Impl method, then reports the pair to
 * UIComponentDispatcher. The Insert and TargetClass annotations mark each wrapper for insertion
 * into AppCompatActivity and all its subclasses, and mayCreateSuper allows that insertion where
 * the method is not declared.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

public object MerchantApplySuccessActivityBoostWeaver {
  @Keep
  @Insert(value = "onCreate", mayCreateSuper = true)
  @TargetClass(
      scope = Scope.ALL_CHILDREN,
      value = "androidx.appcompat.app.AppCompatActivity"
  )
  @JvmStatic
  public fun MerchantApplySuccessActivity.ActivityMethodWeaver_onCreate(savedInstanceState: Bundle?) {
    // Turns the dispatcher on if it is off, so the create report and the later start and resume
    // reports are sent with it on.
    if (!UIComponentDispatcher.enabled) {
      UIComponentDispatcher.enabled = true
    }
    val startTime = System.currentTimeMillis()
    onCreateImpl(savedInstanceState)
    val endTime = System.currentTimeMillis()
    // Reports only when the runtime class is exactly this activity. A subclass, or a class whose
    // canonicalName is null, still runs onCreateImpl but sends no report.
    if (javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity") {
      UIComponentDispatcher.INSTANCE.onActivityCreated(this, startTime, endTime)
    }
  }

  @Keep
  @Insert(value = "onResume", mayCreateSuper = true)
  @TargetClass(
      scope = Scope.ALL_CHILDREN,
      value = "androidx.appcompat.app.AppCompatActivity"
  )
  @JvmStatic
  public fun MerchantApplySuccessActivity.ActivityMethodWeaver_onResume() {
    // Same timing pattern as onCreate, without changing the dispatcher flag.
    val startTime = System.currentTimeMillis()
    onResumeImpl()
    val endTime = System.currentTimeMillis()
    if (javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity") {
      UIComponentDispatcher.INSTANCE.onActivityResumed(this, startTime, endTime)
    }
  }

  @Keep
  @Insert(value = "onStart", mayCreateSuper = true)
  @TargetClass(
      scope = Scope.ALL_CHILDREN,
      value = "androidx.appcompat.app.AppCompatActivity"
  )
  @JvmStatic
  public fun MerchantApplySuccessActivity.ActivityMethodWeaver_onStart() {
    val startTime = System.currentTimeMillis()
    onStartImpl()
    val endTime = System.currentTimeMillis()
    if (javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity") {
      UIComponentDispatcher.INSTANCE.onActivityStarted(this, startTime, endTime)
    }
  }
}
