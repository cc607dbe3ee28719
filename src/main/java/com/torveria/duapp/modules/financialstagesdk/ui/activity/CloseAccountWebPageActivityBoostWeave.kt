/*
 * Wraps onCreate, onStart and onResume of the close-account activity with wall-clock timing and
 * passes the start and end times to UIComponentDispatcher. Each wrapper calls back into the
 * activity's perform or track method, which makes the real super call, so the measured span covers
 * that work. Reports go out only when the runtime class's canonical name is exactly
 * CloseAccountWebPageActivity, so subclasses are timed but not reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

class CloseAccountWebPageActivityBoostWeave {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(self: CloseAccountWebPageActivity, savedInstanceState: Bundle?) {
            // The dispatcher is switched on before the first onCreate report and is never switched
            // off here.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime: Long = System.currentTimeMillis()
            self.performOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()
            // An exact string match on the canonical name means a subclass, or an anonymous class
            // whose canonical name is null, never reaches the dispatcher.
            if (self::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(self, startTime, endTime)
            }
        }


        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(self: CloseAccountWebPageActivity) {
            val startTime: Long = System.currentTimeMillis()
            // The resumed span also includes the page-view and exposure tracking done in
            // trackOnResume, not only super.onResume.
            self.trackOnResume()
            val endTime = System.currentTimeMillis()
            if (self::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(self, startTime, endTime)
            }
        }


        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(self: CloseAccountWebPageActivity) {
            val startTime: Long = System.currentTimeMillis()
            self.performOnStart()
            val endTime = System.currentTimeMillis()
            if (self::class.java.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(self, startTime, endTime)
            }
        }
    }

}
