/*
 * Static lifecycle routines behind BaseDialogFragment's overrides. Each one is timed with
 * System.currentTimeMillis() and reported to UIComponentDispatcher only when getCanonicalName()
 * equals the BaseDialogFragment name. onCreate chains to DuDialogFragment's routine and applies
 * STYLE_NO_TITLE with getThemeStyle(). onCreateView builds the root and stores it in rootView.
 * onStart chains to DuDialogFragment's routine and then calls setupWindow(). onResume and
 * onViewCreated go through BaseDialogFragment's invoke helpers, which call the superclass method
 * and then track the screen or call initView.
 */
package com.torveria.duapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class BaseDialogFragment$_boostWeave {
    public BaseDialogFragment$_boostWeave() {
    }

    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(BaseDialogFragment baseDialogFragment, Bundle bundle) {
        long resume = System.currentTimeMillis();
        int state = BaseDialogFragment.DEFAULT_FRAGMENT_STATE;

        // getThemeStyle() is read at this point in onCreate, so an override must not depend on
        // views or state that appear later. The style takes effect because the dialog is built
        // after onCreate.
        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(baseDialogFragment,bundle);
        //无标题
        baseDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, baseDialogFragment.getThemeStyle());

        long end = System.currentTimeMillis();
        if (baseDialogFragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(baseDialogFragment, resume, end);
        }
    }

    @Insert(value = "onCreateView",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull BaseDialogFragment baseDialogFragment, @Nullable LayoutInflater layoutInflater, @Nullable ViewGroup container, Bundle bundle) {
        long resume = System.currentTimeMillis();
        int state = BaseDialogFragment.DEFAULT_FRAGMENT_STATE;

        View rootView;
        // Unlike the bottom dialog, this method neither touches the dialog window nor calls
        // initView, which runs later from onViewCreated.
        ViewBinding viewBinding = baseDialogFragment.onCreateViewBinding(layoutInflater, container, false);
        if (viewBinding != null) {
            rootView = viewBinding.getRoot();
            // The root is also kept in the public rootView field, so subclasses can reach it.
            baseDialogFragment.rootView = rootView;
        } else {
            int layoutId = baseDialogFragment.getLayoutId();
            // -1 is the default meaning no layout. With no binding either, the view cannot be
            // built and a RuntimeException is thrown.
            if (layoutId != -1) {
                rootView = layoutInflater.inflate(baseDialogFragment.getLayoutId(), container, false);
                baseDialogFragment.rootView = rootView;
            } else {
                throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayoutId()");

            }
        }
        long end = System.currentTimeMillis();
        if (baseDialogFragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(baseDialogFragment, resume, end);
        }
        return rootView;
    }

    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(BaseDialogFragment baseDialogFragment) {
        long resume = System.currentTimeMillis();
        int state = BaseDialogFragment.DEFAULT_FRAGMENT_STATE;

        DuDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(baseDialogFragment);
        // setupWindow() returns early when there is no dialog or window, so the centered layout
        // only applies when a dialog exists.
        baseDialogFragment.setupWindow();
        long end = System.currentTimeMillis();
        if (baseDialogFragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(baseDialogFragment, resume, end);
        }
    }

    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(BaseDialogFragment baseDialogFragment) {
        long resume = System.currentTimeMillis();

        // The superclass onResume runs first, then the screen view is reported, all inside the
        // timed span.
        BaseDialogFragment.invokeOnResume(baseDialogFragment);
        long end = System.currentTimeMillis();
        if (baseDialogFragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(baseDialogFragment, resume, end);
        }
    }

    @Insert(value = "onViewCreated",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull BaseDialogFragment baseDialogFragment, @Nullable View view, Bundle bundle) {
        long resume = System.currentTimeMillis();

        // initView runs inside this call with the same view that onCreateView returned, after the
        // superclass onViewCreated.
        BaseDialogFragment.invokeOnViewCreated(baseDialogFragment, view, bundle);
        long end = System.currentTimeMillis();
        if (baseDialogFragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.BaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(baseDialogFragment, resume, end);
        }
    }

}
