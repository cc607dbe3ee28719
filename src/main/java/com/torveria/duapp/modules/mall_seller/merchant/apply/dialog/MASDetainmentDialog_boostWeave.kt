/*
 * For five lifecycle methods, records the wall-clock time just before and just after running
 * MASDetainmentDialog's base-class implementation, then passes the dialog and both times to
 * UIComponentDispatcher.INSTANCE. The dialog's overrides call these functions, which reach the
 * base class through the companion's callSuper* functions. Reporting happens only after the
 * base-class call has finished, and there is no try/finally, so an exception from that call skips
 * the report.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times each lifecycle call and reports it when the instance is exactly MASDetainmentDialog.
class MASDetainmentDialog_boostWeave {
    companion object {
        @Insert(
            value = "onCreate",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(current: MASDetainmentDialog, bundle: Bundle?) {
            // Times are in milliseconds; a start of 1000 and an end of 1012 hand the dispatcher a
            // 12 ms span.
            val startTime = System.currentTimeMillis()
            MASDetainmentDialog.callSuperOnCreate(current, bundle)
            val endTime = System.currentTimeMillis()

            // The class is matched by its full canonical name string, so renaming or moving
            // MASDetainmentDialog without updating this literal silently stops the report.
            if(current::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MASDetainmentDialog")
                UIComponentDispatcher.INSTANCE.onFragmentCreated(current, startTime, endTime)
        }

        @Insert(
            value = "onCreateView",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(current: MASDetainmentDialog, inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
            val startTime = System.currentTimeMillis()
            // The view is held until the report is sent and then returned as is, and the report is
            // sent even when the view is null.
            val result = MASDetainmentDialog.callSuperOnCreateView(current, inflater, viewGroup, bundle)
            val endTime = System.currentTimeMillis()

            if(current::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MASDetainmentDialog")
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(current, startTime, endTime)

            return result
        }

        @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(current: MASDetainmentDialog) {
            val startTime = System.currentTimeMillis()
            // The base onResume runs in full before the end time is taken, so the span covers only
            // that call.
            MASDetainmentDialog.callSuperOnResume(current)
            val endTime = System.currentTimeMillis()

            if(current::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MASDetainmentDialog")
                UIComponentDispatcher.INSTANCE.onFragmentResumed(current, startTime, endTime)
        }

        @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(current: MASDetainmentDialog) {
            val startTime = System.currentTimeMillis()
            // The same pattern applies as in onResume: end time taken right after the base onStart
            // returns.
            MASDetainmentDialog.callSuperOnStart(current)
            val endTime = System.currentTimeMillis()

            if(current::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MASDetainmentDialog")
                UIComponentDispatcher.INSTANCE.onFragmentStarted(current, startTime, endTime)
        }

        @Insert(
            value = "onViewCreated",
            mayCreateSuper = true
        )
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(current: MASDetainmentDialog, view: View, bundle: Bundle?) {
            val startTime = System.currentTimeMillis()
            // The view and bundle are passed through unchanged to the base onViewCreated.
            MASDetainmentDialog.callSuperOnViewCreated(current, view, bundle)
            val endTime = System.currentTimeMillis()

            if(current::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MASDetainmentDialog")
                // Reports onFragmentViewCreated, the last of the five events handled here.
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(current, startTime, endTime)
        }
    }
}
