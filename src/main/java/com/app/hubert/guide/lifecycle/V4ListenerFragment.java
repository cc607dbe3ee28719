/*
 * Fragment whose onCreate, onCreateView, onStart, onResume and onViewCreated run through the
 * timing hooks in V4ListenerFragment$_boostWeave; its resume, pause, hidden-state, visibility-hint
 * and view-created events also go to FragmentTrackHelper. The hooks reach the base Fragment code
 * through the public static callSuper methods. Those methods call private super$ methods, because
 * super can only be invoked from inside the instance itself.
 */
package com.app.hubert.guide.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 处理androidx 生命周期监听的类
 * <p>
 */
public class V4ListenerFragment extends Fragment {

    // Entry points used by the woven timing hooks to reach the original super implementations
    public static void callSuperOnStart(V4ListenerFragment fragment) {
        // Goes through the private wrapper rather than onStart, which would route back into the
        // timing hook and recurse.
        fragment.super$onStart();
    }

    public static void callSuperOnCreate(V4ListenerFragment fragment, Bundle bundle) {
        fragment.super$onCreate(bundle);
    }

    public static View callSuperOnCreateView(V4ListenerFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return fragment.super$onCreateView(inflater, container, savedInstanceState);
    }

    public static void callSuperOnResume(V4ListenerFragment fragment) {
        fragment.super$onResume();
    }

    public static void callSuperOnViewCreated(V4ListenerFragment fragment, View view, Bundle savedInstanceState) {
        fragment.super$onViewCreated(view, savedInstanceState);
    }

    /**
     * Final, so subclasses cannot replace the timed path; onCreateView and onStart are locked the
     * same way.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        V4ListenerFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever view the base Fragment creates becomes this fragment's view.
        return V4ListenerFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The timing hook runs first and already calls the base onResume, so tracking happens once
        // the fragment has resumed.
        V4ListenerFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        V4ListenerFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // The base method runs before tracking, the same order used by onPause and
        // setUserVisibleHint below.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The hook runs the base onViewCreated; the tracking helper then receives the same view
        // and bundle.
        V4ListenerFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * These wrappers exist because the static helpers cannot write super on another instance; each
     * one only forwards to the Fragment implementation.
     */
    private void super$onStart() {
        super.onStart();
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View super$onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
