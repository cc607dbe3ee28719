/*
 * Times the create, start and resume steps of SellerBaseActivity and reports them to the UI
 * component dispatcher. Each method reads the wall clock, runs the matching SellerBaseActivity
 * handler, then reads the clock again. It passes both millisecond stamps to the dispatcher, so the
 * span covers the superclass call plus the handler's own work. The annotations mark the methods as
 * insertions into onCreate, onStart and onResume across AppCompatActivity subclasses, and @Keep
 * stops shrinking from removing them.
 */
package com.torveria.duapp.libs.seller_homes.common

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SellerBaseActivityBoostWeaver {

    companion object {

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(aop: SellerBaseActivity, savedInstanceState: Bundle?) {
            // Switches the dispatcher on if it is off; this happens only here in onCreate, not in
            // the start or resume paths.
            val dispatcher = UIComponentDispatcher.INSTANCE
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // For example, a start of 1000 and an end of 1042 give the dispatcher a 42 ms create
            // span, which includes React Native service init and ARouter injection.
            val start = System.currentTimeMillis()
            SellerBaseActivity.handleOnCreate(aop, savedInstanceState)
            val end = System.currentTimeMillis()
            // Only the exact class is recorded, not its subclasses
            if (aop.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.common.SellerBaseActivity") {
                dispatcher.onActivityCreated(aop, start, end)
            }
        }

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(aop: SellerBaseActivity) {
            val start = System.currentTimeMillis()
            SellerBaseActivity.handleOnResume(aop)
            val end = System.currentTimeMillis()
            // Same exact-name check as onCreate, so a subclass's start and resume are timed but
            // never reported.
            if (aop.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.common.SellerBaseActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(aop, start, end)
            }
        }

        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(aop: SellerBaseActivity) {
            val start = System.currentTimeMillis()
            SellerBaseActivity.handleOnStart(aop)
            val end = System.currentTimeMillis()
            if (aop.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.common.SellerBaseActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(aop, start, end)
            }
        }
    }
}
