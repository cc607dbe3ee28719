/*
 * Wraps the activity's onCreate, onStart and onResume with wall-clock timing and reports each one
 * to UIComponentDispatcher. Each helper records a start time, runs the companion lifecycle body
 * and records an end time. It then reports only when the runtime class's canonical name equals
 * this activity exactly, so subclasses run the body without being reported. The onCreate helper
 * also switches the dispatcher's enabled flag on first. @Keep stops shrinking from removing these
 * entry points.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class FsAgreementsPageActivityBoostWeave {

    companion object {

        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        fun ActivityMethodWeaver_onCreate(activity: FsAgreementsPageActivity, bundle: Bundle?) {
            // Turns the dispatcher on before the first timed create, and leaves it alone once it
            // is already enabled.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Times are in milliseconds, so a start of 1000 and an end of 1045 report a 45 ms
            // create.
            val startTime = System.currentTimeMillis()
            FsAgreementsPageActivity.applyAgreementWindow(activity, bundle)
            val endTime = System.currentTimeMillis()
            // A subclass has a different canonical name, so it is timed but never reported.
            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAgreementsPageActivity"
            ) {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        fun ActivityMethodWeaver_onResume(activity: FsAgreementsPageActivity) {
            // Same pattern as the create helper, without touching the enabled flag.
            val startTime = System.currentTimeMillis()
            FsAgreementsPageActivity.invokeOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAgreementsPageActivity"
            ) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        fun ActivityMethodWeaver_onStart(activity: FsAgreementsPageActivity) {
            // Times onStart the same way and reports it as a start event.
            val startTime = System.currentTimeMillis()
            FsAgreementsPageActivity.invokeOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName ==
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAgreementsPageActivity"
            ) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
