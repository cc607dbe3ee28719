/*
 * Wraps each of the dialog's five lifecycle callbacks in a timing measurement. Every method reads
 * System.currentTimeMillis, runs the dialog's base-class callback through the companion invoke
 * method, reads the clock again, and passes the dialog with both timestamps to the matching
 * UIComponentDispatcher.INSTANCE method. A report is sent only when the runtime class's canonical
 * name equals the dialog's own name, so the callback always runs but a subclass instance goes
 * unreported. The times are wall-clock milliseconds, so a callback faster than one millisecond
 * reports equal start and end.
 */
package com.torveria.duapp.modules.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/** Times the lifecycle callbacks of the dialog and reports the start and end times. */
internal class CashierInstallmentConfirmRepayDetailBottomDialogWeaver {
    companion object {
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun `FragmentMethodWeaver_onCreate`(
            dialog: CashierInstallmentConfirmRepayDetailBottomDialog, savedInstanceState: Bundle?
        ) {
            // Taken before the call, so the measured span includes the whole base-class onCreate.
            val start = System.currentTimeMillis()
            CashierInstallmentConfirmRepayDetailBottomDialog.invokeOnCreate(dialog, savedInstanceState)
            val end = System.currentTimeMillis()
            // Compares the exact runtime class: a subclass has a different canonical name, and an
            // anonymous class has a null one, so neither is reported.
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierInstallmentConfirmRepayDetailBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, start, end)
            }
        }

        @Keep
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun `FragmentMethodWeaver_onCreateView`(
            dialog: CashierInstallmentConfirmRepayDetailBottomDialog,
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View? {
            val start = System.currentTimeMillis()
            // The view is held in r so the report is sent before it is returned; a null view is
            // returned the same way.
            val r = CashierInstallmentConfirmRepayDetailBottomDialog.invokeOnCreateView(
                dialog, inflater, container, savedInstanceState
            )
            val end = System.currentTimeMillis()
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierInstallmentConfirmRepayDetailBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, start, end)
            }
            // Returning r unchanged keeps the base class's view as the fragment's content.
            return r
        }

        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun `FragmentMethodWeaver_onResume`(dialog: CashierInstallmentConfirmRepayDetailBottomDialog) {
            // Same pattern as onCreate: clock, base callback, clock, then report only for the
            // exact class.
            val start = System.currentTimeMillis()
            CashierInstallmentConfirmRepayDetailBottomDialog.invokeOnResume(dialog)
            val end = System.currentTimeMillis()
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierInstallmentConfirmRepayDetailBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, start, end)
            }
        }

        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun `FragmentMethodWeaver_onStart`(dialog: CashierInstallmentConfirmRepayDetailBottomDialog) {
            // The start time is taken before the base onStart, so the span covers that call.
            val start = System.currentTimeMillis()
            CashierInstallmentConfirmRepayDetailBottomDialog.invokeOnStart(dialog)
            val end = System.currentTimeMillis()
            // onStart reports through onFragmentStarted, a separate method from onResume's
            // onFragmentResumed.
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierInstallmentConfirmRepayDetailBottomDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, start, end)
            }
        }

        @Keep
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @JvmStatic
        fun `FragmentMethodWeaver_onViewCreated`(
            dialog: CashierInstallmentConfirmRepayDetailBottomDialog,
            view: View, savedInstanceState: Bundle?
        ) {
            // The view passed here is the one onCreateView returned and is forwarded as is to the
            // base callback.
            val start = System.currentTimeMillis()
            CashierInstallmentConfirmRepayDetailBottomDialog.invokeOnViewCreated(dialog, view, savedInstanceState)
            val end = System.currentTimeMillis()
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.pay.dialog.CashierInstallmentConfirmRepayDetailBottomDialog") {
                // Only the dialog and the two timestamps are reported; the view and the saved
                // state are not passed on.
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, start, end)
            }
        }
    }
}
