/*
 * Wraps the activity's onCreate, onStart and onResume. Each weaver reads System.currentTimeMillis
 * before and after calling the matching super method through the activity's companion, then passes
 * the activity and both timestamps to UIComponentDispatcher. Only the onCreate weaver turns
 * UIComponentDispatcher.enabled on.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Measures how long the activity lifecycle callbacks take and reports the timings.
 */
internal object SelectRealNameVerifyWayV2ActivityBoostWeave {

    @JvmStatic
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    fun ActivityMethodWeaver_onCreate(activity: SelectRealNameVerifyWayV2Activity, savedInstanceState: Bundle?) {
        // Nothing here resets the flag, so after the first create it stays true.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // beat is read just before the super call and end just after it, so end minus beat is the
        // call's duration in milliseconds. For example, 1000 and 1042 give 42 ms.
        val beat = System.currentTimeMillis()
        SelectRealNameVerifyWayV2Activity.callSuperOnCreate(activity, savedInstanceState)
        val end = System.currentTimeMillis()
        // Reports only when the runtime class is exactly this activity. A subclass has a different
        // canonical name, so its timing is not reported, although its super call still runs.
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV2Activity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(
                activity,
                beat,
                end
            )
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    fun ActivityMethodWeaver_onResume(activity: SelectRealNameVerifyWayV2Activity) {
        // Uses the same timing as onCreate but leaves the enabled flag alone.
        val beat = System.currentTimeMillis()
        SelectRealNameVerifyWayV2Activity.callSuperOnResume(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV2Activity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(
                activity,
                beat,
                end
            )
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.appcompat.app.AppCompatActivity",
        scope = Scope.ALL_CHILDREN
    )
    fun ActivityMethodWeaver_onStart(activity: SelectRealNameVerifyWayV2Activity) {
        // The start timing is measured the same way and reported through onActivityStarted.
        val beat = System.currentTimeMillis()
        SelectRealNameVerifyWayV2Activity.callSuperOnStart(activity)
        val end = System.currentTimeMillis()
        if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV2Activity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(
                activity,
                beat,
                end
            )
        }
    }

}
