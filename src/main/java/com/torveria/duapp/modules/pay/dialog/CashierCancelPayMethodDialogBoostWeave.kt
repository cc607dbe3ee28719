/*
 * Wraps five lifecycle callbacks of CashierCancelPayMethodDialog with timing hooks that a bytecode
 * weaver inserts. Each hook targets androidx Fragment and all its subclasses and runs the original
 * body through Origin. It takes wall-clock milliseconds before and after that body and reports the
 * pair to UIComponentDispatcher.INSTANCE. Reporting happens only when the runtime class's
 * canonical name equals the dialog's, so other fragments and subclasses of the dialog run their
 * original body without reporting.
 */
package com.torveria.duapp.modules.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Origin
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import androidx.annotation.Keep

/**
 * CashierCancelPayMethodDialog 字节码插桩
 *
 * 记录 Dialog 生命周期的耗时信息
 */
internal class CashierCancelPayMethodDialogBoostWeave {

    companion object {

        @JvmStatic
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(
            value = "onCreate",
            mayCreateSuper = true
        )
        @Keep
        fun CashierCancelPayMethodDialog.`FragmentMethodWeaver_onCreate`(savedInstanceState: Bundle?) {
            // Only the original body is timed; endTime is taken before the name check and report,
            // so their cost is excluded. currentTimeMillis is wall-clock time, so a clock change
            // during the call skews the interval.
            val startTime = System.currentTimeMillis()
            Origin.callVoid()
            val endTime = System.currentTimeMillis()
            val widget = this

            // This is an exact string match on the runtime class. A subclass has a different
            // canonical name and an anonymous class has none, so both are skipped.
            if (widget::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierCancelPayMethodDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(widget, startTime, endTime)
            }
        }

        @JvmStatic
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(
            value = "onCreateView",
            mayCreateSuper = true
        )
        @Keep
        fun CashierCancelPayMethodDialog.`FragmentMethodWeaver_onCreateView`(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val startTime = System.currentTimeMillis()
            // The original's View, including null, is returned unchanged after timing.
            val result = Origin.call() as View?
            val endTime = System.currentTimeMillis()
            val widget = this

            if (widget::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierCancelPayMethodDialog") {
                // Unlike the other hooks, this one reports view creation and still has to hand
                // back the inflated view.
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(widget, startTime, endTime)
            }

            return result
        }

        @JvmStatic
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
        @Keep
        fun CashierCancelPayMethodDialog.`FragmentMethodWeaver_onStart`() {
            val startTime = System.currentTimeMillis()
            // The interval includes everything the dialog's onStart does, including the super
            // call.
            Origin.callVoid()
            val endTime = System.currentTimeMillis()
            val widget = this

            if (widget::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierCancelPayMethodDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(widget, startTime, endTime)
            }
        }

        @JvmStatic
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
        @Keep
        fun CashierCancelPayMethodDialog.`FragmentMethodWeaver_onResume`() {
            val startTime = System.currentTimeMillis()
            // The interval covers the dialog's own onResume, including its exposure tracking and
            // parameter building.
            Origin.callVoid()
            val endTime = System.currentTimeMillis()
            val widget = this

            if (widget::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierCancelPayMethodDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(widget, startTime, endTime)
            }
        }

        @JvmStatic
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(
            value = "onViewCreated",
            mayCreateSuper = true
        )
        @Keep
        fun CashierCancelPayMethodDialog.`FragmentMethodWeaver_onViewCreated`(view: View?, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            // The interval covers the whole original onViewCreated, whatever it runs.
            Origin.callVoid()
            val endTime = System.currentTimeMillis()
            val widget = this

            if (widget::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierCancelPayMethodDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(widget, startTime, endTime)
            }
        }
    }
}
