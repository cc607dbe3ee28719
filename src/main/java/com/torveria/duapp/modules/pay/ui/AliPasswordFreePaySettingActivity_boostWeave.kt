/*
 * Wraps the settings activity's onCreate, onStart and onResume. Each function reads the wall clock
 * before and after the super call, which it reaches through the activity's companion, and reports
 * the two times to UIComponentDispatcher. Reports go out only when the runtime class is exactly
 * AliPasswordFreePaySettingActivity, so a subclass still runs the super call but is not reported.
 * onCreate also switches the dispatcher on before timing.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class AliPasswordFreePaySettingActivity_boostWeave {
    companion object {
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
        fun ActivityMethodWeaver_onCreate(activity: AliPasswordFreePaySettingActivity,
                                          bundle: Bundle?
        ){
            // The flag is only ever set to true here, so once a create has run it stays on for
            // later ones.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // These are millisecond wall-clock readings, and the difference is the span of the
            // super call. For example, 1000 and 1040 give 40 ms.
            val beforeOnCreate = System.currentTimeMillis()
            AliPasswordFreePaySettingActivity.callSuperOnCreate(activity,bundle)
            val afterOnCreate = System.currentTimeMillis()
            // canonicalName is compared as a plain string, so a subclass fails the check. So does
            // an anonymous class, whose canonical name is null.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.AliPasswordFreePaySettingActivity"){
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity,beforeOnCreate,afterOnCreate)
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
        fun ActivityMethodWeaver_onResume(activity: AliPasswordFreePaySettingActivity)
        {
            val beforeOnResume = System.currentTimeMillis()
            // The timed span covers only the base onResume, since this screen does no extra resume
            // work.
            AliPasswordFreePaySettingActivity.callSuperOnResume(activity)
            val afterOnResume = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.AliPasswordFreePaySettingActivity"){
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity,beforeOnResume,afterOnResume)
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
        fun ActivityMethodWeaver_onStart(activity: AliPasswordFreePaySettingActivity)
        {
            val beforeOnStart = System.currentTimeMillis()
            // The same pattern applies: only the base onStart falls between the two readings.
            AliPasswordFreePaySettingActivity.callSuperOnStart(activity)
            val afterOnStart = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.AliPasswordFreePaySettingActivity"){
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity,beforeOnStart,afterOnStart)
            }
        }
    }
}
