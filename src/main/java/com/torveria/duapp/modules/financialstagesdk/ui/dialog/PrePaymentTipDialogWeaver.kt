/*
 * Times each forwarded lifecycle step of PrePaymentTipDialog: every function reads the clock,
 * calls the matching companion dispatch function, reads the clock again and only then reports. The
 * measured span therefore covers the base-class work and, for onCreate, the argument copy. The
 * annotations name Fragment and its lifecycle methods as targets for the weaving tool, and @Keep
 * stops code shrinking from removing or renaming these functions. Because the dialog class is
 * final, the canonical-name check in each function always matches.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

import boost.UIComponentDispatcher

/**
 * Each function wraps one forwarded lifecycle call with wall-clock timestamps in milliseconds and
 * reports start and end to UIComponentDispatcher.
 */
internal object PrePaymentTipDialogWeaver {
    @JvmStatic
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(mayCreateSuper = true, value = "onCreate")
    fun PrePaymentTipDialog.`FragmentMethodWeaver_onCreate`(savedInstanceState: Bundle?) {
        // currentTimeMillis is wall-clock time, so a clock change between the two reads can make
        // end smaller than start.
        val start = System.currentTimeMillis()
        // If dispatch throws, the exception propagates and no report is sent.
        PrePaymentTipDialog.`dispatchOnCreate`(this, savedInstanceState)
        val end = System.currentTimeMillis()
        // The when has a single branch, so any other runtime class reports nothing.
        when (this.javaClass.canonicalName) {
            "com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog" ->
                UIComponentDispatcher.INSTANCE.onFragmentCreated(this, start, end)
        }
    }

    @JvmStatic
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(mayCreateSuper = true, value = "onCreateView")
    fun PrePaymentTipDialog.`FragmentMethodWeaver_onCreateView`(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val start = System.currentTimeMillis()
        // The view is kept so it can be returned after the report, which is sent before the
        // framework receives the view.
        val viewResult =
            PrePaymentTipDialog.`dispatchOnCreateView`(this, inflater, container, savedInstanceState)
        val end = System.currentTimeMillis()
        when (this.javaClass.canonicalName) {
            "com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog" ->
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, start, end)
        }
        return viewResult
    }

    @JvmStatic
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(mayCreateSuper = true, value = "onResume")
    fun PrePaymentTipDialog.`FragmentMethodWeaver_onResume`() {
        val start = System.currentTimeMillis()
        PrePaymentTipDialog.`dispatchOnResume`(this)
        val end = System.currentTimeMillis()
        when (this.javaClass.canonicalName) {
            "com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog" ->
                UIComponentDispatcher.INSTANCE.onFragmentResumed(this, start, end)
        }
    }

    @JvmStatic
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(mayCreateSuper = true, value = "onStart")
    fun PrePaymentTipDialog.`FragmentMethodWeaver_onStart`() {
        val start = System.currentTimeMillis()
        // Timing covers only the base onStart, since dispatchOnStart adds no work of its own.
        PrePaymentTipDialog.`dispatchOnStart`(this)
        val end = System.currentTimeMillis()
        when (this.javaClass.canonicalName) {
            "com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog" ->
                UIComponentDispatcher.INSTANCE.onFragmentStarted(this, start, end)
        }
    }

    @JvmStatic
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    fun PrePaymentTipDialog.`FragmentMethodWeaver_onViewCreated`(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val start = System.currentTimeMillis()
        // The view passed in is forwarded untouched; only this dialog instance is reported, not
        // the view.
        PrePaymentTipDialog.`dispatchOnViewCreated`(this, view, savedInstanceState)
        val end = System.currentTimeMillis()
        when (this.javaClass.canonicalName) {
            "com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog" ->
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, start, end)
        }
    }
}
