/*
 * Wraps each lifecycle callback of AppUpdateWithWifiNewDialog with wall-clock timing. Each
 * function records st, runs the next step of the chain, records et, and passes both to
 * UIComponentDispatcher. The annotations mark the functions for the weaver library with Fragment
 * and all its subclasses as target, and @Keep stops shrinking tools from removing them. Reporting
 * is guarded by the receiver's exact canonical class name, so a further subclass passed here is
 * timed but not reported.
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

internal class AppUpdateWithWifiNewDialog_boostWeave {

    companion object {
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(receiver: AppUpdateWithWifiNewDialog, savedInstanceState: Bundle?) {
            val st = System.currentTimeMillis()
            // The measured span covers the whole base chain, including
            // BaseUpdateNewDialog_boostWeave's own timing. That inner call does not report,
            // because the receiver's class name is AppUpdateWithWifiNewDialog, not
            // BaseUpdateNewDialog.
            BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onCreate(receiver, savedInstanceState)
            val et = System.currentTimeMillis()
            // The canonicalName of an anonymous or local subclass is null, which also fails this
            // comparison.
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.AppUpdateWithWifiNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(receiver, st, et)
            }
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(receiver: AppUpdateWithWifiNewDialog) {
            val st = System.currentTimeMillis()
            BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onStart(receiver)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.AppUpdateWithWifiNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentPaused(receiver, st, et)
            }
        }

        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(receiver: AppUpdateWithWifiNewDialog, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val st = System.currentTimeMillis()
            // The view from the base chain is returned unchanged after timing, and a null result
            // is passed through as well.
            val result2Return = BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onCreateView(receiver, inflater, container, savedInstanceState)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.AppUpdateWithWifiNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(receiver, st, et)
            }
            return result2Return
        }

        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(receiver: AppUpdateWithWifiNewDialog, view: View, savedInstanceState: Bundle?) {
            val st = System.currentTimeMillis()
            // Unlike onCreate, onStart and onCreateView, this goes through the dialog's own super
            // helper. That helper enters BaseUpdateNewDialog.onViewCreated and so runs the base
            // weave as well.
            AppUpdateWithWifiNewDialog.invokeSuperOnViewCreated(receiver, view, savedInstanceState)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.AppUpdateWithWifiNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(receiver, st, et)
            }
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(receiver: AppUpdateWithWifiNewDialog) {
            val st = System.currentTimeMillis()
            // Same route as onViewCreated: the dialog's super call, then
            // BaseUpdateNewDialog.onResume and its weave.
            AppUpdateWithWifiNewDialog.invokeSuperOnResume(receiver)
            val et = System.currentTimeMillis()
            if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.helper.update.dialog.AppUpdateWithWifiNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(receiver, st, et)
            }
        }
    }
}
