/*
 * Wraps the activity's onCreate, onStart and onResume. Each wrapper records the wall-clock time
 * before and after calling the real super method through the companion bridges, then passes the
 * activity and both times to UIComponentDispatcher. The annotations target every AppCompatActivity
 * subclass, but a report is sent only when the canonical class name exactly matches
 * VerifyTransAndSmsActivity, so a subclass runs its super call without being reported.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class VerifyTransAndSmsActivityBoostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: VerifyTransAndSmsActivity, bundle: Bundle?) {
            // onCreate turns the dispatcher on before timing starts. The onStart and onResume
            // wrappers do not touch this flag.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val start: Long = System.currentTimeMillis()
            VerifyTransAndSmsActivity.callSuperOnCreate(activity, bundle)
            val end: Long = System.currentTimeMillis()
            // The two timestamps bracket only the super call. For example, start 1000 and end 1045
            // mean that 45 ms were spent in super.onCreate.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.VerifyTransAndSmsActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, start, end)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: VerifyTransAndSmsActivity) {
            val start: Long = System.currentTimeMillis()
            VerifyTransAndSmsActivity.callSuperOnResume(activity)
            val end: Long = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.VerifyTransAndSmsActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: VerifyTransAndSmsActivity) {
            val start: Long = System.currentTimeMillis()
            VerifyTransAndSmsActivity.callSuperOnStart(activity)
            val end: Long = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.VerifyTransAndSmsActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
            }
        }
    }
}
