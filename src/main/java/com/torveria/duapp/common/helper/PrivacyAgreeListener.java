/*
 * Handles the privacy dialog's two buttons. Confirm saves the current policy version as agreed,
 * together with a cleared refusal flag, in two MMKV stores. It then forwards the click to an
 * optional delegate and, two seconds later on the main thread, sends a tracking event. Cancel ends
 * the process.
 */
package com.torveria.duapp.common.helper;

import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import com.torveria.duapp.common.dialog.PrivacyDialog;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import prefs.AppPreferences;

/**
 * 隐私政策
 */
public final class PrivacyAgreeListener implements PrivacyDialog.PolicyClickListener {
    public final PrivacyDialog.PolicyClickListener delegate;
    /**
     * Always false from the constructor, so the posted TechnologyClickTracker reports status "1".
     */
    public final boolean refused;

    public PrivacyAgreeListener(PrivacyDialog.PolicyClickListener delegate) {
        this.delegate = delegate;
        this.refused = false;
    }

    @Override
    public final void onConfirm(View view) {
        String policyVersion = AppPreferences.preferences.getString("policyVersion", "");

        if (TextUtils.isEmpty(policyVersion)) {
            // Uses the same fallback that PrivacyChecker applies to the expected version, so the
            // saved value matches on the next check.
            policyVersion = "0.1.0";
        }

        // The null-named store is written as well, because PrivacyChecker prefers its version over
        // the new store's whenever it holds one.
        MmkvUtils.put(policyVersion, "privacy_policy_version", null);
        MmkvUtils.put(false, "refuse_policy", null);
        MMKV mmNewTag = MmkvUtils.getMMKV("privacy_helper_v2");
        mmNewTag.putString("privacy_policy_version", policyVersion);
        mmNewTag.putBoolean("refuse_policy", false);
        // sync writes the new store before the delegate runs.
        mmNewTag.sync();

        PrivacyDialog.PolicyClickListener delegate = this.delegate;
        if(delegate != null) {
            delegate.onConfirm(view);
        }

        Runnable runnable = new TechnologyClickTracker(this.refused);
        Handler mainHandler = DuThreadPool.mainHandler;
        // Posted after the delegate returns, on DuThreadPool's main handler with a 2000 ms delay.
        mainHandler.postDelayed(runnable, 2000L);

    }

    @Override
    public final void onCancel() {
        // Kills its own process; System.exit with code 10 runs only if killProcess has not already
        // stopped it.
        int pid = Process.myPid();
        Process.killProcess(pid);
        System.exit(0xa);
    }
}
