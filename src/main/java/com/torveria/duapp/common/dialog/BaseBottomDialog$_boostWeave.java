/*
 * Static lifecycle routines that BaseBottomDialog's overrides delegate to. Each one brackets its
 * work with System.currentTimeMillis() and reports the start and end to UIComponentDispatcher only
 * when getCanonicalName() equals the BaseBottomDialog name. onCreate chains to DuDialogFragment's
 * routine and then sets a no-title style. onCreateView prepares the dialog and builds the root
 * view. onStart chains to DuDialogFragment's routine and then pins the window full-width to the
 * bottom. onResume and onViewCreated reach the superclass through BaseBottomDialog's static invoke
 * helpers, because a static method cannot call super on the instance.
 */
package com.torveria.duapp.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class BaseBottomDialog$_boostWeave {
    public BaseBottomDialog$_boostWeave() {
    }

    /**
     * Stands in for onCreate. setStyle with a fixed theme resource runs after DuDialogFragment's
     * routine and takes effect because DialogFragment builds its dialog only after onCreate.
     */
    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(BaseBottomDialog baseBottomDialog, Bundle bundle) {
        long resume = System.currentTimeMillis();
        int state = BaseBottomDialog.DEFAULT_BOTTOM_STATE;

        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(baseBottomDialog,bundle);
        baseBottomDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 2131820797);

        long end = System.currentTimeMillis();
        if (baseBottomDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(baseBottomDialog, resume, end);
        }
    }

    @Insert(value = "onCreateView",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull BaseBottomDialog baseBottomDialog, @Nullable LayoutInflater layoutInflater, @Nullable ViewGroup container, Bundle bundle) {
        long resume = System.currentTimeMillis();
        int state = BaseBottomDialog.DEFAULT_BOTTOM_STATE;

        // Relies on DialogFragment having created the dialog before onCreateView. requestFeature
        // has to come before the dialog's content view is set, which happens only after this
        // method returns.
        baseBottomDialog.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // isCanceledOnTouchOutside() is read once, here, so its value at view creation is the one
        // that applies.
        baseBottomDialog.getDialog().setCanceledOnTouchOutside(baseBottomDialog.isCanceledOnTouchOutside());
        // A non-null binding takes priority over getLayoutId(). attachToParent is false because
        // DialogFragment places the returned root into the dialog itself.
        ViewBinding viewBinding = baseBottomDialog.onCreateViewBinding(layoutInflater, container, false);
        View rootView;
        if (viewBinding != null) {
            // initView runs here, before the view is returned, whereas BaseDialogFragment calls
            // initView from onViewCreated.
            baseBottomDialog.initView(viewBinding.getRoot());
            rootView = viewBinding.getRoot();
        } else {
            int layoutId = baseBottomDialog.getLayoutId();
            // -1 is getLayoutId()'s default and means no layout. With no binding either, there is
            // nothing to inflate, so creation stops with a RuntimeException.
            if (layoutId != -1) {
                rootView = layoutInflater.inflate(layoutId, container, false);
                baseBottomDialog.initView(rootView);
            } else {
                throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()");

            }
        }
        long end = System.currentTimeMillis();
        if (baseBottomDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(baseBottomDialog, resume, end);
        }
        return rootView;
    }

    /**
     * 窗口宽度占满，高度按getDialogHeight()设置，底部对齐
     */
    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(BaseBottomDialog baseBottomDialog) {
        long resume = System.currentTimeMillis();
        int state = BaseBottomDialog.DEFAULT_BOTTOM_STATE;

        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(baseBottomDialog);

        // The window layout is skipped when the fragment has no dialog.
        if (baseBottomDialog.getDialog() != null) {
            Window window = baseBottomDialog.getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();

            // The default dim is 0.2 from getDimAmount(); subclasses may return any value in the
            // range 0 to 1.
            windowParams.dimAmount = baseBottomDialog.getDimAmount();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            // Only a positive height is used. The default -1, or 0, falls back to WRAP_CONTENT,
            // while a subclass returning 600 gets a window 600 pixels high.
            if (baseBottomDialog.getDialogHeight() > 0) {
                windowParams.height = baseBottomDialog.getDialogHeight();
            } else {
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            windowParams.gravity = Gravity.BOTTOM;
            // Without setAttributes the edited params would not be applied to the window.
            window.setAttributes(windowParams);
        }

        long end = System.currentTimeMillis();
        if (baseBottomDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(baseBottomDialog, resume, end);
        }
    }

    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(BaseBottomDialog baseBottomDialog) {
        long resume = System.currentTimeMillis();

        // The superclass onResume is reached through invokeOnResume, which can call the private
        // super$onResume helper that this class cannot call.
        BaseBottomDialog.invokeOnResume(baseBottomDialog);
        long end = System.currentTimeMillis();
        if (baseBottomDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(baseBottomDialog, resume, end);
        }
    }

    @Insert(value = "onViewCreated",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull BaseBottomDialog baseBottomDialog, @Nullable View view, Bundle bundle) {
        long resume = System.currentTimeMillis();

        // Same route as onResume: the superclass onViewCreated runs via invokeOnViewCreated, and
        // initView is not called again here because onCreateView already called it.
        BaseBottomDialog.invokeOnViewCreated(baseBottomDialog, view, bundle);
        long end = System.currentTimeMillis();
        if (baseBottomDialog.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(baseBottomDialog, resume, end);
        }
    }

}
