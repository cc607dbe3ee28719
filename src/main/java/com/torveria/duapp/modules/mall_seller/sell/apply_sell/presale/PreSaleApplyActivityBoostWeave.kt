/*
 * Times PreSaleApplyActivity's onCreate, onStart and onResume. Each method reads the wall-clock
 * time, runs the framework super call through the activity's companion helpers, reads the time
 * again and reports both values to UIComponentDispatcher. The Insert and TargetClass annotations
 * mark these methods for the weaver library, which targets every AppCompatActivity subclass.
 * Reporting happens only when the runtime class is exactly PreSaleApplyActivity. Only onCreate
 * also switches the dispatcher on.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class PreSaleApplyActivityBoostWeave {
    companion object {


        @JvmStatic
        @Keep
        @Insert(
            value = "onCreate",
            mayCreateSuper = true,
        )
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        fun ActivityMethodWeaver_onCreate(activity: PreSaleApplyActivity, savedInstanceState: Bundle?) {
            // This method is the only one that sets enabled; once it is true, the check leaves it
            // alone.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // The timings are millisecond wall-clock readings: before=1000 and after=1042 means
            // super.onCreate took about 42 ms.
            val beforeTime = System.currentTimeMillis()
            PreSaleApplyActivity.invokeSuperOnCreate(activity, savedInstanceState)
            val afterTime = System.currentTimeMillis()
            // A subclass instance fails this exact name match, and so does an anonymous class,
            // whose canonicalName is null. Such instances run super but report nothing.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.PreSaleApplyActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(
                    activity,
                    beforeTime,
                    afterTime
                )
            }

        }

        @JvmStatic
        @Keep
        @Insert(
            value = "onResume",
            mayCreateSuper = true,
        )
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        fun ActivityMethodWeaver_onResume(activity: PreSaleApplyActivity) {
            // Uses the same timing pattern as onCreate, but does not touch the enabled flag.
            val beforeTime = System.currentTimeMillis()
            PreSaleApplyActivity.invokeSuperOnResume(activity)
            val afterTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.PreSaleApplyActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(
                    activity,
                    beforeTime,
                    afterTime
                )
            }

        }

        @JvmStatic
        @Keep
        @Insert(
            value = "onStart",
            mayCreateSuper = true,
        )
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        fun ActivityMethodWeaver_onStart(activity: PreSaleApplyActivity) {
            // Times super.onStart the same way; the result is reported only for the exact activity
            // class.
            val beforeTime = System.currentTimeMillis()
            PreSaleApplyActivity.invokeSuperOnStart(activity)
            val afterTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.PreSaleApplyActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(
                    activity,
                    beforeTime,
                    afterTime
                )
            }

        }

    }
}
