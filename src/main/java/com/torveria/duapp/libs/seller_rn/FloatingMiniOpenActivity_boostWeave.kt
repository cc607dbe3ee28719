/*
 * Times the base onCreate, onStart and onResume helpers and reports each timing to
 * UIComponentDispatcher. Each method reads the wall clock before and after calling the matching
 * BaseMiniOpenActivity_boostWeave helper. It reports only when the runtime class is exactly
 * FloatingMiniOpenActivity. Only onCreate also switches the dispatcher's enabled flag on.
 */
package com.torveria.duapp.libs.seller_rn

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class FloatingMiniOpenActivity_boostWeave {
    companion object {
        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onCreate(activity: FloatingMiniOpenActivity, bundle: Bundle?) {
            val dispatcher = UIComponentDispatcher.INSTANCE
            // The flag is turned on before timing starts and is never switched off here.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The wall-clock readings give the duration as end minus start; for example, 1000 and
            // 1040 mean the base onCreate took 40 ms.
            val startTime = System.currentTimeMillis()
            BaseMiniOpenActivity_boostWeave.ActivityMethodWeaver_onCreate(activity, bundle)
            val endTime = System.currentTimeMillis()
            val targetClass = FloatingMiniOpenActivity::class.java
            // Canonical names are compared, so a subclass instance fails this check and is not
            // reported under this class.
            if (activity.javaClass.canonicalName == targetClass.canonicalName) {
                dispatcher.onActivityCreated(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onResume(activity: FloatingMiniOpenActivity) {
            val startTime = System.currentTimeMillis()
            BaseMiniOpenActivity_boostWeave.ActivityMethodWeaver_onResume(activity)
            val endTime = System.currentTimeMillis()
            val targetClass = FloatingMiniOpenActivity::class.java
            if (activity.javaClass.canonicalName == targetClass.canonicalName) {
                val dispatcher = UIComponentDispatcher.INSTANCE
                dispatcher.onActivityResumed(activity, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Keep
        fun ActivityMethodWeaver_onStart(activity: FloatingMiniOpenActivity) {
            val startTime = System.currentTimeMillis()
            BaseMiniOpenActivity_boostWeave.ActivityMethodWeaver_onStart(activity)
            val endTime = System.currentTimeMillis()
            val targetClass = FloatingMiniOpenActivity::class.java
            // The dispatcher instance is fetched only when a report will actually be sent, unlike
            // in onCreate, where it is fetched up front.
            if (activity.javaClass.canonicalName == targetClass.canonicalName) {
                val dispatcher = UIComponentDispatcher.INSTANCE
                dispatcher.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
