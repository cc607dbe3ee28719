/*
 * Timing wrappers for FsCommonDialog's lifecycle callbacks. Each one reads
 * System.currentTimeMillis, runs the real step, reads the clock again and passes the dialog with
 * both times to UIComponentDispatcher. The report is sent only when the runtime class's canonical
 * name equals FsCommonDialog's, so subclasses run the step but are not reported. FsCommonDialog's
 * own overrides call these helpers. The helpers call back into its static bridges or into
 * FsCommonBaseDialog$_boostWeave's matching helpers.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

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

class FsCommonDialog$_boostWeave {
    @Insert(value = "onResume",mayCreateSuper = true )
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onResume(FsCommonDialog fsCommonDialog) {
        long methodStart = System.currentTimeMillis();
        // handleResume runs Fragment.onResume through the dialog's private bridge.
        FsCommonDialog.handleResume(fsCommonDialog);
        long methodEnd = System.currentTimeMillis();
        if (fsCommonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fsCommonDialog,methodStart,methodEnd);
        }
    }
    @Insert(value = "onViewCreated",mayCreateSuper = true )
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsCommonDialog fsCommonDialog, @Nullable View view, Bundle savedInstanceState) {
        long methodStart = System.currentTimeMillis();
        // View binding and the view-created callback both finish before the end time is taken, so
        // their cost counts in the reported duration.
        FsCommonDialog.bindDialogViews(fsCommonDialog,view,savedInstanceState);
        long methodEnd = System.currentTimeMillis();
        if (fsCommonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fsCommonDialog,methodStart,methodEnd);
        }
    }
    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsCommonDialog fsCommonDialog, Bundle savedInstanceState) {
        long methodStart = System.currentTimeMillis();
        FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onCreate(fsCommonDialog, savedInstanceState);
        // onDestroy sets controller to null. An instance that is created again therefore gets a
        // fresh controller with the constructor's defaults here, before any getter reads it.
        if (fsCommonDialog.controller == null) {
            fsCommonDialog.controller = new FsCommonDialogController(fsCommonDialog);
        }
        long methodEnd = System.currentTimeMillis();
        if (fsCommonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fsCommonDialog,methodStart,methodEnd);
        }
    }
    @Insert(value = "onCreateView",mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsCommonDialog fsCommonDialog, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // id holds the start time for the report.
        long id = System.currentTimeMillis();
        View view = null;
        // The view comes from FsCommonBaseDialog$_boostWeave's helper and is returned as is,
        // including null.
        view = FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onCreateView(fsCommonDialog, inflater, container, savedInstanceState);
        long end = System.currentTimeMillis();
        if (fsCommonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fsCommonDialog, id, end);
        }
        return view;
    }
    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onStart(FsCommonDialog fsCommonDialog) {
        long methodStart = System.currentTimeMillis();
        FsCommonBaseDialog$_boostWeave.FragmentMethodWeaver_onStart(fsCommonDialog);

        long methodEnd = System.currentTimeMillis();
        if (fsCommonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fsCommonDialog,methodStart,methodEnd);
        }
    }

    public FsCommonDialog$_boostWeave() {}
}
