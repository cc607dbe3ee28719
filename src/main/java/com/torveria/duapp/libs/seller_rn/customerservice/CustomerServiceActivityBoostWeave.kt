/*
 * Provides the three lifecycle entry points that CustomerServiceActivity calls from onCreate,
 * onResume and onStart. Each one times the matching handle method with System.currentTimeMillis
 * before and after and passes both values to UIComponentDispatcher. Insert and TargetClass mark
 * these methods for the weaver library, Keep stops them from being removed, and JvmStatic exposes
 * them as static methods.
 */
package com.torveria.duapp.libs.seller_rn.customerservice

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class CustomerServiceActivityBoostWeave {

    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: CustomerServiceActivity, savedInstanceState: Bundle?) {
            // Turns the dispatcher on before the first creation report, so the onActivityCreated
            // call below is made with it enabled.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val t0 = System.currentTimeMillis()
            activity.handleCreate(savedInstanceState)
            val t1 = System.currentTimeMillis()
            // The exact canonical name skips reports for subclasses, whose names differ, and for
            // anonymous classes, whose canonical name is null.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, t0, t1)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onResume(activity: CustomerServiceActivity) {
            val t0 = System.currentTimeMillis()
            activity.handleResume()
            val t1 = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, t0, t1)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onStart(activity: CustomerServiceActivity) {
            val t0 = System.currentTimeMillis()
            activity.handleStart()
            val t1 = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, t0, t1)
            }
        }
    }
}
