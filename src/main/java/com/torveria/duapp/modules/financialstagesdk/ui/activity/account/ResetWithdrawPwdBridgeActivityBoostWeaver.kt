/*
 * Times the onCreate, onResume and onStart of ResetWithdrawPwdBridgeActivity. Each wrapper takes
 * System.currentTimeMillis before and after running the real lifecycle through the companion
 * dispatch function, then passes both times to UIComponentDispatcher.INSTANCE. The onCreate
 * wrapper also switches the dispatcher's enabled flag on.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal class ResetWithdrawPwdBridgeActivityBoostWeaver {
    companion object {
        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        fun ActivityMethodWeaver_onCreate(activity: ResetWithdrawPwdBridgeActivity, savedInstanceState: Bundle?): Unit {
            //下面开始埋点，计算耗时
            val dispatcher = UIComponentDispatcher.INSTANCE
            // The flag is set before the first measurement; the resume and start wrappers leave it
            // alone.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true;
            }
            val startTime = System.currentTimeMillis();
            // The measured onCreate includes the ARouter navigation to the verify screen and the
            // launcher registration, not just super.onCreate.
            ResetWithdrawPwdBridgeActivity.dispatchOnCreate(activity, savedInstanceState)
            val endTime = System.currentTimeMillis();
            // Only the exact class is reported; a subclass instance is timed but skipped here.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity") {
                dispatcher.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        fun ActivityMethodWeaver_onResume(activity: ResetWithdrawPwdBridgeActivity): Unit {
            //下面开始埋点，计算耗时
            val startTime = System.currentTimeMillis();
            // Only super.onResume runs inside this span.
            ResetWithdrawPwdBridgeActivity.dispatchOnResume(activity)
            val endTime = System.currentTimeMillis();
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        fun ActivityMethodWeaver_onStart(activity: ResetWithdrawPwdBridgeActivity): Unit {
            //下面开始埋点，计算耗时
            val startTime = System.currentTimeMillis();
            // Only super.onStart runs inside this span, and it is reported through
            // onActivityStarted.
            ResetWithdrawPwdBridgeActivity.dispatchOnStart(activity)
            val endTime = System.currentTimeMillis();
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
