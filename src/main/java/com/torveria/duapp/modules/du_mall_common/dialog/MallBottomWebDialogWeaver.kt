/*
 * Timing hooks for the Fragment methods onCreate, onStart, onCreateView, onResume and
 * onViewCreated. Each is annotated to target androidx.fragment.app.Fragment and all of its
 * children. Every hook records the wall-clock time before and after Weaver.callOriginMethod() runs
 * the original method. It then passes the dialog and both times to the matching
 * UIComponentDispatcher callback.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.Weaver
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object MallBottomWebDialogWeaver {

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreate(dialog: MallBottomWebDialog, savedInstanceState: Bundle?) {
        // Only the original method runs between the two readings. For example, start 1000 and end
        // 1015 give the dispatcher a 15 ms window.
        val startTime = System.currentTimeMillis()
        Weaver.callOriginMethod()
        val endTime = System.currentTimeMillis()
        // This is an exact string match, so a subclass, whose canonical name differs, is timed but
        // never reported.
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, startTime, endTime)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onStart(dialog: MallBottomWebDialog) {
        val startTime = System.currentTimeMillis()
        Weaver.callOriginMethod()
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTime, endTime)
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreateView(dialog: MallBottomWebDialog,
                                          inflater: LayoutInflater?,
                                          container: ViewGroup?,
                                          savedInstanceState: Bundle?): View? {
        val startTime = System.currentTimeMillis()
        // The cast throws if the original method returns something that is not a View.
        val view = Weaver.callOriginMethod() as View?
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, startTime, endTime)
        }
        // The original view is returned unchanged, so the hook only observes.
        return view
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onResume(dialog: MallBottomWebDialog) {

        val startTime = System.currentTimeMillis()
        // MallBottomWebDialog.onResume invokes onResumeCallback inside the original method, so
        // that callback's time is included in the reported window.
        Weaver.callOriginMethod()
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, startTime, endTime)
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onViewCreated(dialog: MallBottomWebDialog, view: View?, savedInstanceState: Bundle?) {

        val startTime = System.currentTimeMillis()
        // Whatever the original onViewCreated runs falls inside this window as well.
        Weaver.callOriginMethod()
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, startTime, endTime)
        }
    }

}
