/*
 * A DialogFragment whose lifecycle callbacks are routed through CommonMaterialDialogWeaver for
 * timing and through FragmentTrackHelper for analytics. For onCreate, onCreateView, onStart,
 * onResume and onViewCreated, the override calls a weaver static. That static calls a public
 * callSuper accessor here, which calls a private super$ method that invokes the Fragment
 * implementation. This chain is the only route to those super calls, so removing a link skips the
 * base lifecycle work. onCreateDialog and getDialog return null.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 通用弹框
 */
public class CommonMaterialDialog extends DialogFragment {

    // Accessors that let the weaver class reach the original super implementations.
    public static void callSuperOnCreate(CommonMaterialDialog dialog, Bundle bundle) {
        dialog.super$onCreate(bundle);
    }

    public static void callSuperOnStart(CommonMaterialDialog dialog) {
        dialog.super$onStart();
    }

    public static View callSuperOnCreateView(CommonMaterialDialog dialog, LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return dialog.super$onCreateView(inflater, group, bundle);
    }

    public static void callSuperOnResume(CommonMaterialDialog dialog) {
        dialog.super$onResume();
    }

    public static void callSuperOnViewCreated(CommonMaterialDialog dialog, View view, Bundle bundle) {
        dialog.super$onViewCreated(view, bundle);
    }

    @Override
    public final Dialog getDialog() {
        return null;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The weaver runs the base onViewCreated before FragmentTrackHelper is called, so tracking
        // sees a view that has been through the base setup.
        CommonMaterialDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // There is no direct super.onCreate call here: the weaver reaches it through
        // callSuperOnCreate, and dropping that call leaves the fragment without base creation.
        CommonMaterialDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return CommonMaterialDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Callbacks that are not routed through the weaver call super directly, before tracking.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        // The resume is timed and reported by the weaver before FragmentTrackHelper is told.
        CommonMaterialDialogWeaver.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public final void onStart() {
        // onStart has no tracking call, so the weaver is its only handler.
        CommonMaterialDialogWeaver.FragmentMethodWeaver_onStart(this);
    }

    /**
     * Static code cannot make a super call on an instance, so these private bridges make those
     * calls on behalf of the static accessors.
     */
    private void super$onCreate(Bundle p0) {
        super.onCreate(p0);
    }

    private void super$onStart() {
        super.onStart();
    }

    private View super$onCreateView(LayoutInflater p0, ViewGroup p1, Bundle p2) {
        return super.onCreateView(p0, p1, p2);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View p0, Bundle p1) {
        super.onViewCreated(p0, p1);
    }

}
