/*
 * Times the three lifecycle callbacks of RecommendBankDetailActivity. Each method reads the clock,
 * runs the activity's super method through its companion helper, reads the clock again and passes
 * both readings to UIComponentDispatcher. The report is skipped unless the runtime class is
 * exactly this activity, so subclasses still get the super call but no report.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class RecommendBankDetailActivity_boostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: RecommendBankDetailActivity, bundle: Bundle?) {
            var uiComponentDispatcher = UIComponentDispatcher.INSTANCE
            // Only switches the flag on; nothing here sets it back to false.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val timestamp = System.currentTimeMillis()
            // Example: readings of 1000 and 1042 bracket 42 ms spent in super.onCreate.
            RecommendBankDetailActivity.invokeSuperOnCreate(activity, bundle)
            val timestamp2 = System.currentTimeMillis()
            // getCanonicalName returns null for anonymous or local classes, so those never match
            // either.
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.RecommendBankDetailActivity") {
                uiComponentDispatcher.onActivityCreated(activity, timestamp, timestamp2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: RecommendBankDetailActivity) {
            val timestamp = System.currentTimeMillis()
            RecommendBankDetailActivity.invokeSuperOnResume(activity)
            val timestamp2 = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.RecommendBankDetailActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, timestamp, timestamp2)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: RecommendBankDetailActivity) {
            val timestamp = System.currentTimeMillis()
            // onStart follows the same pattern without touching the enabled flag.
            RecommendBankDetailActivity.invokeSuperOnStart(activity)
            val timestamp2 = System.currentTimeMillis()
            if (activity.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.RecommendBankDetailActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, timestamp, timestamp2)
            }
        }
    }

}
