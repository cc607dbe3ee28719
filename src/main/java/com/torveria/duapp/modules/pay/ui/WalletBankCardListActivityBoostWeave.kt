/*
 * Times three lifecycle steps of WalletBankCardListActivity. Each function reads
 * System.currentTimeMillis, runs the activity's super method through its companion dispatch
 * function, reads the clock again and reports both readings to UIComponentDispatcher.INSTANCE.
 * Only the onCreate function touches the dispatcher's enabled flag.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

/**
 * 用于插桩统计Activity启动耗时
 */
internal object WalletBankCardListActivityBoostWeave {

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: WalletBankCardListActivity, bundle: Bundle?) {
        // Sets the flag before the start time is read; if the flag is already true, it is left as
        // it is.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // Both readings are wall-clock milliseconds, so the span covers all the work done inside
        // super.onCreate.
        val startTime = System.currentTimeMillis()
        WalletBankCardListActivity.dispatchOnCreate(activity, bundle)
        val endTime = System.currentTimeMillis()
        // Reporting depends on the exact canonical class name, but the super call above runs
        // whether or not the name matches.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.WalletBankCardListActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: WalletBankCardListActivity) {
        // Unlike onCreate, this leaves the enabled flag alone.
        val startTime = System.currentTimeMillis()
        WalletBankCardListActivity.dispatchOnResume(activity)
        val endTime = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.WalletBankCardListActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: WalletBankCardListActivity) {
        val startTime = System.currentTimeMillis()
        WalletBankCardListActivity.dispatchOnStart(activity)
        val endTime = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.WalletBankCardListActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
        }
    }
}
