/*
 * Wraps five GatewayLimitDialog lifecycle callbacks with start and end wall-clock times, and
 * reports to UIComponentDispatcher only when the runtime class is exactly GatewayLimitDialog.
 * onCreate, onCreateView and onStart call the BaseDialogFragment helper, so their measured span
 * covers everything that helper does. onResume and onViewCreated go straight to
 * GatewayLimitDialog's own static bridges.
 */
package com.torveria.duapp.common.dialog;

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

class GatewayLimitDialog$_boostWeave {
    public GatewayLimitDialog$_boostWeave() {
    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onCreateView",
            mayCreateSuper = true
    )
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull GatewayLimitDialog fragment, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Example: a start of 2000 and an end of 2030 report 30 ms, covering the
        // BaseDialogFragment helper and everything it calls.
        long methodStartTime = System.currentTimeMillis();
        GatewayLimitDialog instance = GatewayLimitDialog.instance;
        // Goes through the BaseDialogFragment helper instead of a bridge on GatewayLimitDialog,
        // which defines bridges only for onResume and onViewCreated.
        View result = BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(fragment, inflater, container, savedInstanceState);
        long methodEndTime = System.currentTimeMillis();
        // The exact-name check means a subclass of GatewayLimitDialog runs these callbacks but
        // sends no report from this helper.
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.GatewayLimitDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, methodStartTime, methodEndTime);
        }

        return result;
    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onCreate",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onCreate(GatewayLimitDialog fragment, Bundle savedInstanceState) {
        long methodStartTime = System.currentTimeMillis();
        GatewayLimitDialog instance = GatewayLimitDialog.instance;
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(fragment, savedInstanceState);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.GatewayLimitDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, methodStartTime, methodEndTime);
        }

    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onResume",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onResume(GatewayLimitDialog fragment) {
        long methodStartTime = System.currentTimeMillis();
        // No BaseDialogFragment helper runs on this path. The bridge calls BaseDialogFragment's
        // onResume directly through super.
        GatewayLimitDialog.callSuperOnResume(fragment);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.GatewayLimitDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, methodStartTime, methodEndTime);
        }

    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onViewCreated",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull GatewayLimitDialog fragment, @Nullable View view, Bundle savedInstanceState) {
        long methodStartTime = System.currentTimeMillis();
        // The same direct bridge path as onResume. The view and bundle are passed through
        // unchanged.
        GatewayLimitDialog.callSuperOnViewCreated(fragment, view, savedInstanceState);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.GatewayLimitDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, methodStartTime, methodEndTime);
        }

    }

    @TargetClass(
            scope = Scope.ALL_CHILDREN,
            value = "androidx.fragment.app.Fragment"
    )
    @Insert(
            value = "onStart",
            mayCreateSuper = true
    )
    @Keep
    public static void FragmentMethodWeaver_onStart(GatewayLimitDialog fragment) {
        long methodStartTime = System.currentTimeMillis();
        GatewayLimitDialog instance = GatewayLimitDialog.instance;
        // Like onCreate, onStart is delegated to the BaseDialogFragment helper, so the reported
        // span includes that helper's work.
        BaseDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(fragment);
        long methodEndTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.dialog.GatewayLimitDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, methodStartTime, methodEndTime);
        }

    }
}
