/*
 * Wraps onCreate, onStart and onResume of AddressEditActivityV2 with timing. Each hook records the
 * time, calls the matching onXxxWeave method that runs the real lifecycle body, records the time
 * again and passes both timestamps to the UIComponentDispatcher singleton. The target is
 * AppCompatActivity and all its children. A canonical-name check therefore limits reporting to
 * this exact class.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * 统计 AddressEditActivityV2 生命周期方法的耗时
 */
class `AddressEditActivityV2$_boostWeave` {
    companion object {
        @Insert(mayCreateSuper = true, value = "onCreate")
        @JvmStatic
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Keep
        fun ActivityMethodWeaver_onCreate(obj: AddressEditActivityV2, savedInstanceState: Bundle?) {
            val dispatcher = UIComponentDispatcher.INSTANCE
            // The flag is switched on before timing starts, so the dispatcher is enabled by the
            // time the created event is reported; an already enabled flag is left as it is.
            if(!UIComponentDispatcher.enabled)
                UIComponentDispatcher.enabled = true
            // Wall-clock milliseconds: a start of 1000 and an end of 1045 report a 45 ms onCreate,
            // including everything the weave method runs.
            val start = java.lang.System.currentTimeMillis()

            AddressEditActivityV2.onCreateWeave(obj, savedInstanceState)

            val measureResult = java.lang.System.currentTimeMillis()
            // A subclass has a different canonical name and an anonymous class has none, so either
            // is still timed but never reported.
            if (obj.javaClass.getCanonicalName() == "com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2") {
                dispatcher.onActivityCreated(obj, start, measureResult)
            }
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @JvmStatic
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Keep
        fun ActivityMethodWeaver_onResume(obj: AddressEditActivityV2) {
            val start = java.lang.System.currentTimeMillis()

            AddressEditActivityV2.onResumeWeave(obj)

            val measureResult = java.lang.System.currentTimeMillis()
            // Only the resume that belongs to this exact class is reported, and the dispatcher is
            // fetched only in that case.
            if (obj.javaClass.getCanonicalName() == "com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2") {
                val dispatcher = UIComponentDispatcher.INSTANCE
                dispatcher.onActivityResumed(obj, start, measureResult)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @JvmStatic
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Keep
        fun ActivityMethodWeaver_onStart(obj: AddressEditActivityV2) {
            val start = java.lang.System.currentTimeMillis()

            // The timed span covers only onStartWeave, so the reporting call itself is not counted
            // in the duration.
            AddressEditActivityV2.onStartWeave(obj)

            val measureResult = java.lang.System.currentTimeMillis()
            if (obj.javaClass.getCanonicalName() == "com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2") {
                val dispatcher = UIComponentDispatcher.INSTANCE
                dispatcher.onActivityStarted(obj, start, measureResult)
            }
        }
    }
}
