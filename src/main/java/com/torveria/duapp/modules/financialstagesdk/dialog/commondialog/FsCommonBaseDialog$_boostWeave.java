/*
 * Holds the bodies of FsCommonBaseDialog's lifecycle callbacks as static helpers that the
 * fragment's overrides call. Each helper records the time before and after its work and passes
 * both times to UIComponentDispatcher. The report is sent only when the object's runtime canonical
 * name equals the base class name; a subclass has its own canonical name and is not reported.
 * Super calls go through static bridges on FsCommonBaseDialog because a static method cannot call
 * super directly.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

import boost.UIComponentDispatcher;

class FsCommonBaseDialog$_boostWeave {
    /**
     * Copies the fragment's cancelable and touch-outside settings onto the Dialog and installs the
     * back key listener.
     */
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsCommonBaseDialog fsCommonBaseDialog, @Nullable View view, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        Point displaySize = FsCommonBaseDialog.displaySize;
        Dialog dialog = fsCommonBaseDialog.getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and in that case no
        // settings are applied.
        if (dialog != null) {
            dialog.setCancelable(fsCommonBaseDialog.isCancelable());
            dialog.setCanceledOnTouchOutside(fsCommonBaseDialog.isCanceledOnTouchOutside());
            dialog.setOnKeyListener(new FsCommonBaseDialog$NonCancelableKeyListener(fsCommonBaseDialog));
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (fsCommonBaseDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonBaseDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fsCommonBaseDialog, currentTimeMillis, currentTimeMillis1);
        }
    }

    /**
     * Builds the fragment view: it removes the dialog title, then inflates getLayoutId when
     * positive or otherwise falls back to createContentView.
     */
    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsCommonBaseDialog fsCommonBaseDialog, @Nullable LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        Point displaySize = FsCommonBaseDialog.displaySize;
        Dialog dialog = fsCommonBaseDialog.getDialog();
        if (dialog != null) {
            // 1 is Window.FEATURE_NO_TITLE; a window feature has to be requested before any
            // content is set.
            dialog.requestWindowFeature(1);
        }
        if (fsCommonBaseDialog.getLayoutId() > 0) {
            fsCommonBaseDialog.contentView = layoutInflater.inflate(fsCommonBaseDialog.getLayoutId(), viewGroup, false);
        } else if (fsCommonBaseDialog.createContentView() != null) {
            fsCommonBaseDialog.contentView = fsCommonBaseDialog.createContentView();
        }
        View contentView = fsCommonBaseDialog.contentView;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (fsCommonBaseDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonBaseDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fsCommonBaseDialog, currentTimeMillis, currentTimeMillis1);
        }
        return contentView;
    }

    /**
     * Runs the superclass onCreate through the bridge and times it.
     */
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsCommonBaseDialog fsCommonBaseDialog, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        FsCommonBaseDialog.callSuperOnCreate(fsCommonBaseDialog, bundle);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (fsCommonBaseDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonBaseDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fsCommonBaseDialog, currentTimeMillis, currentTimeMillis1);
        }
    }

    /**
     * Runs the superclass onResume through the bridge and times it.
     */
    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onResume(FsCommonBaseDialog fsCommonBaseDialog) {
        long currentTimeMillis = System.currentTimeMillis();
        FsCommonBaseDialog.callSuperOnResume(fsCommonBaseDialog);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (fsCommonBaseDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonBaseDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fsCommonBaseDialog, currentTimeMillis, currentTimeMillis1);
        }
    }

    /**
     * Timed wrapper around applyDialogWindow, which runs the superclass onStart and then styles
     * the window.
     */
    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onStart(FsCommonBaseDialog fsCommonBaseDialog) {
        long currentTimeMillis = System.currentTimeMillis();
        FsCommonBaseDialog.applyDialogWindow(fsCommonBaseDialog);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (fsCommonBaseDialog.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonBaseDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fsCommonBaseDialog, currentTimeMillis, currentTimeMillis1);
        }
    }

    public FsCommonBaseDialog$_boostWeave() {
    }
}
