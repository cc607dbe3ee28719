/*
 * Wraps five Fragment lifecycle callbacks of FsLeakDialogFragment with timing. Each method reads
 * the wall clock, runs the fragment's own logic through the matching static call* helper, and
 * reads the clock again. It then reports the start and end times to UIComponentDispatcher. A
 * report is sent only when the runtime class's canonical name is exactly FsLeakDialogFragment. The
 * fragment's public callbacks call into these methods, so this is the route by which base Fragment
 * behaviour runs.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget;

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

class FsLeakDialogFragment$_boostWeave {
    public FsLeakDialogFragment$_boostWeave() {}

    /**
     * Covers onCreate; the measured span, in milliseconds, includes callOnCreate's reflective
     * container-id read and saved-state restore.
     */
    @Keep
    @Insert(
            mayCreateSuper = true,
            value = "onCreate"
    )
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    public static void FragmentMethodWeaver_onCreate(FsLeakDialogFragment fragment, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        FsLeakDialogFragment.callOnCreate(fragment, savedInstanceState);
        long endTime = System.currentTimeMillis();

        // An exact name match, so a subclass of FsLeakDialogFragment runs the callback but sends
        // no report.
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget.FsLeakDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, startTime, endTime);
        }
    }

    /**
     * Covers onCreateView; the view from the base Fragment is returned unchanged whether or not a
     * report is sent.
     */
    @Keep
    @Insert(
            mayCreateSuper = true,
            value = "onCreateView"
    )
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsLeakDialogFragment fragment, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        View view = FsLeakDialogFragment.callOnCreateView(fragment, inflater, container, savedInstanceState);
        long endTime = System.currentTimeMillis();

        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget.FsLeakDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, startTime, endTime);
        }

        return view;
    }

    /**
     * Covers onResume; callOnResume only runs the base Fragment onResume, so that is all the span
     * measures.
     */
    @Keep
    @Insert(
            mayCreateSuper = true,
            value = "onResume"
    )
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    public static void FragmentMethodWeaver_onResume(FsLeakDialogFragment fragment) {
        long startTime = System.currentTimeMillis();
        FsLeakDialogFragment.callOnResume(fragment);
        long endTime = System.currentTimeMillis();

        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget.FsLeakDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, startTime, endTime);
        }
    }

    /**
     * Covers onStart; the span includes dialog.show() when the fragment has a dialog, since
     * callOnStart shows it after the base onStart.
     */
    @Keep
    @Insert(
            mayCreateSuper = true,
            value = "onStart"
    )
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    public static void FragmentMethodWeaver_onStart(FsLeakDialogFragment fragment) {
        long startTime = System.currentTimeMillis();
        FsLeakDialogFragment.callOnStart(fragment);
        long endTime = System.currentTimeMillis();

        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget.FsLeakDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, startTime, endTime);
        }
    }

    /**
     * Covers onViewCreated but reports through onFragmentViewCreated, the same call used for
     * onCreateView, so one view creation yields two such reports.
     */
    @Keep
    @Insert(
            mayCreateSuper = true,
            value = "onViewCreated"
    )
    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsLeakDialogFragment fragment, @Nullable View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        FsLeakDialogFragment.callOnViewCreated(fragment, view, savedInstanceState);
        long endTime = System.currentTimeMillis();

        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget.FsLeakDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, startTime, endTime);
        }
    }
}
