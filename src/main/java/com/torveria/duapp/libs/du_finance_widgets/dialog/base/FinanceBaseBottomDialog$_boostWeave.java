/*
 * Static hooks that run FinanceBaseBottomDialog's lifecycle work: view creation, create, start,
 * resume and view-created. Each hook reads System.currentTimeMillis before and after that work.
 * The dialog's lifecycle overrides call these hooks. Each hook then calls a static helper on the
 * dialog, which reaches the DialogFragment super method through a private wrapper, so control goes
 * override, hook, helper, super. The start and end times are handed to UIComponentDispatcher only
 * when the runtime class's canonical name is exactly FinanceBaseBottomDialog.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

// Woven lifecycle hooks that report how long each callback took
class FinanceBaseBottomDialog$_boostWeave {

    public FinanceBaseBottomDialog$_boostWeave() {
    }

    /**
     * Builds the dialog's root view. A non-null view binding is used first. Otherwise
     * getLayoutRes() is inflated unless it is -1. If neither is supplied the method throws, so a
     * concrete dialog must override one of the two.
     */
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FinanceBaseBottomDialog dialog,
                                                         @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        long timestamp = System.currentTimeMillis();
        int flag = FinanceBaseBottomDialog.defaultFlag;
        // getDialog() must be non-null at this point. Window.requestFeature has to be called
        // before the window's content is set, so the title feature is dropped here, before any
        // view is built.
        dialog.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getDialog().setCanceledOnTouchOutside(dialog.isCancelOnTouchOutside());
        // attachToRoot is false because DialogFragment puts the returned view into the dialog
        // itself.
        ViewBinding viewBinding = dialog.createViewBinding(inflater, container, false);
        View rootView;
        if (viewBinding != null) {
            rootView = viewBinding.getRoot();
        } else if (dialog.getLayoutRes() != -1) {
            rootView = inflater.inflate(dialog.getLayoutRes(), container, false);
        } else {
            throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()");
        }
        long endTimestamp = System.currentTimeMillis();
        // getClass() gives the runtime class, so a FinanceBottomDialog instance never matches
        // here. Its own hook sends the report instead.
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, timestamp, endTimestamp);
        }
        return rootView;
    }

    /**
     * Times createWithStyle, which runs DialogFragment.onCreate and then applies the dialog style.
     */
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onCreate(FinanceBaseBottomDialog dialog, Bundle bundle) {
        long timestamp = System.currentTimeMillis();
        FinanceBaseBottomDialog.createWithStyle(dialog, bundle);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(dialog, timestamp, endTimestamp);
        }
    }

    /**
     * Times resumeInBase, which reaches DialogFragment.onResume. The caller tracks the resume
     * after this returns.
     */
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onResume(FinanceBaseBottomDialog dialog) {
        long timestamp = System.currentTimeMillis();
        FinanceBaseBottomDialog.resumeInBase(dialog);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, timestamp, endTimestamp);
        }
    }

    /**
     * Times startWithWindow, which runs DialogFragment.onStart and then sizes and anchors the
     * window.
     */
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onStart(FinanceBaseBottomDialog dialog) {
        long timestamp = System.currentTimeMillis();
        FinanceBaseBottomDialog.startWithWindow(dialog);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(dialog, timestamp, endTimestamp);
        }
    }

    /**
     * Times viewCreatedInBase, which forwards to DialogFragment.onViewCreated.
     */
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FinanceBaseBottomDialog dialog, @Nullable View view, Bundle bundle) {
        long timestamp = System.currentTimeMillis();
        FinanceBaseBottomDialog.viewCreatedInBase(dialog, view, bundle);
        long endTimestamp = System.currentTimeMillis();
        if (dialog.getClass().getCanonicalName().equals("com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(dialog, timestamp, endTimestamp);
        }
    }
}
