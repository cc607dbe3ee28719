/*
 * Wraps the activity's onCreate, onStart and onResume. Each wrapper records wall-clock
 * milliseconds before and after running the real super call through the activity's companion, then
 * passes both times to boost.UIComponentDispatcher. Reporting happens only when the instance's
 * canonical class name is exactly CloseQuickPayActivity. onCreate also switches the dispatcher's
 * enabled flag on first.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object CloseQuickPayActivityBoostWeave {
    @Keep
    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(`target`: CloseQuickPayActivity, bundle: Bundle?) {
        // Runs before timing, so the flag is on before the first report. The check means the flag
        // is only written when it is false.
        if(!boost.UIComponentDispatcher.enabled) {
           boost.UIComponentDispatcher.enabled = true
        }
        val startTime: Long = System.currentTimeMillis()
        CloseQuickPayActivity.callSuperOnCreate(target, bundle)
        val endTime: Long = System.currentTimeMillis()
        // Subclasses fail this match, and anonymous ones have a null canonical name, so they are
        // timed but not reported. For example, start 1000 and end 1012 bracket a 12 ms onCreate.
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity") {
           boost.UIComponentDispatcher.INSTANCE.onActivityCreated(target, startTime, endTime)
        }
    }

    @Keep
    @Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun ActivityMethodWeaver_onResume(`target`: CloseQuickPayActivity) {
        val startTime: Long = System.currentTimeMillis()
        CloseQuickPayActivity.callSuperOnResume(target)
        val endTime: Long = System.currentTimeMillis()
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity") {
           boost.UIComponentDispatcher.INSTANCE.onActivityResumed(target, startTime, endTime)
        }
    }

    @Keep
    @Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun ActivityMethodWeaver_onStart(`target`: CloseQuickPayActivity) {
        val startTime: Long = System.currentTimeMillis()
        CloseQuickPayActivity.callSuperOnStart(target)
        val endTime: Long = System.currentTimeMillis()
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity") {
           boost.UIComponentDispatcher.INSTANCE.onActivityStarted(target, startTime, endTime)
        }
    }
}
