/*
 * Wraps DslComponent's onCreate, onStart and onResume with wall-clock timing. Each method records
 * the time, runs the real lifecycle step through the DslComponent companion, records the time
 * again and reports both values to UIComponentDispatcher.INSTANCE. A report is made only when the
 * runtime class name is exactly DslComponent, so subclass instances run the step without being
 * reported. onCreate also turns UIComponentDispatcher.enabled on before anything is measured.
 */
package com.torveria.duapp.modules.du_yogalayout_common

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class DslComponentBoostWeave {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onCreate(
            compt: DslComponent,
            bundle: Bundle?
        ) {
            // The flag is set before timing starts, so this setup is not part of the measured
            // interval; nothing here turns it off.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // For example, an enter time of 1000 and a finish time of 1035 report a 35 ms
            // onCreate.
            val enterSystemTime = System.currentTimeMillis()
            DslComponent.callOnCreate(compt, bundle)
            val finishDispatchTime = System.currentTimeMillis()
            if (compt.javaClass.canonicalName == "com.torveria.duapp.modules.du_yogalayout_common.DslComponent") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(
                    compt,
                    enterSystemTime,
                    finishDispatchTime
                )
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onResume(compt: DslComponent) {
            // Measures the same way as onCreate but does not touch the enabled flag.
            val enterSystemTime = System.currentTimeMillis()
            DslComponent.callOnResume(compt)
            val finishDispatchTime = System.currentTimeMillis()
            if (compt.javaClass.canonicalName == "com.torveria.duapp.modules.du_yogalayout_common.DslComponent") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(
                    compt,
                    enterSystemTime,
                    finishDispatchTime
                )
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onStart(compt: DslComponent) {
            // Same measurement for onStart, reported through onActivityStarted.
            val enterSystemTime = System.currentTimeMillis()
            DslComponent.callOnStart(compt)
            val finishDispatchTime = System.currentTimeMillis()
            if (compt.javaClass.canonicalName == "com.torveria.duapp.modules.du_yogalayout_common.DslComponent") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(
                    compt,
                    enterSystemTime,
                    finishDispatchTime
                )
            }
        }
    }
}
