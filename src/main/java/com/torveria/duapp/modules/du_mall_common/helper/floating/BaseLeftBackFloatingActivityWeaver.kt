/*
 * Wraps onCreate, onStart and onResume of BaseLeftBackFloatingActivity with timing. Each function
 * records the wall-clock time just before and just after the activity's invokeSuper* call and
 * passes both times to UIComponentDispatcher. The activity's overrides call these functions
 * directly, so the base lifecycle runs only through them. The super call always runs, but the
 * report is sent only when the runtime class has the canonical name in the string. onCreate also
 * switches UIComponentDispatcher.enabled on first.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal class BaseLeftBackFloatingActivityWeaver {

    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(
            activity: BaseLeftBackFloatingActivity,
            savedInstanceState: Bundle?
        ) {
            // The flag is written only when it is off, and nothing here ever turns it back off.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The times are millisecond wall-clock values, and this pair covers both the floating
            // mode setup and the base onCreate.
            val onCreateTime = System.currentTimeMillis()
            activity.invokeSuperOnCreate(savedInstanceState)
            val onCreateFinishTime = System.currentTimeMillis()

            // This compares the runtime class's canonical name, so an instance reports only if its
            // class name equals this string exactly.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(
                    activity,
                    onCreateTime,
                    onCreateFinishTime
                )
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: BaseLeftBackFloatingActivity) {
            // Same pattern as onCreate, but without touching the enabled flag.
            val onResumeTime: Long = System.currentTimeMillis()
            activity.invokeSuperOnResume()
            val onResumeFinishTime: Long = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(
                    activity,
                    onResumeTime,
                    onResumeFinishTime
                )
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: BaseLeftBackFloatingActivity) {
            // Same pattern again, bracketing the base onStart.
            val onStartTime: Long = System.currentTimeMillis()
            activity.invokeSuperOnStart()
            val onStartFinishTime: Long = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(
                    activity,
                    onStartTime,
                    onStartFinishTime
                )
            }
        }
    }
}
