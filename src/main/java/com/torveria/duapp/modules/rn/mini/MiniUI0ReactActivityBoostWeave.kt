/*
 * Times MiniUI0ReactActivity's create, resume and start by wrapping the base
 * MiniReactActivityBoostWeave helpers. The measured span includes the base helper's own timing and
 * checks. The base helper skips its report for this class, and this one reports only when the
 * instance is exactly MiniUI0ReactActivity. Each step is therefore reported once, under this
 * class. The onCreate helper also enables UIComponentDispatcher before timing.
 */
package com.torveria.duapp.modules.rn.mini

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class MiniUI0ReactActivityBoostWeave {
    companion object {

        @Insert(value="onCreate", mayCreateSuper = true)
        @TargetClass(value="androidx.appcompat.app.AppCompatActivity", scope=Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(inst: MiniReactActivity.MiniUI0ReactActivity, savedInstanceState: Bundle?) {
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            var startTime = System.currentTimeMillis()
            // The base helper enables the dispatcher too and times onCreateImpl, but its report is
            // skipped for this class.
            MiniReactActivityBoostWeave.ActivityMethodWeaver_onCreate(inst, savedInstanceState)
            var endTime = System.currentTimeMillis()
            // Canonical names join nested classes with a dot, which is why the string reads
            // MiniReactActivity.MiniUI0ReactActivity.
            if (inst.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactActivity.MiniUI0ReactActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(inst, startTime, endTime)
            }
        }

        @Insert(value="onResume", mayCreateSuper = true)
        @TargetClass(value="androidx.appcompat.app.AppCompatActivity", scope=Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(inst: MiniReactActivity.MiniUI0ReactActivity) {
            var startTime = System.currentTimeMillis()
            // The resume span covers the base helper, which runs onResumeImpl and moves this
            // activity's UI key to the end of the list.
            MiniReactActivityBoostWeave.ActivityMethodWeaver_onResume(inst)
            var endTime = System.currentTimeMillis()
            if (inst.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactActivity.MiniUI0ReactActivity") {
UIComponentDispatcher.INSTANCE.onActivityResumed(inst, startTime, endTime)
            }
        }

        @Insert(value="onStart", mayCreateSuper = true)
        @TargetClass(value="androidx.appcompat.app.AppCompatActivity", scope=Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(inst: MiniReactActivity.MiniUI0ReactActivity) {
            var startTime = System.currentTimeMillis()
            MiniReactActivityBoostWeave.ActivityMethodWeaver_onStart(inst)
            var endTime = System.currentTimeMillis()
            if (inst.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactActivity.MiniUI0ReactActivity") {
UIComponentDispatcher.INSTANCE.onActivityStarted(inst, startTime, endTime)
            }
        }

    }
}
