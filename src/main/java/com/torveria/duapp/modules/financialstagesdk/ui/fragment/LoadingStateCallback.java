package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import keyboard.KeyboardListener;

/**
 * Reacts to the soft keyboard showing (true) or hiding on the additional information screen.
 */
public final class LoadingStateCallback implements KeyboardListener {
    public final AdditionalInformationFragment fragment;

    public LoadingStateCallback(AdditionalInformationFragment additionalInformationFragment) {
        this.fragment = additionalInformationFragment;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean loading) {
        int i = AdditionalInformationFragment.DEFAULT_FLAG;
        AdditionalInformationFragment additionalInformationFragment = this.fragment;
        // A true value goes straight to postFlowSwitch.
        if (loading) {
            additionalInformationFragment.postFlowSwitch(loading);
            return;
        }
        // A false value is posted to the activity's window instead, so it lands after the
        // keyboard has gone. It does nothing when the fragment has no activity.
        FragmentActivity activity = additionalInformationFragment.getActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().post(() -> additionalInformationFragment.postFlowSwitch(loading));
        }
    }
}
