/*
 * Holds the bodies that CommonBaseDialog's lifecycle callbacks delegate to. Each takes the dialog
 * as its first argument and reaches Fragment's own callbacks through static helpers on
 * CommonBaseDialog. In fragment order, onCreate sets the no-title style, onCreateView builds
 * contentView, and onViewCreated applies the cancel rules and back-key listener to the Dialog.
 * Then onStart styles and sizes the window, and onResume only calls super. Two
 * System.currentTimeMillis readings bracket each body and feed the UIComponentDispatcher report.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

import app.log2.AppLogger;
import boost.UIComponentDispatcher;

/**
 * Lifecycle bodies of {@link CommonBaseDialog} wrapped with timing; the timing
 * is reported only when the instance is exactly CommonBaseDialog.
 */
class CommonBaseDialogWeaver {

    public CommonBaseDialogWeaver() {
    }

    /**
     * Called when the dialog is created.
     *
     * @param savedInstanceState The saved instance state bundle.
     */
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onCreate(CommonBaseDialog dialog, Bundle savedInstanceState) {
        // Timing starts before the super call, so the measured span covers Fragment's own onCreate
        // as well as setStyle.
        long timeStart = System.currentTimeMillis();
        CommonBaseDialog.onCreateWithStyle(dialog, savedInstanceState);
        long timeEnd = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonBaseDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog,timeStart,timeEnd);
        }
    }

    /**
     * Returns the view the fragment will show. This is null when getLayoutRes is 0 or less and
     * getContentView returns null, unless contentView already held a view from an earlier call.
     */
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static View FragmentMethodWeaver_onCreateView(@NonNull CommonBaseDialog dialog, @Nullable LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        long timeStart = System.currentTimeMillis();
        {
            Point screenSize = CommonBaseDialog.screenSize;
            // The Dialog may be absent, so the no-title request is guarded.
            final Dialog dialog1 = dialog.getDialog();

            if (dialog1 != null) {
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            // a layout resource takes precedence over a provided content view
            if (dialog.getLayoutRes() > 0) {
                // Inflated with attachToRoot false: the fragment attaches the view itself, and
                // container only supplies the layout params.
                dialog.contentView = inflater.inflate(dialog.getLayoutRes(), container, false);
            } else if (dialog.getContentView() != null) {
                // getContentView is called twice, once for the null test and once for the value,
                // so an override must return the same view each time.
                dialog.contentView = dialog.getContentView();
            }
            long timeEnd = System.currentTimeMillis();
            if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonBaseDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog,timeStart,timeEnd);
            }
            return dialog.contentView;
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onStart(CommonBaseDialog dialog) {

        long timeStart = System.currentTimeMillis();
        {

            // applyWindowSetup runs DialogFragment's onStart, which shows the dialog, before it
            // changes the window's size, dim, gravity and corners.
            CommonBaseDialog.applyWindowSetup(dialog);

            long timeEnd = System.currentTimeMillis();
            if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonBaseDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog,timeStart,timeEnd);
            }
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onResume(CommonBaseDialog dialog) {
        long timeStart = System.currentTimeMillis();
        {

            // Resume adds no dialog-specific work; only the super call is timed.
            CommonBaseDialog.callSuperOnResume(dialog);

            long timeEnd = System.currentTimeMillis();
            if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonBaseDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog,timeStart,timeEnd);
            }
        }
    }

    /**
     * Applies the cancel settings and the back key listener to the dialog.
     *
     * @param view               The view returned by onCreateView.
     * @param savedInstanceState The saved instance state bundle.
     */
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onViewCreated(@NonNull CommonBaseDialog dialog, @Nullable View view, Bundle savedInstanceState) {
        long timeStart = System.currentTimeMillis();

        {
            final Dialog d = dialog.getDialog();
            if (d != null) {
                AppLogger.info("CommonDialog", "iscancel=" + dialog.isCancelable());
                d.setCancelable(dialog.isCancelable());
                // Touch-outside dismissal comes from the overridable isCanceledOnTouchOutside,
                // which defaults to true. The back key is governed by BackKeyListener, which reads
                // isCancelable afresh on each key press.
                d.setCanceledOnTouchOutside(dialog.isCanceledOnTouchOutside());
                // A new listener is created on each onViewCreated call and replaces any key
                // listener set on the Dialog before it.
                d.setOnKeyListener(new BackKeyListener(dialog));
            }

        }
        // The end time is read after the guarded block, so a missing Dialog still completes the
        // timing normally.
        long timeEnd = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.commondialog.CommonBaseDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog,timeStart,timeEnd);
        }
    }


}
