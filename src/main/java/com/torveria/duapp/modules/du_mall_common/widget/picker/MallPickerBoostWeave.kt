/*
 * Times MallPicker lifecycle steps and reports them. Each function reads System.currentTimeMillis,
 * runs the matching MallPicker dispatcher and reads the clock again. When the fragment's class is
 * exactly MallPicker, it then passes the fragment and both times to UIComponentDispatcher. The
 * dispatchers call the inherited Fragment code, so the measured span includes that work.
 * Subclasses still run the dispatcher but are not reported, because the check compares the
 * canonical class name.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

internal object MallPickerBoostWeave {
    @Keep
    @JvmStatic
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    fun FragmentMethodWeaver_onCreate(fragment: MallPicker<*>, savedInstanceState: Bundle?) {
        // These are wall-clock milliseconds, so the span is only as fine as the system clock and
        // can shift if the clock is changed.
        val startMillis = System.currentTimeMillis()
        MallPicker.dispatchOnCreate(fragment, savedInstanceState)

        val endMillis = System.currentTimeMillis()
        // This is a full-name string match, so subclasses are skipped, and so are anonymous
        // classes, whose canonical name is null.
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.widget.picker.MallPicker") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, startMillis, endMillis)
        }
    }

    @Keep
    @JvmStatic
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Insert(
        value = "onCreateView",
        mayCreateSuper = true
    )
    fun FragmentMethodWeaver_onCreateView(
        fragment: MallPicker<*>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val startMillis = System.currentTimeMillis()
        // This dispatcher also reads the fragment arguments, so that work falls inside the
        // measured span.
        val result =
            MallPicker.dispatchOnCreateView(fragment, inflater, container, savedInstanceState)

        val endMillis = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.widget.picker.MallPicker") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, startMillis, endMillis)
        }
        return result
    }

    @Keep
    @JvmStatic
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    /**
     * Follows the same pattern as onCreate. Timing wraps only the dispatcher call, and the report
     * happens after it returns, so an exception from the dispatcher skips the report.
     */
    fun FragmentMethodWeaver_onResume(fragment: MallPicker<*>) {
        val startMillis = System.currentTimeMillis()
        MallPicker.dispatchOnResume(fragment)

        val endMillis = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.widget.picker.MallPicker") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, startMillis, endMillis)
        }
    }

    @Keep
    @JvmStatic
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    fun FragmentMethodWeaver_onStart(fragment: MallPicker<*>) {
        val startMillis = System.currentTimeMillis()
        MallPicker.dispatchOnStart(fragment)

        val endMillis = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.widget.picker.MallPicker") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, startMillis, endMillis)
        }
    }

    @Keep
    @JvmStatic
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Insert(
        value = "onViewCreated",
        mayCreateSuper = true
    )
    fun FragmentMethodWeaver_onViewCreated(
        fragment: MallPicker<*>,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val startMillis = System.currentTimeMillis()
        // The span ends when the inherited onViewCreated returns, so work it starts that finishes
        // later is not counted.
        MallPicker.dispatchOnViewCreated(fragment, view, savedInstanceState)

        val endMillis = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.widget.picker.MallPicker") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment, startMillis, endMillis)
        }
    }

}
