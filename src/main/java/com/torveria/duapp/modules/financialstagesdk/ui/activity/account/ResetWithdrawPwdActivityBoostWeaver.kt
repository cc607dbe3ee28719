/*
 * Times the onCreate, onResume and onStart of ResetWithdrawPwdActivity. Each wrapper reads
 * System.currentTimeMillis, runs the activity's real lifecycle method through its companion
 * dispatch function, reads the clock again, and reports the start and end times to
 * UIComponentDispatcher.INSTANCE. Only the onCreate wrapper switches the dispatcher's enabled flag
 * on. The annotations mark each wrapper as inserted into onCreate, onResume or onStart of
 * AppCompatActivity subclasses.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal class ResetWithdrawPwdActivityBoostWeaver {
    companion object {
        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        fun ActivityMethodWeaver_onCreate(activity: ResetWithdrawPwdActivity, savedInstanceState: Bundle?): Unit {
            //下面开始埋点，计算耗时
            val dispatcher = UIComponentDispatcher.INSTANCE
            // Only onCreate sets this flag. The onResume and onStart wrappers report without
            // checking or setting it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true;
            }
            // Times are wall-clock milliseconds. For example, a start of 1000 and an end of 1042
            // report 42 ms spent in the real onCreate.
            val startTime = System.currentTimeMillis();
            ResetWithdrawPwdActivity.dispatchOnCreate(activity, savedInstanceState)
            val endTime = System.currentTimeMillis();
            // The check compares the exact runtime class name, so an instance of a subclass runs
            // its lifecycle but is not reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdActivity") {
                dispatcher.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        fun ActivityMethodWeaver_onResume(activity: ResetWithdrawPwdActivity): Unit {
            //下面开始埋点，计算耗时
            val startTime = System.currentTimeMillis();
            // The measured span covers only super.onResume, because ResetWithdrawPwdActivity adds
            // no resume logic of its own.
            ResetWithdrawPwdActivity.dispatchOnResume(activity)
            val endTime = System.currentTimeMillis();
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        fun ActivityMethodWeaver_onStart(activity: ResetWithdrawPwdActivity): Unit {
            //下面开始埋点，计算耗时
            val startTime = System.currentTimeMillis();
            // As with resume, only super.onStart falls inside this measured span.
            ResetWithdrawPwdActivity.dispatchOnStart(activity)
            val endTime = System.currentTimeMillis();
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
