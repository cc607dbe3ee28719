/*
 * Wraps the activity's onCreate, onResume and onStart so that each is timed. Each helper reads the
 * clock, calls the activity's bridge method that runs the base callback, reads the clock again,
 * and reports both times to the UI component dispatcher. A report is made only when the runtime
 * class is exactly ForwardRepayMinHawkActivity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class ForwardRepayMinHawkActivityWeaver {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onCreate(
            _this: ForwardRepayMinHawkActivity,
            savedInstanceState: Bundle?
        ) {
            val weaverInstance = UIComponentDispatcher.INSTANCE
            // onCreate is the only hook here that switches the dispatcher on. The resume and start
            // hooks leave the flag as they find it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val start = System.currentTimeMillis()
            // The measured span covers the whole base onCreate. A start of 1000 and an end of 1045
            // report 45 ms of creation.
            _this.onCreateBase(savedInstanceState)
            val end = System.currentTimeMillis()
            // A subclass has a different canonical name and an anonymous class has a null one, so
            // neither is reported.
            if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepayMinHawkActivity") {
                weaverInstance.onActivityCreated(_this, start, end)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onResume(_this: ForwardRepayMinHawkActivity) {
            val weaverInstance = UIComponentDispatcher.INSTANCE
            val start = System.currentTimeMillis()
            // onResumeHawk also resumes the card, so the timed span includes the card's onResume
            // as well as the base resume.
            _this.onResumeHawk()
            val end = System.currentTimeMillis()
            if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepayMinHawkActivity") {
                weaverInstance.onActivityResumed(_this, start, end)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        @Keep
        fun ActivityMethodWeaver_onStart(_this: ForwardRepayMinHawkActivity) {
            val weaverInstance = UIComponentDispatcher.INSTANCE
            val start = System.currentTimeMillis()
            // Only the base onStart falls inside this span.
            _this.onStartBase()
            val end= System.currentTimeMillis()
            if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepayMinHawkActivity") {
                weaverInstance.onActivityStarted(_this, start, end)
            }
        }
    }
}
