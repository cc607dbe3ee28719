/*
 * Wraps the activity's onCreate, onStart and onResume. Each wrapper records wall-clock times
 * before and after the super call, which it reaches through the activity's companion object, and
 * reports both times to UIComponentDispatcher. The annotations name every AppCompatActivity
 * subclass, but each method accepts only DepositTransferRecordActivity, and reports are sent only
 * for that exact class name.
 */
package com.torveria.duapp.modules.depositv2.module.manage

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object DepositTransferRecordWeaver {

    // 切入点类名
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    // 方法插入注解
    @Insert(value = "onCreate", mayCreateSuper = true)
    @JvmStatic
    @Keep
    fun ActivityMethodWeaver_onCreate(activity: DepositTransferRecordActivity, savedInstanceState: Bundle?) {
        // Switches the dispatcher on during create if it is off; nothing here ever switches it
        // back off.
        if (UIComponentDispatcher.enabled == false) {
            UIComponentDispatcher.enabled = true
        }
        // The timestamps bracket only the super call, so the reported span is its duration: start
        // 1000 and end 1040 give 40 ms.
        val tsStart = System.currentTimeMillis()

        DepositTransferRecordActivity.callSuperOnCreate(activity, savedInstanceState)
        val tsEnd = System.currentTimeMillis()
        // The exact-name check skips subclasses, because their canonical name differs.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.depositv2.module.manage.DepositTransferRecordActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(
                activity,
                tsStart,
                tsEnd
            )
        }

    }

    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    // 方法插入注解
    @Insert(value = "onResume", mayCreateSuper = true)
    @JvmStatic
    @Keep
    fun ActivityMethodWeaver_onResume(activity: DepositTransferRecordActivity) {
        // Resume follows the same timing pattern as create, without the enable step.
        val tsStart = System.currentTimeMillis()
        DepositTransferRecordActivity.callSuperOnResume(activity)
        val tsEnd = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.depositv2.module.manage.DepositTransferRecordActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(
                activity,
                tsStart,
                tsEnd
            )
        }
    }

    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    // 方法插入注解
    @Insert(value = "onStart", mayCreateSuper = true)
    @JvmStatic
    @Keep
    fun ActivityMethodWeaver_onStart(activity: DepositTransferRecordActivity) {
        // Start follows the same timing pattern, and reports through onActivityStarted.
        val tsStart = System.currentTimeMillis()
        DepositTransferRecordActivity.callSuperOnStart(activity)
        val tsEnd = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.depositv2.module.manage.DepositTransferRecordActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(
                activity,
                tsStart, tsEnd
            )
        }
    }

}
