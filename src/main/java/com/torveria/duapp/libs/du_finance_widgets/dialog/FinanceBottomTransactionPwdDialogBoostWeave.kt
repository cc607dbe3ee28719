/*
 * Times five lifecycle steps of FinanceBottomTransactionPwdDialog. Each method reads
 * System.currentTimeMillis, calls the dialog's matching perform method, reads the clock again and
 * passes both readings to a per-step callback on UIComponentDispatcher.INSTANCE. The dialog's
 * lifecycle overrides call these methods, and the perform methods call super. Each method carries
 * Insert and TargetClass annotations naming the Fragment method and androidx.fragment.app.Fragment
 * with Scope.ALL_CHILDREN.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class FinanceBottomTransactionPwdDialogBoostWeave {
    companion object {
        @Insert(
                mayCreateSuper = true,
                value = "onCreate",
        )
        @TargetClass(
                scope = Scope.ALL_CHILDREN,
                value = "androidx.fragment.app.Fragment",
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(dialogFragment: FinanceBottomTransactionPwdDialog, savedInstanceState: Bundle?) {
            // If performOnCreate throws, the exception propagates and nothing is reported; the
            // same holds for each method below.
            val startTime = System.currentTimeMillis()
            dialogFragment.performOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()
            // Reports only when the runtime class's canonical name equals this exact string. A
            // subclass of the dialog is timed but not reported, and so is an anonymous one, whose
            // canonical name is null.
            if (dialogFragment.javaClass.canonicalName == "com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog") {
                // Example: readings of 1000 and 1012 pass both values, a 12 ms span. The clock is
                // wall time, so a system clock change between the two reads skews the span.
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialogFragment, startTime, endTime)
            }
        }

        @Insert(
                mayCreateSuper = true,
                value = "onCreateView",
        )
        @TargetClass(
                scope = Scope.ALL_CHILDREN,
                value = "androidx.fragment.app.Fragment",
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
                dialogFragment: FinanceBottomTransactionPwdDialog,
                layoutInflater: LayoutInflater,
                viewGroup: ViewGroup?,
                savedInstanceState: Bundle?,
        ): View? {
            val startTime = System.currentTimeMillis()
            val ret = dialogFragment.performOnCreateView(layoutInflater, viewGroup, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (dialogFragment.javaClass.canonicalName == "com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialogFragment, startTime, endTime)
            }
            // Returns the view from performOnCreateView unchanged, null included.
            return ret
        }

        @Insert(
                mayCreateSuper = true,
                value = "onResume",
        )
        @TargetClass(
                scope = Scope.ALL_CHILDREN,
                value = "androidx.fragment.app.Fragment",
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(dialogFragment: FinanceBottomTransactionPwdDialog) {
            // The timing covers super.onResume and passwordListener.onResume together, since both
            // run inside performOnResume.
            val startTime = System.currentTimeMillis()
            dialogFragment.performOnResume()
            val endTime = System.currentTimeMillis()
            if (dialogFragment.javaClass.canonicalName == "com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialogFragment, startTime, endTime)
            }
        }

        @Insert(
                mayCreateSuper = true,
                value = "onStart",
        )
        @TargetClass(
                scope = Scope.ALL_CHILDREN,
                value = "androidx.fragment.app.Fragment",
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(dialogFragment: FinanceBottomTransactionPwdDialog) {
            val startTime = System.currentTimeMillis()
            dialogFragment.performOnStart()
            val endTime = System.currentTimeMillis()
            if (dialogFragment.javaClass.canonicalName == "com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialogFragment, startTime, endTime)
            }
        }

        @Insert(
                mayCreateSuper = true,
                value = "onViewCreated",
        )
        @TargetClass(
                scope = Scope.ALL_CHILDREN,
                value = "androidx.fragment.app.Fragment",
        )
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(
                dialogFragment: FinanceBottomTransactionPwdDialog,
                view: View,
                savedInstanceState: Bundle?,
        ) {
            val startTime = System.currentTimeMillis()
            dialogFragment.performOnViewCreated(view, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (dialogFragment.javaClass.canonicalName == "com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialogFragment, startTime, endTime)
            }
        }
    }
}
