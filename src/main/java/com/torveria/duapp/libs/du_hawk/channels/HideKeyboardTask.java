package com.torveria.duapp.libs.du_hawk.channels;

import android.app.Activity;

import helper.DialogHelper;

/**
 * Hides the soft keyboard for the stored activity through DialogHelper.
 */
public final class HideKeyboardTask implements Runnable {
    public final LoadingChannel channel;
    public final Activity activity;

    public HideKeyboardTask(LoadingChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DialogHelper.hideKeyboard(activity);
    }
}
