/*
 * Times the superclass lifecycle calls of PollSupplyInfoResultActivity. Each hook reads the wall
 * clock just before and just after the super call, which it reaches through the activity's
 * companion bridge. It then reports both times to UIComponentDispatcher.INSTANCE. The activity's
 * own onCreate, onStart and onResume call straight into these hooks. The onCreate hook also
 * switches the dispatcher's enabled flag on before timing. Keep stops code shrinking from removing
 * these methods.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class PollSupplyInfoResultActivityBoostWeave {

    companion object {

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `ActivityMethodWeaver_onCreate`(activity: PollSupplyInfoResultActivity, bundle: Bundle?) {
            // The hook only ever turns the flag on; it never turns it off.
            val enabled = UIComponentDispatcher.enabled
            if (!enabled) {
                UIComponentDispatcher.enabled = true
            }

            // The two readings bracket only the super call, so their difference is its duration;
            // for example, readings of 1000 and 1042 mean 42 ms spent in onCreate.
            val startTime = System.currentTimeMillis()
            PollSupplyInfoResultActivity.callSuperOnCreate(activity, bundle)
            val endTime = System.currentTimeMillis()

            // An exact canonical-name match is needed, so a subclass instance, or a class whose
            // canonicalName is null, is timed but not reported.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.PollSupplyInfoResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `ActivityMethodWeaver_onResume`(activity: PollSupplyInfoResultActivity) {
            // Same timing pattern as onCreate, without touching the enabled flag.
            val startTime = System.currentTimeMillis()
            PollSupplyInfoResultActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.PollSupplyInfoResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `ActivityMethodWeaver_onStart`(activity: PollSupplyInfoResultActivity) {
            // Same timing pattern, wrapped around onStart.
            val startTime = System.currentTimeMillis()
            PollSupplyInfoResultActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.PollSupplyInfoResultActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
