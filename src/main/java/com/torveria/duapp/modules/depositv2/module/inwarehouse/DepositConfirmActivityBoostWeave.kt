/*
 * Times DepositConfirmActivity's onCreate, onResume and onStart, whose overrides call these static
 * methods directly. Each method reads the wall-clock time before and after calling the activity's
 * matching invokeActivitySuper* method, so super runs only through this path. It then reports both
 * times to UIComponentDispatcher.INSTANCE. The onCreate path also switches
 * UIComponentDispatcher.enabled on when it is off. @Keep stops R8 or ProGuard from removing or
 * renaming these methods.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class DepositConfirmActivityBoostWeave {
    companion object {
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        fun ActivityMethodWeaver_onCreate(`this`: DepositConfirmActivity, bundle: Bundle?) {
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            `this`.invokeActivitySuperOnCreate(bundle)
            val endTime = System.currentTimeMillis()
            // Compares the runtime class, so a subclass instance still gets timed but nothing is
            // reported; a class without a canonical name yields null here and also fails the
            // check.
            if (`this`::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(`this`, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        fun ActivityMethodWeaver_onResume(`this`: DepositConfirmActivity) {
            val startTime = System.currentTimeMillis()
            `this`.invokeActivitySuperOnResume()
            val endTime = System.currentTimeMillis()
            if (`this`::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        fun ActivityMethodWeaver_onStart(`this`: DepositConfirmActivity) {
            val startTime = System.currentTimeMillis()
            `this`.invokeActivitySuperOnStart()
            val endTime = System.currentTimeMillis()
            if (`this`::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, startTime, endTime)
            }
        }
    }
}
