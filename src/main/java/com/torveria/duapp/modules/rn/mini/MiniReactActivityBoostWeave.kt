/*
 * Times MiniReactActivity's create, resume and start. Each helper reads System.currentTimeMillis()
 * before and after the matching ...Impl method and passes both values to UIComponentDispatcher.
 * The report goes out only when the instance's canonical class name is exactly MiniReactActivity.
 * For subclasses, whose helpers call into these, the work still runs but reporting is left to the
 * subclass helper. The onCreate helper also turns the dispatcher on if it is off.
 */
package com.torveria.duapp.modules.rn.mini

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class MiniReactActivityBoostWeave {
    companion object {
        @Insert(value="onCreate", mayCreateSuper = true)
        @TargetClass(value="androidx.appcompat.app.AppCompatActivity", scope=Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(inst: MiniReactActivity, savedInstanceState: Bundle?) {
            // Setting the flag is skipped when it is already true, so repeated creates leave it
            // unchanged.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            var startTime = System.currentTimeMillis()
            // onCreateImpl contains the super.onCreate call, so the framework's own create time
            // falls inside this span.
            inst.onCreateImpl(savedInstanceState)
            var endTime = System.currentTimeMillis()
            // Example: a MiniUI0ReactActivity has the canonical name
            // ...MiniReactActivity.MiniUI0ReactActivity, so this check fails. Only that class's
            // helper reports, once per create.
            if (inst.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(inst, startTime, endTime)
            }
        }

        @Insert(value="onResume", mayCreateSuper = true)
        @TargetClass(value="androidx.appcompat.app.AppCompatActivity", scope=Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(inst: MiniReactActivity) {
            var startTime = System.currentTimeMillis()
            // A subclass instance is timed here and then again, over a wider span, by its own
            // helper.
            inst.onResumeImpl()
            var endTime = System.currentTimeMillis()
            if (inst.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(inst, startTime, endTime)
            }
        }

        @Insert(value="onStart", mayCreateSuper = true)
        @TargetClass(value="androidx.appcompat.app.AppCompatActivity", scope=Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(inst: MiniReactActivity) {
            var startTime = System.currentTimeMillis()
            // onStartImpl only calls super.onStart(), so this span is the framework's start plus
            // call overhead.
            inst.onStartImpl()
            var endTime = System.currentTimeMillis()
            if (inst.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(inst, startTime, endTime)
            }
        }

    }
}
