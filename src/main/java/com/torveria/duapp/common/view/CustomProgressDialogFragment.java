/*
 * A DialogFragment whose layout shows an optional message. Its create, start, view-creation and
 * resume callbacks go through static methods of CustomProgressDialogFragmentWeaver so each can be
 * timed and reported. The weaver calls back into the public static helpers here, and those reach
 * the framework superclass through private bridge methods, since a static method cannot call
 * super. The message is read during onCreate, which runs before onCreateView decides whether to
 * show it. Pause, visibility-hint and hidden-state changes call super directly and then notify the
 * Sensors Data fragment tracker.
 */
package com.torveria.duapp.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class CustomProgressDialogFragment extends DialogFragment {
    
    /**
     * Stays empty until initOnCreate copies the "content" argument in. A null or empty value hides
     * the message line.
     */
    public String message = "";

    public static final int DEFAULT_VALUE = 0;

    /**
     * Calls the framework onCreate before reading arguments. getArguments() must be non-null here,
     * and a missing "content" key leaves message null. The style resource id is used as given.
     */
    public static void initOnCreate(CustomProgressDialogFragment fragment, Bundle bundle) {
        fragment.superOnCreate(bundle);
        fragment.message = fragment.getArguments().getString("content");
        fragment.setStyle(DialogFragment.STYLE_NORMAL, 2131820822);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The weaver runs the framework onCreate itself through initOnCreate, so no super call is
        // made here.
        CustomProgressDialogFragmentWeaver.FragmentMethodWeaver_onCreate(this,bundle);
    }

    public static void callSuperOnViewCreated(CustomProgressDialogFragment fragment, View view, Bundle bundle){
        fragment.superOnViewCreated(view, bundle);
    }
    public static void callSuperOnStart(CustomProgressDialogFragment fragment){
        fragment.superOnStart();
    }
    public static void callSuperOnResume(CustomProgressDialogFragment fragment){
        fragment.superOnResume();
    }

    @Override
    public final void onStart() {
        CustomProgressDialogFragmentWeaver.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return CustomProgressDialogFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CustomProgressDialogFragmentWeaver.FragmentMethodWeaver_onViewCreated(this,view,savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        CustomProgressDialogFragmentWeaver.FragmentMethodWeaver_onResume(this);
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

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    // Bridges that let the static helpers reach the superclass implementations.
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
