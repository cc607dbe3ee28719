/*
 * Times the dialog's five lifecycle steps. Each wrapper takes wall-clock milliseconds before and
 * after running the real super call through DeCoinChargeDialog's companion. It reports the pair to
 * boost.UIComponentDispatcher only when the instance's canonical class name is exactly
 * DeCoinChargeDialog. The report methods do not share the wrapped step's name: onCreate reports
 * onFragmentAttached, onCreateView onFragmentResumed, onResume onFragmentCreated, onStart
 * onFragmentPaused, and onViewCreated onFragmentDetached. None of these wrappers touches the
 * dispatcher's enabled flag.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object DeCoinChargeDialogBoostWeave {
    @Keep
    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(`target`: DeCoinChargeDialog, bundle: Bundle?) {
        val startTime: Long = System.currentTimeMillis()
        // setStyle runs inside this call, so its cost falls within the measured span.
        DeCoinChargeDialog.callSuperOnCreate(target, bundle)
        val endTime: Long = System.currentTimeMillis()
        // Exact-class match: subclasses, including anonymous ones whose canonical name is null,
        // are timed but not reported.
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.DeCoinChargeDialog") {
           boost.UIComponentDispatcher.INSTANCE.onFragmentAttached(target, startTime, endTime)
        }
    }

    @Keep
    @Insert(
            value = "onCreateView",
            mayCreateSuper = true
        )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(`target`: DeCoinChargeDialog, inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val startTime: Long = System.currentTimeMillis()
        // The view is held so it can be returned after reporting. For example, stamps of 2000 and
        // 2035 bracket a 35 ms inflation.
        val result: View? = DeCoinChargeDialog.callSuperOnCreateView(target, inflater, container, bundle)
        val endTime: Long = System.currentTimeMillis()
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.DeCoinChargeDialog") {
           boost.UIComponentDispatcher.INSTANCE.onFragmentResumed(target, startTime, endTime)
        }
        return result
    }

    @Keep
    @Insert(
            value = "onResume",
            mayCreateSuper = true
        )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun FragmentMethodWeaver_onResume(`target`: DeCoinChargeDialog) {
        val startTime: Long = System.currentTimeMillis()
        DeCoinChargeDialog.callSuperOnResume(target)
        val endTime: Long = System.currentTimeMillis()
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.DeCoinChargeDialog") {
           boost.UIComponentDispatcher.INSTANCE.onFragmentCreated(target, startTime, endTime)
        }
    }

    @Keep
    @Insert(
            value = "onStart",
            mayCreateSuper = true
        )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun FragmentMethodWeaver_onStart(`target`: DeCoinChargeDialog) {
        val startTime: Long = System.currentTimeMillis()
        DeCoinChargeDialog.callSuperOnStart(target)
        val endTime: Long = System.currentTimeMillis()
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.DeCoinChargeDialog") {
           boost.UIComponentDispatcher.INSTANCE.onFragmentPaused(target, startTime, endTime)
        }
    }

    @Keep
    @Insert(
            value = "onViewCreated",
            mayCreateSuper = true
        )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(`target`: DeCoinChargeDialog, view: View, bundle: Bundle?) {
        val startTime: Long = System.currentTimeMillis()
        DeCoinChargeDialog.callSuperOnViewCreated(target, view, bundle)
        val endTime: Long = System.currentTimeMillis()
        if(target.javaClass.getCanonicalName() == "com.torveria.duapp.modules.pay.ui.DeCoinChargeDialog") {
           boost.UIComponentDispatcher.INSTANCE.onFragmentDetached(target, startTime, endTime)
        }
    }
}
