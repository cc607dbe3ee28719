/*
 * Times each lifecycle step of AsBaseBottomDialog: every function reads the wall clock, calls the
 * dialog's dispatch method (or createViewWithTitleBar for view creation), reads the clock again
 * and may report the pair of times to UIComponentDispatcher. The annotations mark each function to
 * be inserted into the named lifecycle method of every Fragment subclass, and Keep stops shrinkers
 * from removing it. Reporting depends on a check of the dialog's exact runtime class name. Each
 * dialog override calls exactly one function here, which keeps the superclass call and the timing
 * together.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object AsBaseBottomDialogBoostWeave {

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(dialog: AsBaseBottomDialog, savedInstanceState: Bundle?) {
        // currentTimeMillis is wall-clock time with millisecond resolution, so a clock change
        // during the call can shift the end time relative to the start time.
        val startTime = System.currentTimeMillis()
        dialog.dispatchCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // canonicalName is the runtime class's own name, so for a subclass the string differs and
        // the timing is measured but not reported; it is null for anonymous or local classes,
        // which also fails the comparison.
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(
                dialog, startTime, endTime
            )
        }
    }


    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        dialog: AsBaseBottomDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val startTime = System.currentTimeMillis()
        // Times the whole createViewWithTitleBar, which covers content inflation and title bar
        // creation as well as super.onCreateView. The view is returned unchanged, null included.
        val view = dialog.createViewWithTitleBar(inflater, container, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(
                dialog, startTime, endTime
            )
        }
        return view
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(dialog: AsBaseBottomDialog) {
        val startTime = System.currentTimeMillis()
        // The measured time includes onResumeCallback, because dispatchResume invokes it after
        // super.onResume.
        dialog.dispatchResume()
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(
                dialog, startTime, endTime
            )
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(dialog: AsBaseBottomDialog) {
        val startTime = System.currentTimeMillis()
        // Only the dispatch call falls between the two clock reads; the name check and the report
        // are outside the measured span.
        dialog.dispatchStart()
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(
                dialog, startTime, endTime
            )
        }
    }

    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        dialog: AsBaseBottomDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val startTime = System.currentTimeMillis()
        dialog.dispatchViewCreated(view, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(
                dialog, startTime, endTime
            )
        }
    }

}
