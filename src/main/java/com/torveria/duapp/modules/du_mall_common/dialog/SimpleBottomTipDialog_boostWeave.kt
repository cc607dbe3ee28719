/*
 * Wraps five lifecycle callbacks of SimpleBottomTipDialog. Each one calls the real implementation,
 * either the dialog's callSuper method or the matching MallBaseBottomDialog_boostWeave helper, and
 * takes a timestamp on both sides. It then passes the interval to UIComponentDispatcher. onCreate
 * also copies the fragment arguments into the dialog's fields inside the timed span.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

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
 * Timing wrappers for this dialog's lifecycle callbacks. Each one records wall-clock milliseconds
 * before and after the real call and reports both values to UIComponentDispatcher as the matching fragment event.
 */
internal object SimpleBottomTipDialog_boostWeave
{
    @JvmStatic
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onViewCreated(dialog: SimpleBottomTipDialog, view: View, savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        dialog.callSuperOnViewCreated(view, savedInstanceState)
        val end = System.currentTimeMillis()
        // Compares the runtime class name, so an instance of a subclass, whose canonical name
        // differs (or is null for an anonymous class), is timed but not reported.
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, start, end)
        }
    }

    @JvmStatic
    @Insert(mayCreateSuper = true, value = "onResume")
    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onResume(dialog: SimpleBottomTipDialog) {
        val start = System.currentTimeMillis()
        dialog.callSuperOnResume()
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, start, end)
        }
    }

    @JvmStatic
    @Insert(mayCreateSuper = true, value = "onStart")
    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onStart(dialog: SimpleBottomTipDialog) {
        val start = System.currentTimeMillis()
        // onStart, onCreateView and onCreate go through the base dialog's helper rather than a
        // callSuper method, so the measured time includes whatever that helper does.
        MallBaseBottomDialog_boostWeave.FragmentMethodWeaver_onStart(dialog)
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, start, end)
        }
    }

    @JvmStatic
    @Insert(mayCreateSuper = true, value = "onCreateView")
    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onCreateView(dialog: SimpleBottomTipDialog, inflater: LayoutInflater?,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val start = System.currentTimeMillis()
        // The view from the base helper is returned unchanged after reporting.
        val view = MallBaseBottomDialog_boostWeave.FragmentMethodWeaver_onCreateView(dialog, inflater, container, savedInstanceState)
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, start, end)
        }
        return view
    }

    @JvmStatic
    @Insert(mayCreateSuper = true, value = "onCreate")
    @Keep
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onCreate(dialog: SimpleBottomTipDialog, savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        MallBaseBottomDialog_boostWeave.FragmentMethodWeaver_onCreate(dialog, savedInstanceState)
        // Without arguments every field keeps its default. A string replaces its field only when
        // present and non-null, so title and content otherwise stay empty and bottomBtnDesc stays
        // null. The numbers are always overwritten, and a missing key reads as 0.
        dialog.arguments?.let {
            it.getString("title")?.let { dialog.title = it }
            it.getString("content")?.let { dialog.content = it }
            dialog.contentSize = it.getFloat("contentSize")
            dialog.contentHeight = it.getInt("content_height")
            // The closeIcon argument becomes mode, which initView uses to choose the close icon's
            // glyph and colour.
            dialog.mode = it.getInt("closeIcon")
            it.getString("bottomBtnDesc")?.let { dialog.bottomBtnDesc = it }
        }
        // end is taken after the argument copy, so that copy counts toward the reported creation
        // time.
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, start, end)
        }
    }

}
