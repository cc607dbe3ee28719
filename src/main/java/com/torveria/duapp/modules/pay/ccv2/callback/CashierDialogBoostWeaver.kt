/*
 * Holds the timed bodies of CashierDialog's onCreate, onCreateView, onResume, onStart and
 * onViewCreated. Each override in CashierDialog calls one of these static functions, which records
 * the time, calls back into the dialog's init method (where the real super call happens) and
 * records the time again. Only when the instance's class is exactly CashierDialog are both
 * timestamps passed to UIComponentDispatcher.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object CashierDialogBoostWeaver {
    @JvmStatic
    @Keep
    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    fun FragmentMethodWeaver_onCreate(
        thisWeaver: CashierDialog,
        savedInstanceState: Bundle?
    ) {
        val startTimestamp = System.currentTimeMillis()
        thisWeaver.initOnCreate(savedInstanceState)
        val endTimestamp = System.currentTimeMillis()
        // Compares the exact canonical name, so a subclass of CashierDialog, whose name differs,
        // runs the init method but reports no timing.
        if (thisWeaver.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.callback.CashierDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(thisWeaver, startTimestamp, endTimestamp)
        }
    }

    @JvmStatic
    @Keep
    @Insert(
        value = "onCreateView",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    fun FragmentMethodWeaver_onCreateView(
        thisWeaver: CashierDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val startTimestamp = System.currentTimeMillis()
        // The view from createView is returned unchanged, so timing never alters what onCreateView
        // gives the framework.
        val result: View? = thisWeaver.createView(inflater, container, savedInstanceState)
        val endTimestamp = System.currentTimeMillis()
        if (thisWeaver.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.callback.CashierDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisWeaver, startTimestamp, endTimestamp)
        }
        return result
    }

    @JvmStatic
    @Keep
    @Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    fun FragmentMethodWeaver_onResume(thisWeaver: CashierDialog) {
        val startTimestamp = System.currentTimeMillis()
        thisWeaver.notifyResumed()
        val endTimestamp = System.currentTimeMillis()
        if (thisWeaver.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.callback.CashierDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisWeaver, startTimestamp, endTimestamp)
        }
    }

    @JvmStatic
    @Keep
    @Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    fun FragmentMethodWeaver_onStart(thisWeaver: CashierDialog) {
        val startTimestamp = System.currentTimeMillis()
        thisWeaver.adjustDialogSize()
        val endTimestamp = System.currentTimeMillis()
        if (thisWeaver.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.callback.CashierDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(thisWeaver, startTimestamp, endTimestamp)
        }
    }

    @JvmStatic
    @Keep
    @Insert(
        value = "onViewCreated",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    fun FragmentMethodWeaver_onViewCreated(
        thisWeaver: CashierDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val startTimestamp = System.currentTimeMillis()
        thisWeaver.initContentView(view, savedInstanceState)
        val endTimestamp = System.currentTimeMillis()
        if (thisWeaver.javaClass.canonicalName == "com.torveria.duapp.modules.pay.ccv2.callback.CashierDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(thisWeaver, startTimestamp, endTimestamp)
        }
    }
}
