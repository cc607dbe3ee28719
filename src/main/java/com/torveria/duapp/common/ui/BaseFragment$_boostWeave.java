/*
 * Timing wrappers for BaseFragment's lifecycle: BaseFragment's onCreate, onStart, onResume,
 * onCreateView and onViewCreated each delegate to one of these static methods. Each method runs
 * the real work between two System.currentTimeMillis() readings. The two readings go to
 * UIComponentDispatcher only when the fragment's runtime class has BaseFragment's own canonical
 * name. Insert and TargetClass mark each method for weaving into every Fragment subclass, and Keep
 * protects them from shrinking. The onCreateView wrapper also does the fragment's view setup:
 * event registration, a fresh callbacks list, inflation and the optional skeleton.
 */
package com.torveria.duapp.common.ui;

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

import java.util.ArrayList;

import events.EventDispatcher;
import boost.UIComponentDispatcher;

public class BaseFragment$_boostWeave {
    public BaseFragment$_boostWeave() {
    }

    @Insert(
        mayCreateSuper = true,
        value = "onViewCreated"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull BaseFragment fragment, @Nullable View view, Bundle savedInstanceState) {
        // No super call runs here. initData goes first with the saved state and initView second,
        // so views are set up after the data has been prepared.
        long startTime = System.currentTimeMillis();
        fragment.initData(savedInstanceState);
        fragment.initView();
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, startTime, endTime);
        }

    }

    @Insert(
        mayCreateSuper = true,
        value = "onStart"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    public static void FragmentMethodWeaver_onStart(BaseFragment fragment) {
        long startTime = System.currentTimeMillis();
        // The work goes through BaseFragment's static helper, which calls Fragment.onStart through
        // a private bridge. Calling fragment.onStart() here would re-enter this wrapper, because
        // BaseFragment.onStart calls it.
        BaseFragment.onStart$_boost(fragment);
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, startTime, endTime);
        }

    }

    @Insert(
        mayCreateSuper = true,
        value = "onResume"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    public static void FragmentMethodWeaver_onResume(BaseFragment fragment) {
        long startTime = System.currentTimeMillis();
        // The helper runs Fragment.onResume, logs the resume and stamps resumeTime, so the
        // measured span includes all three.
        BaseFragment.onResume$_boost(fragment);
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, startTime, endTime);
        }

    }

    @Insert(
        mayCreateSuper = true,
        value = "onCreate"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    public static void FragmentMethodWeaver_onCreate(BaseFragment fragment, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // This runs Fragment.onCreate through the private bridge and then asks ServiceLocator for
        // the login service.
        BaseFragment.callSuperOnCreate(fragment, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, startTime, endTime);
        }

    }

    @Insert(
        mayCreateSuper = true,
        value = "onCreateView"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull BaseFragment fragment, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The check means a fragment whose view is recreated is registered only once.
        // onDestroyView unregisters it again.
        if (!EventDispatcher.getDefault().isRegistered(fragment)) {
            EventDispatcher.getDefault().register(fragment);
        }

        // A new list is made for each view. onDestroyView runs the CleanupCallbacks in it, so
        // callbacks added for one view are tied to that view's lifetime.
        fragment.callbacks = new ArrayList<>();
        // onPreCreateView is the hook before inflation. inflateContentView throws when a subclass
        // gives neither a binding nor a layout id.
        fragment.onPreCreateView();
        fragment.rootView = fragment.inflateContentView(inflater, container, savedInstanceState);
        // 0 is getSkeletonImageRes's "no skeleton" default, so this check keeps showSkeletonView's
        // debug-only exception from firing. It must follow the rootView assignment, because the
        // placeholder lookup searches rootView.
        if (fragment.getSkeletonImageRes() != 0) {
            fragment.showSkeletonView();
        }

        View rootView = fragment.rootView;
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.BaseFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, startTime, endTime);
        }

        return rootView;
    }
}
