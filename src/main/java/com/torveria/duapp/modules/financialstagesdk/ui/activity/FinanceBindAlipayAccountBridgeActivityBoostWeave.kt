/*
 * Wraps the bridge activity's onCreate, onResume and onStart. Each function reads the clock, runs
 * the matching companion body, reads the clock again, and passes both millisecond values to
 * UIComponentDispatcher.INSTANCE. The annotations target AppCompatActivity and all its subclasses,
 * while the activity's own overrides call these functions directly. Only the onCreate wrapper sets
 * the dispatcher's enabled flag.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times each lifecycle call and reports it only when the instance is exactly this activity class.
internal object FinanceBindAlipayAccountBridgeActivityBoostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(thizz: FinanceBindAlipayAccountBridgeActivity, bundle: Bundle?) {
        val compDispatch = UIComponentDispatcher.INSTANCE
        // Once set here, enabled stays true, because this object never clears it.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val enterTime = System.currentTimeMillis()
        FinanceBindAlipayAccountBridgeActivity.callOnCreate(thizz, bundle)
        val leaveTime = System.currentTimeMillis()
        // Matching on the canonical name excludes subclasses: a subclass instance runs the body,
        // but its times are not reported. For example, an enter time of 1000 and a leave time of
        // 1012 are passed on as a 12 ms create span.
        if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity") {
            compDispatch.onActivityCreated(thizz, enterTime, leaveTime)
        }
    }


    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onResume(thizz: FinanceBindAlipayAccountBridgeActivity) {
        val enterTime = System.currentTimeMillis()
        // The measured span includes starting activateAccountAfterSign when signStatus is BINDING.
        FinanceBindAlipayAccountBridgeActivity.handleResume(thizz)
        val leaveTime = System.currentTimeMillis()
        if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(thizz, enterTime, leaveTime)
        }
    }


    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun ActivityMethodWeaver_onStart(thizz: FinanceBindAlipayAccountBridgeActivity) {
        val enterTime = System.currentTimeMillis()
        FinanceBindAlipayAccountBridgeActivity.callOnStart(thizz)
        val leaveTime = System.currentTimeMillis()
        if (thizz.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(thizz, enterTime, leaveTime)
        }
    }
}
