/*
 * Times three lifecycle steps of DepositTransferDetailActivity. Each function reads
 * System.currentTimeMillis, calls the activity's matching invoke* method (which runs the
 * superclass step), and reads the clock again. It then passes the activity with both timestamps to
 * UIComponentDispatcher.INSTANCE, but only when the runtime class is exactly
 * DepositTransferDetailActivity, so subclasses are not reported. The Insert and TargetClass
 * annotations name the lifecycle method and target AppCompatActivity with all its subclasses, and
 * Keep stops the functions from being removed when the code is shrunk.
 */
package com.torveria.duapp.modules.depositv2.module.transfer

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal class DepositTransferDetailActivity_boostWeave {
    companion object {
        @JvmStatic
        @Insert(
            value = "onCreate",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        fun ActivityMethodWeaver_onCreate(the: DepositTransferDetailActivity, savedInstanceState: Bundle?) {
            val monitor = UIComponentDispatcher.INSTANCE
            // The dispatcher flag is switched on here, in the create path only; the resume and
            // start functions never change it.
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            // Both raw timestamps are passed on rather than their difference; for example, start
            // 1000 and end 1012 is a 12 ms onCreate.
            val start = System.currentTimeMillis()
            the.invokeOnCreate(savedInstanceState)
            val end = System.currentTimeMillis()
            // Uses exact class equality, not an is-check, so an instance of a subclass runs its
            // lifecycle step without being reported.
            if (DepositTransferDetailActivity::class == the::class) {
                monitor.onActivityCreated(the, start, end)
            }
        }

        @JvmStatic
        @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        fun ActivityMethodWeaver_onResume(the: DepositTransferDetailActivity) {
            val start = System.currentTimeMillis()
            the.invokeOnResume()
            val end = System.currentTimeMillis()
            if (DepositTransferDetailActivity::class == the::class) {
                UIComponentDispatcher.INSTANCE.onActivityResumed(the, start, end)
            }
        }

        @JvmStatic
        @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.appcompat.app.AppCompatActivity",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        fun ActivityMethodWeaver_onStart(the: DepositTransferDetailActivity) {
            val start = System.currentTimeMillis()
            the.invokeOnStart()
            val end = System.currentTimeMillis()
            if (DepositTransferDetailActivity::class == the::class) {
                UIComponentDispatcher.INSTANCE.onActivityStarted(the, start, end)
            }
        }
    }

}
