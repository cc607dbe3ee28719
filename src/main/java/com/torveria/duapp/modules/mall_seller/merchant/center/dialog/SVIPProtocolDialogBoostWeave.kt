/*
 * Five static wrappers each time one lifecycle callback of SVIPProtocolDialog. Each one records
 * System.currentTimeMillis, calls the dialog's callOn* method that runs the superclass code, and
 * records the time again. It passes both times to the matching UIComponentDispatcher.INSTANCE
 * method only when the runtime class is exactly SVIPProtocolDialog. The dialog's lifecycle
 * overrides call these wrappers, so the superclass work runs once, inside the timing window. @Keep
 * stops a code shrinker from removing or renaming these methods.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.NonNull
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Measures the duration of the dialog's lifecycle callbacks and reports them.
internal object SVIPProtocolDialogBoostWeave {

    @JvmStatic
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreate(dialog: SVIPProtocolDialog, bundle: Bundle?) {
        // Wall-clock milliseconds, so a callback that takes under 1 ms reports equal start and end
        // times.
        val startTime = System.currentTimeMillis()
        dialog.callOnCreate(bundle)
        val endTime = System.currentTimeMillis()
        // A subclass of SVIPProtocolDialog has a different canonical name, so it is still timed
        // and its super still runs, but nothing is reported; an anonymous class has a null
        // canonical name and also fails this check.
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.SVIPProtocolDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, startTime, endTime)
        }
    }

    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onStart(dialog: SVIPProtocolDialog) {
        val startTime = System.currentTimeMillis()
        // The start timing is sent only after super.onStart returns, so the reported span covers
        // the superclass work alone.
        dialog.callOnStart()
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.SVIPProtocolDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTime, endTime)
        }
    }

    @JvmStatic
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreateView(
        @NonNull
        dialog: SVIPProtocolDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val startTime = System.currentTimeMillis()
        // The superclass result is captured so the report can be sent before the view is handed
        // back unchanged.
        val onCreateView = dialog.callOnCreateView(inflater, container, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.SVIPProtocolDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, startTime, endTime)
        }
        return onCreateView
    }

    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onResume(dialog: SVIPProtocolDialog) {
        val startTime = System.currentTimeMillis()
        // Same pattern as the other wrappers; an exception thrown by super.onResume propagates and
        // skips the report.
        dialog.callOnResume()
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.SVIPProtocolDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, startTime, endTime)
        }
    }

    @JvmStatic
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onViewCreated(
        @NonNull
        dialog: SVIPProtocolDialog,
        view: View, savedInstanceState: Bundle?
    ) {
        val startTime = System.currentTimeMillis()
        // The view passed in is forwarded unchanged to the superclass, and the report follows only
        // after it returns normally.
        dialog.callOnViewCreated(view, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.SVIPProtocolDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, startTime, endTime)
        }
    }
}
