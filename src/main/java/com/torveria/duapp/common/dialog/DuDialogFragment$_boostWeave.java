/*
 * Wraps five DuDialogFragment lifecycle callbacks with wall-clock timing. Each static method
 * records a start time, runs the Fragment implementation through a DuDialogFragment static bridge,
 * records an end time and passes both times to UIComponentDispatcher. The annotations target the
 * same-named callback in every Fragment subclass. DuDialogFragment's overrides call these methods
 * directly, so a call goes from the override to this helper, then to the bridge, then to super. A
 * report is sent only when the runtime class is exactly DuDialogFragment; subclasses still run the
 * super call but are not reported here.
 */
package com.torveria.duapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class DuDialogFragment$_boostWeave {
    public DuDialogFragment$_boostWeave() {
    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onCreateView",
            mayCreateSuper = true
    )
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull DuDialogFragment fragment, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Example: a start of 1000 and an end of 1012 report a 12 ms onCreateView. Wall-clock time
        // is used, so a clock change during the call shifts the span.
        long methodStartTime = System.currentTimeMillis();
        // Only the super call falls between the two timestamps, and its view is returned
        // unchanged.
        View result = DuDialogFragment.callSuperOnCreateView(fragment, inflater, container, savedInstanceState);
        long methodEndTime = System.currentTimeMillis();
        // An exact match on the canonical name, not an instanceof test. An instance of any
        // subclass fails it, so no report is sent for it here.
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.DuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, methodStartTime, methodEndTime);
        }

        return result;
    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onCreate",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onCreate(DuDialogFragment fragment, Bundle savedInstanceState) {
        long methodStartTime = System.currentTimeMillis();
        // Without this bridge call, the Fragment's own onCreate would never run, because the
        // override calls only this helper.
        DuDialogFragment.callSuperOnCreate(fragment, savedInstanceState);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.DuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, methodStartTime, methodEndTime);
        }

    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onResume",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onResume(DuDialogFragment fragment) {
        long methodStartTime = System.currentTimeMillis();
        // The same timing pattern applies, with onFragmentResumed as the report.
        DuDialogFragment.callSuperOnResume(fragment);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.DuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, methodStartTime, methodEndTime);
        }

    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onViewCreated",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull DuDialogFragment fragment, @Nullable View view, Bundle savedInstanceState) {
        long methodStartTime = System.currentTimeMillis();
        // The view and bundle pass through unchanged. Reporting waits until the superclass
        // callback returns.
        DuDialogFragment.callSuperOnViewCreated(fragment, view, savedInstanceState);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.DuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, methodStartTime, methodEndTime);
        }

    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onStart",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onStart(DuDialogFragment fragment) {
        long methodStartTime = System.currentTimeMillis();
        // Same as the other wrappers: start time, super call through the bridge, end time, then an
        // exact-class report.
        DuDialogFragment.callSuperOnStart(fragment);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.DuDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, methodStartTime, methodEndTime);
        }

    }
}
