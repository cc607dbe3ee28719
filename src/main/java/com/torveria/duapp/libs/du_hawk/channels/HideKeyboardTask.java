package com.torveria.duapp.libs.du_hawk.channels;

import android.app.Activity;

import app.dialog.DialogHelper;

/**
 * Closes the stored activity's loading dialog (the Hawk channel's hideLoading) through DialogHelper.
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
        DialogHelper.dismissLoading(activity);
    }
}
