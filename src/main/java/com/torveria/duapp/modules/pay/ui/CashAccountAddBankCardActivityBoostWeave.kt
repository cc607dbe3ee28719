/*
 * Times the onCreate, onStart and onResume of CashAccountAddBankCardActivity. Each wrapper takes a
 * millisecond timestamp, runs the base method through the activity's public callSuper bridge,
 * takes another and reports the activity with both values to the matching UIComponentDispatcher
 * callback. Before timing, onCreate switches the dispatcher's enabled flag on if it is off.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

class `CashAccountAddBankCardActivity$_boostWeave` {
    companion object {

        @JvmStatic
        @Insert(
            value = "onCreate",
            mayCreateSuper = true
        )
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Keep
        fun ActivityMethodWeaver_onCreate(that: CashAccountAddBankCardActivity, savedInstanceState: Bundle?) {
            val monitor = UIComponentDispatcher.INSTANCE
            // Nothing here resets the flag, so after any creation it stays true.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val startTime = System.currentTimeMillis()
            // The reported span covers only the base onCreate, not the dispatcher lookup or flag
            // update before it.
            that.callSuperOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()
            // Reported only when the runtime class is exactly this activity; for a subclass the
            // name differs and for an anonymous class it is null, so the timing is dropped.
            if (that.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashAccountAddBankCardActivity") {
                monitor.onActivityCreated(that, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Keep
        fun ActivityMethodWeaver_onResume(that: CashAccountAddBankCardActivity) {
            val startTime = System.currentTimeMillis()
            // If the base onResume throws, no end time is taken and nothing is reported.
            that.callSuperOnResume()
            val endTime = System.currentTimeMillis()
            if (that.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashAccountAddBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(that, startTime, endTime)
            }
        }

        @JvmStatic
        @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
        @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.appcompat.app.AppCompatActivity"
        )
        @Keep
        fun ActivityMethodWeaver_onStart(that: CashAccountAddBankCardActivity) {
            val startTime = System.currentTimeMillis()
            that.callSuperOnStart()
            val endTime = System.currentTimeMillis()
            if (that.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ui.CashAccountAddBankCardActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(that, startTime, endTime)
            }
        }
    }
}
