/*
 * Times five lifecycle callbacks of FsInstallmentOpenDialog by reading the wall clock before and
 * after calling the dialog's matching bridge method, then passing the start and end times to
 * UIComponentDispatcher. Each method takes the dialog as an explicit `this` parameter and depends
 * on the dialog forwarding its lifecycle override here. Timings are reported only when the runtime
 * class's canonical name equals the dialog's exact name.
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

internal object FsInstallmentOpenDialogWeaver {

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate", mayCreateSuper = true)
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(`this`: FsInstallmentOpenDialog, savedInstanceState: Bundle?) {
        // currentTimeMillis is wall-clock time, so a clock adjustment during the call can make the
        // end time earlier than the start time.
        val startTime = System.currentTimeMillis()
        // The measured time includes super.onCreate and the dismiss-on-restore check.
        `this`.restoreDismissOnCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // A subclass has a different canonical name, and an anonymous or local class has a null
        // one, so the comparison is false and no timing is sent for them.
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(`this`, startTime, endTime)
        }
    }

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        `this`: FsInstallmentOpenDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val startTime = System.currentTimeMillis()
        // The view from the parent implementation is returned unchanged; only the timing is added.
        val result: View? =
            `this`.callOnCreateView(inflater, container, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(`this`, startTime, endTime)
        }
        return result
    }

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume", mayCreateSuper = true)
    @JvmStatic
    fun FragmentMethodWeaver_onResume(`this`: FsInstallmentOpenDialog) {
        val startTime = System.currentTimeMillis()
        // The measured time includes the pageview and exposure tracking calls, not just
        // super.onResume.
        `this`.trackOnResume()
        val endTime = System.currentTimeMillis()
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(`this`, startTime, endTime)
        }
    }

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    @JvmStatic
    fun FragmentMethodWeaver_onStart(`this`: FsInstallmentOpenDialog) {
        val startTime = System.currentTimeMillis()
        // Only the parent onStart runs inside the timed span; the window layout applied elsewhere
        // is not part of it here.
        `this`.callOnStart()
        val endTime = System.currentTimeMillis()
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(`this`, startTime, endTime)
        }
    }

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        `this`: FsInstallmentOpenDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val startTime = System.currentTimeMillis()
        // The timed span covers just the parent onViewCreated call.
        `this`.callOnViewCreated(view, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (`this`.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(`this`, startTime, endTime)
        }
    }
}
