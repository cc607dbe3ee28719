/*
 * Request callback that replays a back press on the activity once the request finishes. It
 * switches off the given back-press callback for that press, so the press goes on to the next
 * handler, and then turns it back on.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class BackPressFinishCallback extends DialogLoadingCallback<String> {
    public final FragmentActivity activity;
    public final OnBackPressedCallback backPressedCallback;

    public BackPressFinishCallback(FragmentActivity fragmentActivity, OnBackPressedCallback onBackPressedCallback) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
        this.backPressedCallback = onBackPressedCallback;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        OnBackPressedCallback onBackPressedCallback = this.backPressedCallback;
        // Disabling before onBackPressed stops this callback from catching its own replayed press.
        if (onBackPressedCallback.isEnabled()) {
            onBackPressedCallback.setEnabled(false);
        }
        ComponentActivity componentActivity = this.activity;
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
        // Re-enabled afterwards whatever its state was before, including when the activity was
        // null.
        onBackPressedCallback.setEnabled(true);
    }
}
