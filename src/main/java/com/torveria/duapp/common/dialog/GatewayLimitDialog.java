/*
 * Defines a dialog fragment with a fixed layout whose button dismisses it and reports the click to
 * analytics. It gives BaseDialogFragment a layout id, and initView wires the button on the
 * inflated root. getInstance creates a static instance lazily and hands it out. Lifecycle
 * callbacks go through the timing helper, which reaches the superclass either through the
 * callSuper bridges here or through the BaseDialogFragment helper.
 */
package com.torveria.duapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GatewayLimitDialog extends BaseDialogFragment {
    /**
     * Static and never cleared here, so after the first call getInstance returns the same fragment
     * every time.
     */
    public static GatewayLimitDialog instance;

    /**
     * The constructor is public so the fragment manager can recreate the dialog; callers use getInstance.
     */
    public GatewayLimitDialog() {
    }

    /**
     * Called only from the timing helper. They reach the private super$ methods, which call
     * BaseDialogFragment's callbacks.
     */
    public static void callSuperOnResume(GatewayLimitDialog dialog) {
        dialog.super$onResume();
    }

    public static void callSuperOnViewCreated(GatewayLimitDialog dialog, View view, Bundle savedInstanceState) {
        dialog.super$onViewCreated(view, savedInstanceState);
    }

    public static GatewayLimitDialog getInstance() {
        // The check and create steps use no lock, so callers are expected to use one thread.
        if (instance == null) {
            instance = new GatewayLimitDialog();
        }
        return instance;
    }

    @Override
    public final void initView(View rootView) {
        // rootView must contain a view with the id button. Otherwise findViewById returns null and
        // setOnClickListener throws.
        rootView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                // The dismiss request comes before the analytics call, so the click is tracked
                // after the dismiss has been requested.
                GatewayLimitDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return 2131493241;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        GatewayLimitDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return GatewayLimitDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        GatewayLimitDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        GatewayLimitDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GatewayLimitDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
