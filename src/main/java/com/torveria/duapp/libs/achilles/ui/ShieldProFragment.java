/*
 * Fragment shown by the shield screen when CRASH_TYPE is missing or 0. After its view is created
 * it looks up the enter button, submits the created notification for ShieldEvent listeners to a
 * shared executor, and attaches a SwitchClickListener built with 0, this fragment and a fresh
 * ShieldLock. Lifecycle steps pass through the timing wrappers into static perform methods, which
 * reach Fragment via private super$ bridges. Several callbacks also report to the analytics
 * fragment tracker after the framework call. Unlike the clean fragment, it queues no attach check
 * and sends no visible notification itself.
 */
package com.torveria.duapp.libs.achilles.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import agreement.AgreementDialogListener;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import safecenter.SafeCenterUtils;

public class ShieldProFragment extends Fragment implements AgreementDialogListener {

    /**
     * Set to 0 in the static initializer; the create-view wrapper copies it into a local.
     */
    public final static int defaultMode;

    /**
     * Assigned in performViewCreated from the enter_app view id, so it is null until the view has
     * been created.
     */
    @Nullable
    public Button enterButton;

    static {
        defaultMode = 0;
    }

    public static void performCreate(ShieldProFragment fragment, Bundle savedInstanceState) {
        fragment.super$onCreate(savedInstanceState);
    }

    public static void performViewCreated(ShieldProFragment fragment, View view, Bundle savedInstanceState) {
        fragment.super$onViewCreated(view, savedInstanceState);
        // The lookup uses the view passed in, and the framework onViewCreated has already run by
        // this point.
        fragment.enterButton = view.findViewById(R.id.enter_app);
        ShieldLock lock = new ShieldLock();

        // Listeners receive onShieldCreated on an executor thread as soon as the view exists,
        // before any click.
        SafeCenterUtils.INSTANCE.cachedExecutor.execute(new ShieldCreateRunnable());

        // Registered after the created notification is submitted, so any click handling follows
        // that submission.
        fragment.enterButton.setOnClickListener(new SwitchClickListener(0, fragment, lock));
    }

    public static void performResume(ShieldProFragment fragment) {
        fragment.super$onResume();
    }

    public static void performStart(ShieldProFragment fragment) {
        fragment.super$onStart();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ShieldProFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ShieldProFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The tracker runs after the wrapper, so super.onResume has already completed.
        ShieldProFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        ShieldProFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ShieldProFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Private bridges letting the static perform methods reach Fragment's own lifecycle
     * implementations.
     */
    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }
}
