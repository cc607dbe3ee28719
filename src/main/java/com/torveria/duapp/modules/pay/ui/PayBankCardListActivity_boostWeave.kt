/*
 * Times three lifecycle methods of PayBankCardListActivity. Each wrapper reads wall-clock time,
 * runs the activity's companion entry point, reads the time again, and reports the start and end
 * to UIComponentDispatcher.INSTANCE. The onCreate wrapper also switches on
 * UIComponentDispatcher.enabled first. A report is sent only when the runtime class is exactly
 * PayBankCardListActivity, so a subclass still runs its lifecycle but is not reported. @Keep stops
 * code shrinking from removing these methods.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object PayBankCardListActivity_boostWeave {

    @JvmStatic
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onCreate(target: PayBankCardListActivity, savedInstanceState: Bundle?) {

        // Set before the first measurement, so the dispatcher is enabled by the time
        // onActivityCreated reports.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // Wall-clock milliseconds: a start of 1000 and an end of 1035 report a 35 ms span. A
        // change of the system clock in between would distort it.
        val startTime = System.currentTimeMillis()
        // 调用原始代码
        PayBankCardListActivity.callOnCreate(target, savedInstanceState)
        val endTime = System.currentTimeMillis()
        // 记录此次调用耗时
        if (target::class.java.canonicalName == "com.torveria.duapp.modules.pay.ui.PayBankCardListActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(target, startTime, endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onResume(target: PayBankCardListActivity) {

        val startTime = System.currentTimeMillis()
        // 调用原始代码
        PayBankCardListActivity.callOnResume(target)
        val endTime = System.currentTimeMillis()
        // 记录此次调用耗时
        if (target::class.java.canonicalName == "com.torveria.duapp.modules.pay.ui.PayBankCardListActivity") {
            // The resumed span includes the page-view tracking that callOnResume does after
            // super.onResume.
            UIComponentDispatcher.INSTANCE.onActivityResumed(target, startTime, endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    fun ActivityMethodWeaver_onStart(target: PayBankCardListActivity) {

        val startTime = System.currentTimeMillis()
        // 调用原始代码
        PayBankCardListActivity.callOnStart(target)
        val endTime = System.currentTimeMillis()
        // 记录此次调用耗时
        if (target::class.java.canonicalName == "com.torveria.duapp.modules.pay.ui.PayBankCardListActivity") {
            // Same rule as the other two wrappers: the lifecycle always runs, and only the exact
            // class is reported.
            UIComponentDispatcher.INSTANCE.onActivityStarted(target, startTime, endTime)
        }
    }
}
