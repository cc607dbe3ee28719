/*
 * Lifecycle observer that holds a notifier and the fields of one update prompt, and reports a
 * download exposure event each time its owner resumes. The constructor captures all values once.
 * onResume reads the notifier's text at that moment, turns the boolean fields into "1"/"0" strings
 * and passes everything to DownloadExposureTracker. The other callbacks add nothing beyond the
 * interface defaults.
 */
package com.torveria.duapp.common.helper.update;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.DownloadExposureTracker;

class DuCheckNotifierNew$1 implements DefaultLifecycleObserver {
    public final UpdateDialogNotifier notifier;
    public final String event;
    public final String updateType;
    public final boolean wifiEnabled;
    public final String updateId;
    public final boolean silentMode;
    public final boolean wifiOption;
    public final String channel;
    public final String extra;

    public DuCheckNotifierNew$1(UpdateDialogNotifier updateDialogNotifier,
                                String event, String updateType, boolean wifiEnabled,
                                String updateId, boolean silentMode,
                                boolean wifiOption, String channel, String extra) {
        this.notifier = updateDialogNotifier;
        this.event = event;
        this.updateType = updateType;
        this.wifiEnabled = wifiEnabled;
        this.updateId = updateId;
        this.silentMode = silentMode;
        this.wifiOption = wifiOption;
        this.channel = channel;
        this.extra = extra;
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    /**
     * Runs on every resume, so returning to the screen several times reports several exposures.
     */
    @Override
    public final void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        UpdateDialogNotifier dialogNotifier = this.notifier;
        // Text is read from the notifier here, not at construction, so whatever it holds at resume
        // time is what gets reported.
        String text = dialogNotifier.getText();
        String event = this.event;
        String updateType = this.updateType;
        boolean wifiEnabled = this.wifiEnabled;
        String wifiFlag = wifiEnabled ? "1" : "0";
        String updateId = this.updateId;
        boolean silentMode = this.silentMode;
        // The silent flag is inverted: silentMode true is sent as "0" and false as "1", unlike the
        // Wi-Fi flags, which map true to "1".
        String silentFlag = !silentMode ? "1" : "0";
        String wifiOptionFlag = this.wifiOption ? "1" : "0";
        String channel = this.channel;
        String extra = this.extra;
        // The seventh argument is always passed as null from here.
        DownloadExposureTracker.trackDownloadExposure(event, updateType, text, wifiFlag, updateId, silentFlag, null, wifiOptionFlag, channel, extra);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
