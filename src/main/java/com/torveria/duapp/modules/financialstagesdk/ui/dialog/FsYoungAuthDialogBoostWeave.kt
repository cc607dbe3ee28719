/*
 * Wraps five Fragment lifecycle calls of FsYoungAuthDialog with wall-clock timing. Each function
 * records a start time, runs the matching companion Impl, records an end time and passes the
 * dialog and both times to UIComponentDispatcher. The report is made only when the runtime class
 * is exactly FsYoungAuthDialog, and any value the Impl returns is passed through unchanged.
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

internal object FsYoungAuthDialogBoostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(_this: FsYoungAuthDialog, savedInstanceState: Bundle?) {
        // st and et come from System.currentTimeMillis, so et - st is the wall-clock length of the
        // Impl call, including super.onCreate.
        val st = System.currentTimeMillis()
        FsYoungAuthDialog.onCreateImpl(_this, savedInstanceState)
        val et = System.currentTimeMillis()
        // canonicalName equals this string only for FsYoungAuthDialog itself; an instance of a
        // subclass is timed but not reported.
        if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAuthDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(_this, st, et)
        }
    }
    @Keep
    @JvmStatic
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onCreateView(
        _this: FsYoungAuthDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val st = System.currentTimeMillis()
        // The view from the Impl is returned unchanged after the report.
        val rv = FsYoungAuthDialog.onCreateViewImpl(_this, inflater, container, savedInstanceState)
        val et = System.currentTimeMillis()
        if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAuthDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(_this, st, et)
        }
        return rv
    }
    @Keep
    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onResume(
        _this: FsYoungAuthDialog,
    ) {
        // Same pattern: the measured span covers super.onResume, reached through the companion and
        // the private helper.
        val st = System.currentTimeMillis()
        FsYoungAuthDialog.onResumeImpl(_this)
        val et = System.currentTimeMillis()
        if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAuthDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(_this, st, et)
        }
    }

    @Keep
    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onStart(
        _this: FsYoungAuthDialog,
    ) {
        // The measured span covers super.onStart, reached the same way.
        val st = System.currentTimeMillis()
        FsYoungAuthDialog.onStartImpl(_this)
        val et = System.currentTimeMillis()
        if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAuthDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(_this, st, et)
        }
    }
    @Keep
    @JvmStatic
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onViewCreated(
        _this: FsYoungAuthDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The measured span covers super.onViewCreated; nothing is returned.
        val st = System.currentTimeMillis()
        FsYoungAuthDialog.onViewCreatedImpl(_this, view, savedInstanceState)
        val et = System.currentTimeMillis()
        if (_this.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAuthDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(_this, st, et)
        }
    }
}
