/*
 * Wraps each lifecycle step of PhotoDialogActivity in wall-clock timing. The activity's onCreate,
 * onStart and onResume call these functions, which run the matching companion handler and pass the
 * start and end times to UIComponentDispatcher. Only the onCreate path also switches the
 * dispatcher on.
 */
package com.torveria.duapp.photoviewer

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class PhotoDialogActivityBoostWeave {
    companion object {
        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        fun ActivityMethodWeaver_onCreate(`object`: PhotoDialogActivity, savedInstanceState: Bundle?) {
            // Makes sure the dispatcher is enabled before the first report.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // The measured span covers the super call and all of handleCreate, including building
            // and showing the dialog.
            PhotoDialogActivity.handleCreate(`object`, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // This is an exact canonical-name match, so a subclass of PhotoDialogActivity is timed
            // but not reported.
            if (`object`.javaClass.getCanonicalName() == "com.torveria.duapp.photoviewer.PhotoDialogActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(`object`, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        fun ActivityMethodWeaver_onResume(`object`: PhotoDialogActivity) {
            val startTime = System.currentTimeMillis()
            // Follows the same pattern as creation, but leaves the enabled flag alone.
            PhotoDialogActivity.handleResume(`object`)
            val endTime = System.currentTimeMillis()
            if (`object`.javaClass.getCanonicalName() == "com.torveria.duapp.photoviewer.PhotoDialogActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(`object`, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        fun ActivityMethodWeaver_onStart(`object`: PhotoDialogActivity) {
            val startTime = System.currentTimeMillis()
            // Timed the same way, and reported as started only for the exact class.
            PhotoDialogActivity.handleStart(`object`)
            val endTime = System.currentTimeMillis()
            if (`object`.javaClass.getCanonicalName() == "com.torveria.duapp.photoviewer.PhotoDialogActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(`object`, startTime, endTime)
            }
        }
    }
}
