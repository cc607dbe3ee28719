/*
 * Each function here is the body behind one SelectPayBankCardDialog lifecycle override. It calls
 * back the dialog's matching public method, which does the real work and the super call, and
 * brackets that call with two System.currentTimeMillis readings. The start and end values go to
 * UIComponentDispatcher.INSTANCE as raw timestamps, so the time spent is their difference, for
 * example 1012 - 1000 = 12 ms. A subclass of the dialog still runs the work but sends no report.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times the dialog's lifecycle callbacks and reports them when the instance is exactly this dialog class.
internal object SelectPayBankCardDialog_boostWeave {
    @JvmStatic
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onCreate(instance: SelectPayBankCardDialog, savedInstanceState: Bundle?) {
        val constructor_startTime = System.currentTimeMillis()
        // The timed span covers the whole onCreate body, including super.onCreate and argument
        // parsing.
        instance.restoreArguments(savedInstanceState)
        val constructor_endTime = System.currentTimeMillis()
        // Checked only after the work returns, so an exception in restoreArguments means no report
        // is sent.
        if (instance.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(instance, constructor_startTime, constructor_endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onCreateView(
        instance: SelectPayBankCardDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val onCreateView_startTime = System.currentTimeMillis()
        // The inflated view is returned unchanged, null included, after the report.
        val view = instance.inflateContentView(inflater, container, savedInstanceState)
        val onCreateView_endTime = System.currentTimeMillis()
        if (instance.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(instance, onCreateView_startTime, onCreateView_endTime)
        }
        return view
    }

    @JvmStatic
    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onResume(instance: SelectPayBankCardDialog) {
        val onResume_startTime = System.currentTimeMillis()
        // The exposure tracking call made in trackExposure falls inside the measured span.
        instance.trackExposure()
        val onResume_endTime = System.currentTimeMillis()
        if (instance.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(instance, onResume_startTime, onResume_endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onStart(instance: SelectPayBankCardDialog) {
        val onStart_startTime = System.currentTimeMillis()
        // The window resize done in adjustDialogLayout is included in the onStart timing.
        instance.adjustDialogLayout()
        val onStart_endTime = System.currentTimeMillis()
        if (instance.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(instance, onStart_startTime, onStart_endTime)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onViewCreated(instance: SelectPayBankCardDialog, view: View, savedInstanceState: Bundle?) {
        val onViewCreated_startTime = System.currentTimeMillis()
        // Click listener and adapter setup in setupViews is what this interval measures.
        instance.setupViews(view, savedInstanceState)
        val onViewCreated_endTime = System.currentTimeMillis()
        if (instance.javaClass.canonicalName.equals("com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(instance, onViewCreated_startTime, onViewCreated_endTime)
        }
    }
}
