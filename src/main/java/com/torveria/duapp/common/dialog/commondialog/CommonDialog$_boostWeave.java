/*
 * Runs the work of CommonDialog's create, create-view, view-created, start and resume callbacks
 * between two wall-clock readings, then passes both times to UIComponentDispatcher. CommonDialog's
 * overrides call these static methods with themselves. Each one delegates either to
 * CommonBaseDialogWeaver or back to a static handler in CommonDialog, which reaches the Fragment
 * super method through a private bridge. Timings are reported only when the runtime class is
 * exactly CommonDialog, so subclasses do the same work without any report.
 */
package com.torveria.duapp.common.dialog.commondialog;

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

class CommonDialog$_boostWeave {

    public CommonDialog$_boostWeave() {
    }

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(CommonDialog commonDialog, Bundle bundle) {
        // The two readings bracket only the delegated work; e.g. start 1000 and end 1012 report 12
        // ms spent in the base onCreate and controller setup.
        long startTime = System.currentTimeMillis();
        int flag = CommonDialog.DEFAULT_FLAG;
        CommonBaseDialogWeaver.FragmentMethodWeaver_onCreate(commonDialog, bundle);
        // The constructor already creates a controller, so this only takes effect when the field
        // was cleared, e.g. after onDestroy set it to null on this same instance.
        if (commonDialog.controller == null) {
            commonDialog.controller = new CommonDialogController(commonDialog);
        }
        long endTime = System.currentTimeMillis();
        // The check compares against the exact class name, so subclasses of CommonDialog are never
        // reported.
        if (commonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(commonDialog, startTime, endTime);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull CommonDialog dialog, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        int flag = CommonDialog.DEFAULT_FLAG;
        // The inflated view is returned unchanged; this wrapper only adds timing.
        View view = CommonBaseDialogWeaver.FragmentMethodWeaver_onCreateView(dialog, inflater, container, bundle);
        long endTime = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, startTime, endTime);
        }
        return view;
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(CommonDialog dialog) {
        long startTime = System.currentTimeMillis();
        int flag = CommonDialog.DEFAULT_FLAG;
        CommonBaseDialogWeaver.FragmentMethodWeaver_onStart(dialog);
        long endTime = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTime, endTime);
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(CommonDialog commonDialog) {
        long startTime = System.currentTimeMillis();
        // handleResume calls the private super$onResume bridge, because a static method cannot
        // call super itself.
        CommonDialog.handleResume(commonDialog);
        long eventTime = System.currentTimeMillis();
        if (commonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(commonDialog, startTime, eventTime);
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull CommonDialog commonDialog, @Nullable View view, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // handleViewCreated also binds the built-in layout, so the reported span includes filling
        // the title, message and buttons.
        CommonDialog.handleViewCreated(commonDialog, view, bundle);
        long endTime = System.currentTimeMillis();
        if (commonDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(commonDialog, startTime, endTime);
        }
    }
}
