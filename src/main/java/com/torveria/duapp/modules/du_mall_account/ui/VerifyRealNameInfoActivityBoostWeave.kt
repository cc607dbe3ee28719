/*
 * Wraps the activity's onCreate, onResume and onStart so that each super call is timed and
 * reported to UIComponentDispatcher. The Insert and TargetClass annotations aim these methods at
 * those lifecycle methods of AppCompatActivity subclasses. Each one reads the wall clock, runs the
 * real super call through the activity's companion bridge, reads the clock again and passes the
 * pair on. It reports only when the runtime class's canonical name is exactly
 * VerifyRealNameInfoActivity's.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * @description Activity Launch Weaver
 */
internal class VerifyRealNameInfoActivityBoostWeave {
    companion object {

        @Keep
        @Insert(
            value = "onCreate",
            mayCreateSuper = true,
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @JvmStatic
        fun ActivityMethodWeaver_onCreate(any: VerifyRealNameInfoActivity, savedInstanceState: Bundle?){
            // Only the onCreate path turns the dispatcher on; nothing here turns it off again.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Wall-clock milliseconds, so a clock change during the super call skews the span; a
            // start of 1000 and an end of 1042 pass on a 42 ms call.
            val start = System.currentTimeMillis()
            VerifyRealNameInfoActivity.invokeSuperOnCreate(any, savedInstanceState)
            val end = System.currentTimeMillis()

            // A subclass has a different canonical name, so its super call still runs but is not
            // reported.
            if(any.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.VerifyRealNameInfoActivity") {
                UIComponentDispatcher.INSTANCE.onActivityCreated(
                    any,
                    start,
                    end
                )
            }
        }

        @Keep
        @Insert(
            value = "onResume",
            mayCreateSuper = true,
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @JvmStatic
        fun ActivityMethodWeaver_onResume(any: VerifyRealNameInfoActivity){
            // No enabled check here; the values are passed on just as in onCreate.
            val start = System.currentTimeMillis()
            VerifyRealNameInfoActivity.invokeSuperOnResume(any)
            val end = System.currentTimeMillis()

            if(any.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.VerifyRealNameInfoActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(
                    any,
                    start,
                    end
                )
            }
        }

        @Keep
        @Insert(
            value = "onStart",
            mayCreateSuper = true,
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @JvmStatic
        fun ActivityMethodWeaver_onStart(any: VerifyRealNameInfoActivity){
            val start = System.currentTimeMillis()
            VerifyRealNameInfoActivity.invokeSuperOnStart(any)
            val end = System.currentTimeMillis()
            if(any.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.VerifyRealNameInfoActivity") {
                 UIComponentDispatcher.INSTANCE.onActivityStarted(
                     any,
                     start,
                     end
                 )
            }
        }
    }
}
