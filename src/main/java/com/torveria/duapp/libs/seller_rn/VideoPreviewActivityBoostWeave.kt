/*
 * Wraps VideoPreviewActivity's onCreate, onStart and onResume. Each static method reads the
 * wall-clock time, runs the activity's matching perform method (which calls super), reads the time
 * again, and passes both times with the activity to UIComponentDispatcher. Calls flow from the
 * activity's override into here, then back into the perform method. The report is sent only when
 * the runtime class's canonical name matches VideoPreviewActivity exactly, so a subclass would be
 * timed but would not be reported.
 */
package com.torveria.duapp.libs.seller_rn

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class VideoPreviewActivityBoostWeave {

    companion object {
        /**
         * Turns the dispatcher on first if it is off; the onStart and onResume paths do not.
         */
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(`this`: VideoPreviewActivity, savedInstanceState: android.os.Bundle?) {
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val beginTime = System.currentTimeMillis()
            `this`.performOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()
            // The measured span covers the whole base onCreate, including whatever the base class
            // does before returning.
            if(`this`.javaClass.canonicalName =="com.torveria.duapp.libs.seller_rn.VideoPreviewActivity") UIComponentDispatcher.INSTANCE.onActivityCreated(`this`, beginTime, endTime)
        }
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onResume(`this`: VideoPreviewActivity) {
            // The onResume path only times and reports; it never touches the enabled flag.
            val beginTime = System.currentTimeMillis()
            `this`.performOnResume()
            val endTime = System.currentTimeMillis()
            if(`this`.javaClass.canonicalName =="com.torveria.duapp.libs.seller_rn.VideoPreviewActivity") UIComponentDispatcher.INSTANCE.onActivityResumed(`this`, beginTime, endTime)
        }
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun ActivityMethodWeaver_onStart(`this`: VideoPreviewActivity) {
            val beginTime = System.currentTimeMillis()
            `this`.performOnStart()
            val endTime = System.currentTimeMillis()
            if(`this`.javaClass.canonicalName =="com.torveria.duapp.libs.seller_rn.VideoPreviewActivity") UIComponentDispatcher.INSTANCE.onActivityStarted(`this`, beginTime, endTime)
        }
    }
}
