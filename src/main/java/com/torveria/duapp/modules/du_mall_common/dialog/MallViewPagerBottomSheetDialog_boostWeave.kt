/*
 * Timing wrappers for MallViewPagerBottomSheetDialog's lifecycle. Each function notes the
 * wall-clock time, runs the real step, notes it again, and then hands the dialog and both times to
 * UIComponentDispatcher. For onCreate, onCreateView and onStart, the real step is the parent
 * dialog's matching weave function. For onResume and onViewCreated, it is the dialog's companion
 * body, which runs super and, in onViewCreated, attaches the pager listener. No state is kept
 * between calls.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object MallViewPagerBottomSheetDialog_boostWeave {
    /**
     * The annotations name the lifecycle method and give Fragment and all its subclasses as the
     * target. Keep stops shrinking tools from removing or renaming the function.
     */
    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(`this`: MallViewPagerBottomSheetDialog, savedInstanceState: Bundle?) {
        // This is taken before delegating, so the enterMS to exitMS span covers the whole parent
        // chain, including the nested timing in MallBaseBottomSheetDialogBoostWeave.
        val enterMS = System.currentTimeMillis()
        val dispatchId = MallViewPagerBottomSheetDialog.defaultCode
        val type: Class<*> = `this`.javaClass
        MallBaseBottomSheetDialogBoostWeave.FragmentMethodWeaver_onCreate(
            `this`,
            savedInstanceState
        )
        val exitMS = System.currentTimeMillis()
        // The report is sent only when the runtime class's canonical name equals this fixed
        // string; the parent call and both timestamps happen either way.
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallViewPagerBottomSheetDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(
                `this`,
                enterMS,
                exitMS
            )
        }
    }

    @Insert(
        value = "onCreateView",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        `this`: MallViewPagerBottomSheetDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Times are wall-clock milliseconds, so the span is exitMS minus enterMS; for example,
        // 1000 and 1012 mean the parent view creation took 12 ms.
        val enterMS = System.currentTimeMillis()
        val dispatchId = MallViewPagerBottomSheetDialog.defaultCode
        val type: Class<*> = `this`.javaClass
        val bommon = MallBaseBottomSheetDialogBoostWeave.FragmentMethodWeaver_onCreateView(
            `this`,
            inflater,
            container,
            savedInstanceState
        )
        val exitMS = System.currentTimeMillis()
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallViewPagerBottomSheetDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(
                `this`,
                enterMS,
                exitMS
            )
        }
        // The view from the parent chain is returned unchanged, null included, so the timing does
        // not alter the inflated result.
        return bommon
    }

    @Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(`this`: MallViewPagerBottomSheetDialog) {
        val enterMS = System.currentTimeMillis()
        val dispatchId = MallViewPagerBottomSheetDialog.defaultCode
        val type: Class<*> = `this`.javaClass
        MallBaseBottomSheetDialogBoostWeave.FragmentMethodWeaver_onStart(`this`)
        val exitMS = System.currentTimeMillis()
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallViewPagerBottomSheetDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(
                `this`,
                enterMS,
                exitMS
            )
        }
    }

    @Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(`this`: MallViewPagerBottomSheetDialog) {
        // Here the body runs before the class is read, unlike onCreate; the order makes no
        // difference because javaClass does not change.
        val enterMS = System.currentTimeMillis()
        MallViewPagerBottomSheetDialog.onResumeBody(`this`)
        val exitMS = System.currentTimeMillis()
        val type: Class<*> = `this`.javaClass
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallViewPagerBottomSheetDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(
                `this`,
                enterMS,
                exitMS
            )
        }
    }

    @Insert(
        value = "onViewCreated",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(`this`: MallViewPagerBottomSheetDialog, view: View, savedInstanceState: Bundle?) {
        val enterMS = System.currentTimeMillis()
        // The span includes super.onViewCreated, the subclass's getViewPager call and the listener
        // registration, but not the later page callbacks.
        MallViewPagerBottomSheetDialog.onViewCreatedBody(`this`, view, savedInstanceState)
        val exitMS = System.currentTimeMillis()
        val type: Class<*> = `this`.javaClass
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallViewPagerBottomSheetDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(
                `this`,
                enterMS,
                exitMS
            )
        }
    }
}
