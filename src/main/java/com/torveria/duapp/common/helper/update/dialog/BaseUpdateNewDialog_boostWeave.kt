/*
 * Times each lifecycle callback of BaseUpdateNewDialog and reports it to UIComponentDispatcher.
 * Each function stores st, calls the matching BaseUpdateNewDialog.invokeSuper helper so
 * BaseDialogFragment runs, stores et, and then reports. Calls arrive both from
 * BaseUpdateNewDialog's overrides and from AppUpdateWithWifiNewDialog_boostWeave. The check
 * compares the receiver's runtime canonical name with BaseUpdateNewDialog's own, and that class is
 * abstract. A subclass receiver therefore does not report here, and its own weave reports instead.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class BaseUpdateNewDialog_boostWeave {

    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(receiver: BaseUpdateNewDialog, savedInstanceState: Bundle?) {
            // Times are wall-clock milliseconds from System.currentTimeMillis, and the span runs
            // from before the super call until it returns.
            val st = System.currentTimeMillis()
            BaseUpdateNewDialog.invokeSuperOnCreate(receiver, savedInstanceState)
            val et = System.currentTimeMillis()
            // For example, with an AppUpdateWithWifiNewDialog receiver the name ends in
            // AppUpdateWithWifiNewDialog, so the comparison is false and nothing is sent.
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.BaseUpdateNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(receiver, st, et)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(receiver: BaseUpdateNewDialog) {
            val st = System.currentTimeMillis()
            BaseUpdateNewDialog.invokeSuperOnStart(receiver)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.BaseUpdateNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentPaused(receiver, st, et)
            }
        }

        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(receiver: BaseUpdateNewDialog, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val st = System.currentTimeMillis()
            // The view is captured before reporting, so the report follows creation and the same
            // object is returned.
            val result2Return = BaseUpdateNewDialog.invokeSuperOnCreateView(receiver, inflater, container, savedInstanceState)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.BaseUpdateNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(receiver, st, et)
            }
            return result2Return
        }

        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(receiver: BaseUpdateNewDialog, view: View, savedInstanceState: Bundle?) {
            val st = System.currentTimeMillis()
            // Also reached from the subclass through its super.onViewCreated call, so the
            // subclass's timing is nested around this one.
            BaseUpdateNewDialog.invokeSuperOnViewCreated(receiver, view, savedInstanceState)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.BaseUpdateNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(receiver, st, et)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(receiver: BaseUpdateNewDialog) {
            val st = System.currentTimeMillis()
            // Also reached from the subclass's super.onResume call, giving the same nesting as
            // onViewCreated.
            BaseUpdateNewDialog.invokeSuperOnResume(receiver)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.BaseUpdateNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(receiver, st, et)
            }
        }
    }
}
