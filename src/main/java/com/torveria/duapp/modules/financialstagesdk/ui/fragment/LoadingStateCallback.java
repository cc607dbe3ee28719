package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import keyboard.KeyboardListener;

import kotlinx.coroutines.g_2;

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
        // A false value goes through the activity's lifecycle scope instead. It does nothing when
        // the fragment has no activity.
        FragmentActivity activity = additionalInformationFragment.getActivity();
        if (activity != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            if (lifecycleScope != null) {
                g_2.c(lifecycleScope, null, null, new AdditionalInformationFragment$initView$7$1(additionalInformationFragment, loading, null), 3);
            }
        }
    }
}
