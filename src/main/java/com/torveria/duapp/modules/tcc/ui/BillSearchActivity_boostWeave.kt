/*
 * Wraps the activity's onCreate, onResume and onStart: each helper records wall-clock milliseconds
 * before and after running the activity's base lifecycle method through its callSuper hook, then
 * passes the activity and both times to UIComponentDispatcher. Reports go out only when the
 * runtime class is exactly BillSearchActivity, so subclasses still run the base method but are not
 * reported. onCreate also switches the dispatcher on before anything else.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class BillSearchActivity_boostWeave {
    companion object {
        @Keep
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(
            activity: BillSearchActivity?,
            bundle: Bundle?
        ) {
            // Every onCreate leaves enabled set to true, whatever its earlier value.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // A null activity throws here, before the base method runs or any report is sent.
            activity!!.callSuperOnCreate(bundle)
            val endTime = System.currentTimeMillis()
            // Matching the canonical name exactly excludes subclasses and anonymous classes, whose
            // canonical names differ or are null.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.BillSearchActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }


        @Keep
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @JvmStatic
        fun ActivityMethodWeaver_onResume(
            activity: BillSearchActivity,
        ) {
            val startTime = System.currentTimeMillis()
            // The base onResume runs between the two timestamps, so the reported span is its
            // duration in milliseconds.
            activity.callSuperOnResume()
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.BillSearchActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        
        @Keep
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @JvmStatic
        fun ActivityMethodWeaver_onStart(
            activity: BillSearchActivity
        ) {
            val startTime = System.currentTimeMillis()
            // As in onResume, the span between the two timestamps covers only the base onStart.
            activity.callSuperOnStart()
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.tcc.ui.BillSearchActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
