/*
 * Wraps each lifecycle step of MallBaseBottomSheetDialog in a wall-clock timer. Each helper reads
 * the time, runs the matching companion after* function (which runs the Fragment super code and
 * any extra setup), reads the time again and reports both times to UIComponentDispatcher. The
 * annotations aim each helper at the same-named method of Fragment and all its subclasses. @Keep
 * keeps each helper through code shrinking.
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

/**
 * 织入 MallBaseBottomSheetDialog 的生命周期方法并统计耗时
 */
internal class MallBaseBottomSheetDialogBoostWeave {

    companion object {

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `FragmentMethodWeaver_onCreate`(
            dialog: MallBaseBottomSheetDialog,
            savedInstanceState: Bundle?
        ) {
            // Taken before afterCreate, so the span covers the full Fragment onCreate. Example:
            // start 1000 and end 1012 give a 12 ms step, passed on as the two timestamps.
            val startTime = System.currentTimeMillis()

            MallBaseBottomSheetDialog.afterCreate(dialog, savedInstanceState)

            val endTime = System.currentTimeMillis()
            // Reports only when the runtime class's canonical name is exactly this string; an
            // instance of any subclass has a different runtime class and is not reported.
            if (dialog.javaClass.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, startTime, endTime)
            }
        }

        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `FragmentMethodWeaver_onCreateView`(
            dialog: MallBaseBottomSheetDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val startTime = System.currentTimeMillis()

            // The view from the Fragment's onCreateView is returned unchanged; the timing does not
            // touch it.
            var returnV = MallBaseBottomSheetDialog.afterCreateView(dialog, inflater, container, savedInstanceState)

            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, startTime, endTime)
            }

            return returnV
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `FragmentMethodWeaver_onStart`(
            dialog: MallBaseBottomSheetDialog
        ) {
            // Covers only the Fragment's onStart, reached through afterStart.
            val startTime = System.currentTimeMillis()

            MallBaseBottomSheetDialog.afterStart(dialog)

            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTime, endTime)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `FragmentMethodWeaver_onResume`(
            dialog: MallBaseBottomSheetDialog
        ) {
            // Covers only the Fragment's onResume, reached through afterResume.
            val startTime = System.currentTimeMillis()

            MallBaseBottomSheetDialog.afterResume(dialog)

            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, startTime, endTime)
            }
        }

        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun `FragmentMethodWeaver_onViewCreated`(
            dialog: MallBaseBottomSheetDialog,
            view: View,
            savedInstanceState: Bundle?
        ) {
            // This span is longer than the Fragment's onViewCreated alone: afterViewCreated also
            // resets the cancel flags, expands the sheet and may register the window callback.
            val startTime = System.currentTimeMillis()

            MallBaseBottomSheetDialog.afterViewCreated(dialog, view, savedInstanceState)

            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, startTime, endTime)
            }
        }
    }
}
