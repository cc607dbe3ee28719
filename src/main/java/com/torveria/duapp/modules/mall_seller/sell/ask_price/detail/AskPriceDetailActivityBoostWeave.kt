/*
 * Wraps AskPriceDetailActivity's onCreate, onStart and onResume. Each wrapper records wall-clock
 * time just before and just after the activity's matching Body method, then reports both times to
 * UIComponentDispatcher. The @Insert and @TargetClass annotations mark the wrappers as insertion
 * points for AppCompatActivity subclasses, and @Keep protects them from code shrinking. A report
 * is sent only when the runtime class's canonical name exactly equals AskPriceDetailActivity's.
 * Subclasses still run the bodies but are never reported.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import kotlin.jvm.JvmStatic

internal class AskPriceDetailActivityBoostWeave {
    companion object {
        @Keep
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity",
        )
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(
            thisActivity: AskPriceDetailActivity,
            savedInstanceState: Bundle?
        ) {
            // The dispatcher reference is taken before the body runs and reused for the report.
            // onCreate is the only wrapper that turns the dispatcher on, and it stays enabled
            // afterwards.
            var dispatcher = UIComponentDispatcher.INSTANCE
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Both timestamps are wall-clock milliseconds. For example, start 1000 and end 1045
            // report 45 ms spent in onCreateBody, which includes the superclass onCreate and the
            // window setup.
            val onMethodStart = System.currentTimeMillis()
            AskPriceDetailActivity.onCreateBody(thisActivity, savedInstanceState)
            val onMethodEnd = System.currentTimeMillis()
            // canonicalName is null for anonymous or local classes, so the exact string comparison
            // fails and no report is sent for them.
            if (thisActivity.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.AskPriceDetailActivity") {
                dispatcher.onActivityCreated(thisActivity, onMethodStart, onMethodEnd)
            }
        }

        @Keep
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity",
        )
        @JvmStatic
        fun ActivityMethodWeaver_onResume(thisActivity: AskPriceDetailActivity) {
            val onMethodStart = System.currentTimeMillis()
            AskPriceDetailActivity.onResumeBody(thisActivity)
            val onMethodEnd = System.currentTimeMillis()
            // The same exact-class check as in onCreate; the resume body has already run whether
            // or not a report follows.
            if (thisActivity.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.AskPriceDetailActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(
                    thisActivity,
                    onMethodStart,
                    onMethodEnd
                )
            }
        }

        @Keep
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity",
        )
        @JvmStatic
        fun ActivityMethodWeaver_onStart(thisActivity: AskPriceDetailActivity) {
            val onMethodStart = System.currentTimeMillis()
            AskPriceDetailActivity.onStartBody(thisActivity)
            val onMethodEnd = System.currentTimeMillis()
            // The start timing is reported only for the exact activity class, in the same way as
            // create and resume.
            if (thisActivity.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.AskPriceDetailActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(
                    thisActivity,
                    onMethodStart,
                    onMethodEnd
                )
            }
        }
    }
}
