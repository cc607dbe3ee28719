/*
 * Static lifecycle bodies for FsBaseDialogFragment, called from its overrides with the fragment as
 * thisProxy. Like the bottom-dialog variant, each method brackets its work with two wall-clock
 * timestamps and reports them to UIComponentDispatcher only on an exact canonical-name match. Here
 * the view must come from onCreateViewBinding and the theme from getThemeResId. Window layout is
 * handed to applyWindowLayout, and onViewCreated ends in the subclass's onBindView.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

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

class FsBaseDialogFragment$_boostWeave {

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)

    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsBaseDialogFragment thisProxy,
                                                         @Nullable LayoutInflater inflater,
                                                         @Nullable ViewGroup container,
                                                         Bundle savedInstanceState) {
        // Timing starts before any subclass hook runs, so time spent in onCreateViewBinding is
        // counted in the span.
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        int defaultState = FsBaseDialogFragment.DEFAULT_STATE;
        View result;
        // Unlike the bottom dialog there is no layout-id fallback, so a null binding always ends
        // in the exception below.
        ViewBinding binding = thisProxy.onCreateViewBinding(inflater, container, false);
        if (binding != null) {
            // The root is also stored on the fragment's rootView field, so subclasses can reach it
            // after creation.
            result = thisProxy.rootView = binding.getRoot();
        } else {
            throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayoutId()");
        }
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        // Only an instance whose runtime class is exactly this one is reported, though the
        // timestamps are taken either way.
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
        return result;
    }

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsBaseDialogFragment thisProxy, @Nullable Bundle savedInstanceState) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        int defaultState = FsBaseDialogFragment.DEFAULT_STATE;
        // Runs the FsDuDialogFragment$_boostWeave onCreate body first, then sets STYLE_NO_TITLE
        // with the theme from getThemeResId before the dialog is built.
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(thisProxy, savedInstanceState);
        thisProxy.setStyle(DialogFragment.STYLE_NO_TITLE, thisProxy.getThemeResId());
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(FsBaseDialogFragment thisProxy) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        int defaultState = FsBaseDialogFragment.DEFAULT_STATE;
        // The parent onStart body runs before the overridable applyWindowLayout lays out the
        // window.
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(thisProxy);
        thisProxy.applyWindowLayout();
        // Captured after applyWindowLayout, so the cost of an override is part of the reported
        // span.
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }

    public FsBaseDialogFragment$_boostWeave() {}

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(FsBaseDialogFragment thisProxy) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        // Reaches the superclass onResume through FsBaseDialogFragment's static bridge, since
        // super cannot be called from this class.
        FsBaseDialogFragment.callSuperOnResume(thisProxy);
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsBaseDialogFragment thisProxy, @Nullable View view, Bundle savedInstanceState) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        // The bridge calls the superclass onViewCreated and then onBindView, so subclass binding
        // happens after the base view setup, and onBindView receives the same view passed in here.
        FsBaseDialogFragment.callSuperOnViewCreatedAndBind(thisProxy, view, savedInstanceState);
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }
}
