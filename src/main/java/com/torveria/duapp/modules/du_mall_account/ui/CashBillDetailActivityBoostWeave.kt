/*
 * Times each lifecycle callback of CashBillDetailActivity and reports the start and end millis to
 * UIComponentDispatcher. Each hook places System.currentTimeMillis calls around the activity's
 * companion originalOn* call. Here those bodies only call the superclass, so each span measures
 * just the superclass lifecycle work. The annotations mark the functions for the weaving library
 * targeting AppCompatActivity subclasses, while the activity's own overrides call them directly.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object CashBillDetailActivityBoostWeave {
    @Keep
    @JvmStatic
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onCreate(
        `this`: com.torveria.duapp.modules.du_mall_account.ui.CashBillDetailActivity,
        savedInstanceState: Bundle?
    ) {
        // Turns the dispatcher on before timing starts. The onStart and onResume hooks leave the
        // flag as they find it.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val startTime = System.currentTimeMillis()
        CashBillDetailActivity.originalOnCreate(`this`, savedInstanceState)
        val endTime = System.currentTimeMillis()
        // Comparing against the fully qualified name limits the created event to this exact class.
        // A subclass still runs the original body but sends no event.
        val className = `this`.javaClass.getCanonicalName()
        if (className == "com.torveria.duapp.modules.du_mall_account.ui.CashBillDetailActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(`this`, startTime, endTime)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onResume(`this`: com.torveria.duapp.modules.du_mall_account.ui.CashBillDetailActivity) {
        // The resumed span covers only super.onResume, because this activity's originalOnResume
        // adds no tracking.
        val startTime = System.currentTimeMillis()
        CashBillDetailActivity.originalOnResume(`this`)
        val endTime = System.currentTimeMillis()
        val className = `this`.javaClass.getCanonicalName()
        if (className == "com.torveria.duapp.modules.du_mall_account.ui.CashBillDetailActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, startTime, endTime)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onStart(`this`: com.torveria.duapp.modules.du_mall_account.ui.CashBillDetailActivity) {
        // Same bracketing for onStart. Time spent between the end of super.onStart and the report
        // is not counted.
        val startTime = System.currentTimeMillis()
        CashBillDetailActivity.originalOnStart(`this`)
        val endTime = System.currentTimeMillis()
        val className = `this`.javaClass.getCanonicalName()
        if (className == "com.torveria.duapp.modules.du_mall_account.ui.CashBillDetailActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, startTime, endTime)
        }
    }
}
