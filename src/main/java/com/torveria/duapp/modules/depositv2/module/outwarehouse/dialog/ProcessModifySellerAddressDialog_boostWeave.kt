/*
 * Wraps five Fragment lifecycle steps of ProcessModifySellerAddressDialog with timing and reports
 * each step to UIComponentDispatcher. Each function reads the clock, runs the dialog's super
 * implementation through a companion bridge such as callOnCreate, reads the clock again, and
 * passes the dialog with both timestamps to a dispatcher method. A report is sent only when the
 * runtime class is exactly this dialog. Subclass instances still get the super call but produce no
 * report.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class ProcessModifySellerAddressDialog_boostWeave {
    companion object {
        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onCreate(dialog: ProcessModifySellerAddressDialog, savedInstanceState: Bundle?) {
            // These are millisecond wall-clock readings, so a super call shorter than a
            // millisecond reports t2 equal to t1.
            val t1 = System.currentTimeMillis()
            ProcessModifySellerAddressDialog.callOnCreate(dialog, savedInstanceState)
            val t2 = System.currentTimeMillis()
            // The match is by canonical name, so subclasses are skipped, and so are anonymous or
            // local classes, whose canonical name is null.
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog.ProcessModifySellerAddressDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(dialog, t1, t2)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onCreateView")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onCreateView(
            dialog: ProcessModifySellerAddressDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The view from the super call is returned unchanged, whether or not a report is sent.
            val t1 = System.currentTimeMillis()
            val view =
                ProcessModifySellerAddressDialog.callOnCreateView(
                    dialog,
                    inflater,
                    container,
                    savedInstanceState,
                )
            val t2 = System.currentTimeMillis()
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog.ProcessModifySellerAddressDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, t1, t2)
            }
            return view
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onResume(dialog: ProcessModifySellerAddressDialog) {
            // Follows the same pattern: time the super call, then report only for the exact class.
            val t1 = System.currentTimeMillis()
            ProcessModifySellerAddressDialog.callOnResume(dialog)
            val t2 = System.currentTimeMillis()
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog.ProcessModifySellerAddressDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, t1, t2)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onStart(dialog: ProcessModifySellerAddressDialog) {
            // Follows the same pattern for onStart; the dialog is started by the time the report
            // is sent.
            val t1 = System.currentTimeMillis()
            ProcessModifySellerAddressDialog.callOnStart(dialog)
            val t2 = System.currentTimeMillis()
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog.ProcessModifySellerAddressDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, t1, t2)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onViewCreated")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onViewCreated(
            dialog: ProcessModifySellerAddressDialog,
            view: View,
            savedInstanceState: Bundle?
        ) {
            // The view and saved state are passed straight through to the bridge, and nothing is
            // returned.
            val t1 = System.currentTimeMillis()
            ProcessModifySellerAddressDialog.callOnViewCreated(dialog, view, savedInstanceState)
            val t2 = System.currentTimeMillis()
            if (dialog::class.java.canonicalName == "com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog.ProcessModifySellerAddressDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(dialog, t1, t2)
            }
        }
    }
}
