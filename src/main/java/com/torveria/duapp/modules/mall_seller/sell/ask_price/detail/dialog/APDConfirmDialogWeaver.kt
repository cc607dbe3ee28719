/*
 * Wraps each of the dialog's five lifecycle callbacks. It reads the wall-clock time before and
 * after the dialog helper that runs the base implementation, then passes both timestamps to
 * UIComponentDispatcher. The functions are JvmStatic and marked Keep so code shrinking leaves them
 * in place, and they carry Insert and TargetClass annotations naming Fragment and all of its
 * subclasses. The framework decides the order of the steps; each function adds only the timing and
 * the report around the step it wraps.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class APDConfirmDialogWeaver {

    companion object {

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(dialog: APDConfirmDialog, bundle: Bundle?) {

            // currentTimeMillis is wall-clock time in milliseconds, so a very short step can give
            // start equal to end, and a clock change between the two reads can make end smaller
            // than start.
            val start = System.currentTimeMillis()
            // run on the companion object just executes the block; the work is the
            // restoreArguments call on the dialog instance.
            APDConfirmDialog.run { dialog.restoreArguments(bundle) }
            val end = System.currentTimeMillis()

            // A subclass has a different canonical name and an anonymous one has none, so the
            // report goes out only when the runtime class is exactly APDConfirmDialog; the base
            // onCreate has already run either way.
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDConfirmDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentAttached(dialog, start, end);

            }

        }

        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
            dialog: APDConfirmDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            bundle: Bundle?
        ): View? {

            val start = System.currentTimeMillis()
            // The view from the base onCreateView is returned unchanged; the timing wraps only its
            // creation.
            val view = dialog.createFragmentView(inflater, container, bundle)
            val end = System.currentTimeMillis()

            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDConfirmDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, start, end);

            }

            return view
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(dialog: APDConfirmDialog) {

            val start = System.currentTimeMillis()
            dialog.resumeFragment()
            val end = System.currentTimeMillis()

            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDConfirmDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, start, end);

            }

        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(dialog: APDConfirmDialog) {

            val start = System.currentTimeMillis()
            // The exposure tracking in reportExposure runs inside the timed span, so the measured
            // duration includes building and sending that event.
            dialog.reportExposure()
            val end = System.currentTimeMillis()

            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDConfirmDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentPaused(dialog, start, end);

            }

        }

        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(dialog: APDConfirmDialog, view: View, bundle: Bundle?) {

            val start = System.currentTimeMillis()
            // As in the other wrappers, the base step runs first, so its timing excludes the
            // dispatcher call.
            dialog.viewCreatedFragment(view, bundle)
            val end = System.currentTimeMillis()

            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDConfirmDialog") {

                UIComponentDispatcher.INSTANCE.onFragmentDetached(dialog, start, end);

            }
        }
    }
}
