/*
 * Wraps onCreate, onStart and onResume of DistributionServiceProtocolActivity. Each records the
 * time before and after running the superclass method through the activity's companion
 * invokeSuper* helper, then reports both times to UIComponentDispatcher. The report goes out only
 * when the runtime class's canonical name exactly matches this activity's name, so a subclass
 * instance still runs super but reports nothing. Only onCreate also switches the dispatcher on.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class DistributionServiceProtocolActivity_boostWeave {
    companion object {
        @JvmStatic
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        fun ActivityMethodWeaver_onCreate(activity:DistributionServiceProtocolActivity, savedInstanceState: Bundle?) {
            // Enables the dispatcher before the first report; a dispatcher that is already enabled
            // is left as it is.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Times come from currentTimeMillis, so the gap is in milliseconds; for example, start
            // 1000 and end 1012 means super.onCreate took 12.
            var startTime = System.currentTimeMillis()
            DistributionServiceProtocolActivity.invokeSuperOnCreate(activity, savedInstanceState)
            var endTime = System.currentTimeMillis()
            // The exact name check excludes subclasses and any class without a canonical name,
            // which yields null.
            if (activity.javaClass.canonicalName ==  "com.torveria.duapp.modules.depositv2.module.inwarehouse.DistributionServiceProtocolActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }
        @JvmStatic
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        fun ActivityMethodWeaver_onResume(activity:DistributionServiceProtocolActivity) {
            var startTime = System.currentTimeMillis()
            // The super call sits between the two timestamps, so the reported span covers only the
            // superclass work.
            DistributionServiceProtocolActivity.invokeSuperOnResume(activity)
            var endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName ==  "com.torveria.duapp.modules.depositv2.module.inwarehouse.DistributionServiceProtocolActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }
        @JvmStatic
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        fun ActivityMethodWeaver_onStart(activity:DistributionServiceProtocolActivity) {
            var startTime = System.currentTimeMillis()
            DistributionServiceProtocolActivity.invokeSuperOnStart(activity)
            var endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName ==  "com.torveria.duapp.modules.depositv2.module.inwarehouse.DistributionServiceProtocolActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }
}
