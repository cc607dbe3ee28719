/*
 * Wraps each lifecycle step of BottomListShareDialog in wall-clock timing and reports the start
 * and end milliseconds to UIComponentDispatcher. Each function calls one public method on the
 * dialog, and that method runs the matching Fragment super method, so the measured span includes
 * the base class work. A report is sent only when the runtime class's canonical name is exactly
 * BottomListShareDialog. A subclass has a different name, and an anonymous or local subclass has a
 * null canonical name, so neither is reported, though both are still timed and run.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import boost.UIComponentDispatcher

import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object BottomListShareDialog_boostWeave {

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(
        instance: BottomListShareDialog,
        savedInstanceState: Bundle?
    ) {
        // These are millisecond wall-clock readings, so a system clock change during the call can
        // make end earlier than start.
        val start = System.currentTimeMillis()
        instance.handleCreate(savedInstanceState)
        val end = System.currentTimeMillis()
        if (instance::class.java.canonicalName ==
            "com.torveria.duapp.modules.du_mall_common.photo.BottomListShareDialog"
        ) {
            // The report is sent only after handleCreate returns normally; an exception thrown
            // there skips reporting.
            UIComponentDispatcher.INSTANCE.onFragmentCreated(instance, start, end)
        }
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        instance: BottomListShareDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val start = System.currentTimeMillis()
        instance.bindViews(view, savedInstanceState)
        val end = System.currentTimeMillis()
        if (instance::class.java.canonicalName ==
            "com.torveria.duapp.modules.du_mall_common.photo.BottomListShareDialog"
        ) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(instance, start, end)
        }
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        instance: BottomListShareDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val start = System.currentTimeMillis()
        // The inflated view is returned whether or not a report is sent.
        val view = instance.inflateView(inflater, container, savedInstanceState)
        val end = System.currentTimeMillis()
        if (instance::class.java.canonicalName ==
            "com.torveria.duapp.modules.du_mall_common.photo.BottomListShareDialog"
        ) {
            // Reports through onFragmentViewCreated, the same callback that onViewCreated uses, so
            // one dialog sends two view-created events.
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(instance, start, end)
        }
        return view
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(
        instance: BottomListShareDialog
    ) {
        val start = System.currentTimeMillis()
        instance.handleStart()
        val end = System.currentTimeMillis()
        if (instance::class.java.canonicalName ==
            "com.torveria.duapp.modules.du_mall_common.photo.BottomListShareDialog"
        ) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(instance, start, end)
        }
    }

    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(
        instance: BottomListShareDialog
    ) {
        val start = System.currentTimeMillis()
        // The measured span includes the run time of onResumeCallback.
        instance.invokeResumeCallback()
        val end = System.currentTimeMillis()
        if (instance::class.java.canonicalName ==
            "com.torveria.duapp.modules.du_mall_common.photo.BottomListShareDialog"
        ) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(instance, start, end)
        }
    }
}
