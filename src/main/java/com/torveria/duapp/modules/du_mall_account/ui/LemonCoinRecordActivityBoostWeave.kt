/*
 * Times LemonCoinRecordActivity's onCreate, onStart and onResume and sends each pair of times to
 * UIComponentDispatcher. Every method takes a millisecond reading before and after the superclass
 * call, which it reaches through the activity's companion, and then calls the matching dispatcher
 * method. Reporting happens only when the runtime class has exactly the canonical name of
 * LemonCoinRecordActivity. The weaver annotations target AppCompatActivity and all of its
 * subclasses, and @Keep protects the methods from being stripped or renamed.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class LemonCoinRecordActivityBoostWeave {
    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(activity: LemonCoinRecordActivity?, savedInstanceState: Bundle?) {
            // onCreate enables the dispatcher if it is off, before it takes the first reading. The
            // other two methods do not change this flag.
            if (!UIComponentDispatcher.enabled){
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // A null activity throws at this point, before any report is made, and afterwards
            // activity is smart-cast to non-null.
            LemonCoinRecordActivity.callSuperOnCreate(activity!!, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // Because this is an exact name match, a subclass is not reported, and a class whose
            // canonicalName is null never matches.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.LemonCoinRecordActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onResume(activity: LemonCoinRecordActivity) {
            // Only the superclass onResume falls between the two readings. For example, 2000 and
            // 2030 give a 30 ms span.
            val startTime = System.currentTimeMillis()
            LemonCoinRecordActivity.callSuperOnResume(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.LemonCoinRecordActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun ActivityMethodWeaver_onStart(activity: LemonCoinRecordActivity) {
            // Same pattern as above, but for onStart and reported with the started callback.
            val startTime = System.currentTimeMillis()
            LemonCoinRecordActivity.callSuperOnStart(activity)
            val endTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.LemonCoinRecordActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
            }
        }
    }

}
