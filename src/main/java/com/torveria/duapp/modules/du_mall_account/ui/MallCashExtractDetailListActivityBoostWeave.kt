/*
 * Wraps the onCreate, onStart and onResume calls of MallCashExtractDetailListActivity with
 * wall-clock timing and reports each start and end pair to UIComponentDispatcher. Each method
 * reads the time, runs the activity's invokeSuper method for the real superclass call, and reads
 * the time again before reporting. The annotations mark these methods as insertions into
 * AppCompatActivity subclasses, and @Keep retains them.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class MallCashExtractDetailListActivityBoostWeave {
    companion object {
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(thiz: MallCashExtractDetailListActivity, savedInstanceState: Bundle?) {
            // Switched on by the first onCreate and never switched off here; onStart and onResume
            // do not check it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            thiz.invokeSuperOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()

            // Compares the exact runtime class name, so an instance of a subclass still runs the
            // superclass call but skips the report.
            if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractDetailListActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(thiz, startTime, endTime)
            }

        }

        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(thiz: MallCashExtractDetailListActivity) {
            // The measured window covers only the superclass onResume; the report itself falls
            // outside it.
            val startTime = System.currentTimeMillis()
            thiz.invokeSuperOnResume()
            val endTime = System.currentTimeMillis()

            if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractDetailListActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(thiz, startTime, endTime)
            }

        }

        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(thiz: MallCashExtractDetailListActivity) {
            // If invokeSuperOnStart throws, the end time is never read and no report is sent.
            val startTime = System.currentTimeMillis()
            thiz.invokeSuperOnStart()
            val endTime = System.currentTimeMillis()

            if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractDetailListActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(thiz, startTime, endTime)
            }

        }

    }

}
