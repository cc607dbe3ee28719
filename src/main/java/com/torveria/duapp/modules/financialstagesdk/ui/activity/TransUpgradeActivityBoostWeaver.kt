/*
 * Wraps the activity's onCreate, onStart and onResume so that each superclass call is timed with
 * System.currentTimeMillis before and after and then reported to UIComponentDispatcher.
 * TransUpgradeActivity's overrides call these functions, which call back into createWithSuper,
 * startWithSuper and resumeWithSensor. The report goes out only after the superclass call returns.
 * The onCreate wrapper also switches UIComponentDispatcher.enabled on if it is off.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object TransUpgradeActivityBoostWeaver {
    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: TransUpgradeActivity, savedInstanceState: Bundle?) {
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val t2 = System.currentTimeMillis()
        activity.createWithSuper(savedInstanceState)
        val t3 = System.currentTimeMillis()
        // The exact-name comparison skips reporting for subclasses, whose canonical name differs.
        if (activity::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(activity, t2, t3)
        }
    }

    @Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: TransUpgradeActivity) {
        val t2 = System.currentTimeMillis()
        // resumeWithSensor also sends the page-view event, so that tracking falls inside the
        // measured span between t2 and t3.
        activity.resumeWithSensor()
        val t3 = System.currentTimeMillis()
        if (activity::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, t2, t3)
        }
    }

    @Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: TransUpgradeActivity) {
        val t2 = System.currentTimeMillis()
        activity.startWithSuper()
        val t3 = System.currentTimeMillis()
        if (activity::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, t2, t3)
        }
    }
}
