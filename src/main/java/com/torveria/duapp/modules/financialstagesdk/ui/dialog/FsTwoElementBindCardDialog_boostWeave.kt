/*
 * Wraps FsTwoElementBindCardDialog's lifecycle callbacks with wall-clock timing. Each function
 * reads System.currentTimeMillis, runs the dialog's matching handle method, reads the clock again
 * and passes both times to UIComponentDispatcher. The dialog's overrides call these functions, and
 * the handle methods call the Fragment super methods, so each span covers the framework work too.
 * If a handle method throws, the exception propagates and nothing is reported.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object FsTwoElementBindCardDialog_boostWeave {
    /**
     * Keep stops code shrinking from removing or renaming these functions.
     */
    @Keep
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        inst: FsTwoElementBindCardDialog, view: View,
        savedInstanceState: Bundle?
    ) {
        val endTime: Long
        // Both timestamps are epoch milliseconds, taken immediately around the handle call.
        val startTime = System.currentTimeMillis()
        inst.handleViewCreated(view, savedInstanceState)
        endTime = System.currentTimeMillis()
        // The dispatcher is called only when the runtime class name matches this dialog exactly,
        // so a subclass instance is timed but never reported.
        if (inst.javaClass.getCanonicalName() == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(inst, startTime, endTime)
        }
    }

    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun FragmentMethodWeaver_onResume(inst: FsTwoElementBindCardDialog) {
        val endTime: Long
        val startTime = System.currentTimeMillis()
        inst.handleResume()
        endTime = System.currentTimeMillis()
        // Reported after handleResume returns, so its span includes the exposure tracking call.
        if (inst.javaClass.getCanonicalName() == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(inst, startTime, endTime)
        }
    }

    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun FragmentMethodWeaver_onStart(inst: FsTwoElementBindCardDialog) {
        val endTime: Long
        val startTime = System.currentTimeMillis()
        inst.handleStart()
        endTime = System.currentTimeMillis()
        if (inst.javaClass.getCanonicalName() == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(inst, startTime, endTime)
        }
    }

    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(inst: FsTwoElementBindCardDialog, savedInstanceState: Bundle?) {
        val endTime: Long
        val startTime = System.currentTimeMillis()
        // Covers argument parsing and launcher registration as well as super.onCreate.
        inst.handleCreate(savedInstanceState)
        endTime = System.currentTimeMillis()
        if (inst.javaClass.getCanonicalName() == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(inst, startTime, endTime)
        }
    }

    @Keep
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        inst: FsTwoElementBindCardDialog, inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val endTime: Long
        val startTime = System.currentTimeMillis()
        // The view is held in rst and returned after reporting, so timing never changes what
        // onCreateView returns.
        val rst: View? = inst.handleCreateView(inflater, container, savedInstanceState)
        endTime = System.currentTimeMillis()
        if (inst.javaClass.getCanonicalName() == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(inst, startTime, endTime)
        }
        return rst
    }
}
