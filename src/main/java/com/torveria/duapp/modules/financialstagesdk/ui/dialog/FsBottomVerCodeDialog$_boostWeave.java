/*
 * Wraps each lifecycle callback of FsBottomVerCodeDialog with wall-clock timing. Every method
 * records System.currentTimeMillis, runs the dialog's static perform or bind method, which reaches
 * the Fragment superclass implementation, then records the time again and reports both stamps to
 * UIComponentDispatcher. The dialog's own overrides forward here, so this class sits between the
 * framework call and the real work. @Keep stops code shrinking from removing these methods.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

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

class FsBottomVerCodeDialog$_boostWeave {
    public FsBottomVerCodeDialog$_boostWeave() {
    }

    /**
     * The annotations give the weaving library the target method name, onCreate, and the target
     * androidx Fragment together with all its children.
     */
    @Insert(
            value = "onCreate",
            mayCreateSuper = true
    )
    @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
    )
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsBottomVerCodeDialog fragment, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // performCreate calls the superclass onCreate, so the measured span is the Fragment's own
        // create work.
        FsBottomVerCodeDialog.performCreate(fragment, bundle);
        long endTime = System.currentTimeMillis();
        // An exact name match, unlike instanceof, leaves subclass instances unreported even though
        // their lifecycle step still ran.
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, startTime, endTime);
        }

    }

    @Insert(
            value = "onCreateView",
            mayCreateSuper = true
    )
    @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
    )
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsBottomVerCodeDialog fragment, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The superclass view is returned unchanged, so timing does not alter what the framework
        // receives.
        View view = FsBottomVerCodeDialog.performCreateView(fragment, inflater, container, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, startTime, endTime);
        }

        return view;
    }

    @Insert(
            value = "onResume",
            mayCreateSuper = true
    )
    @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
    )
    @Keep
    public static void FragmentMethodWeaver_onResume(FsBottomVerCodeDialog fragment) {
        long startTime = System.currentTimeMillis();
        FsBottomVerCodeDialog.performResume(fragment);
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, startTime, endTime);
        }

    }

    @Insert(
            value = "onStart",
            mayCreateSuper = true
    )
    @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
    )
    @Keep
    public static void FragmentMethodWeaver_onStart(FsBottomVerCodeDialog fragment) {
        long startTime = System.currentTimeMillis();
        // Start and resume follow the same pattern, each timing a single superclass call.
        FsBottomVerCodeDialog.performStart(fragment);
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, startTime, endTime);
        }

    }

    @Insert(
            value = "onViewCreated",
            mayCreateSuper = true
    )
    @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
    )
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsBottomVerCodeDialog fragment, @Nullable View view, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // This span also covers the view lookups in bindViews, the listener callback and the
        // countdown start, not only the superclass call.
        FsBottomVerCodeDialog.bindViews(fragment, view, bundle);
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, startTime, endTime);
        }

    }
}
