/*
 * Wraps five lifecycle steps of FsRedPointDialog in wall-clock timing. Each method stamps
 * System.currentTimeMillis() before and after calling the matching FsRedPointDialog handler. It
 * then passes the instance and both stamps to a UIComponentDispatcher callback. The dialog's
 * overrides call in here and each handler calls the base implementation once, so the lifecycle
 * still runs once per call. @Keep stops code shrinking from removing or renaming these methods.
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

internal object FsRedPointDialogBoostWeave {
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(
        `this`: FsRedPointDialog,
        savedInstanceState: Bundle?
    ) {
        // The start stamp is taken before the handler, so the span covers the base onCreate and
        // the argument reads. For example, stamps of 1000 and 1012 give a 12 ms span.
        var fragmentMonitorTypeOnCreate = System.currentTimeMillis()
        FsRedPointDialog.handleOnCreate(`this`, savedInstanceState)
        var fragmentMonitorTypeOnCreateFinish = System.currentTimeMillis()
        // The report is sent only when the runtime class's canonical name equals this exact
        // string. A subclass instance still runs the handler but reports nothing.
        if (`this`.javaClass.getCanonicalName()
                .equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsRedPointDialog")
        ) {
            // onCreate timings go to onFragmentAttached.
            UIComponentDispatcher.INSTANCE.onFragmentAttached(
                `this`,
                fragmentMonitorTypeOnCreate,
                fragmentMonitorTypeOnCreateFinish
            )
        }
    }

    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        `this`: FsRedPointDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var fragmentMonitorTypeOnCreate = System.currentTimeMillis()
        // The base class's view is kept and returned after the report, so timing never changes
        // what the caller receives.
        val result = FsRedPointDialog.handleOnCreateView(`this`, inflater, container, savedInstanceState)
        var fragmentMonitorTypeOnCreateFinish = System.currentTimeMillis()
        if (`this`.javaClass.getCanonicalName()
                .equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsRedPointDialog")
        ) {
            // onCreateView timings go to onFragmentResumed.
            UIComponentDispatcher.INSTANCE.onFragmentResumed(
                `this`,
                fragmentMonitorTypeOnCreate,
                fragmentMonitorTypeOnCreateFinish
            )
        }
        return result
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(`this`: FsRedPointDialog) {
        var fragmentMonitorTypeOnCreate = System.currentTimeMillis()
        // The span covers only the base onResume, since the handler adds no work of its own.
        FsRedPointDialog.handleOnResume(`this`)
        var fragmentMonitorTypeOnCreateFinish = System.currentTimeMillis()
        if (`this`.javaClass.getCanonicalName()
                .equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsRedPointDialog")
        ) {
            // onResume timings go to onFragmentCreated.
            UIComponentDispatcher.INSTANCE.onFragmentCreated(
                `this`,
                fragmentMonitorTypeOnCreate,
                fragmentMonitorTypeOnCreateFinish
            )
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(`this`: FsRedPointDialog) {
        var fragmentMonitorTypeOnCreate = System.currentTimeMillis()
        FsRedPointDialog.handleOnStart(`this`)
        var fragmentMonitorTypeOnCreateFinish = System.currentTimeMillis()
        if (`this`.javaClass.getCanonicalName()
                .equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsRedPointDialog")
        ) {
            // onStart timings go to onFragmentPaused.
            UIComponentDispatcher.INSTANCE.onFragmentPaused(
                `this`,
                fragmentMonitorTypeOnCreate,
                fragmentMonitorTypeOnCreateFinish
            )
        }
    }

    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        `this`: FsRedPointDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        var fragmentMonitorTypeOnCreate = System.currentTimeMillis()
        // The handler only forwards to the base onViewCreated, so this span measures that call
        // alone.
        FsRedPointDialog.handleOnViewCreated(`this`, view, savedInstanceState)
        var fragmentMonitorTypeOnCreateFinish = System.currentTimeMillis()
        if (`this`.javaClass.getCanonicalName()
                .equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsRedPointDialog")
        ) {
            // onViewCreated timings go to onFragmentDetached.
            UIComponentDispatcher.INSTANCE.onFragmentDetached(
                `this`,
                fragmentMonitorTypeOnCreate,
                fragmentMonitorTypeOnCreateFinish
            )
        }
    }
}
