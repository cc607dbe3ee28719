/*
 * Runnable whose type picks both the job and the class its target is cast to. Type 0 runs a
 * blocking audio read loop on an AudioRecorder, and any other type may switch panels on a
 * PanelSwitchLayout. A target that doesn't match the type fails with ClassCastException when run.
 */
package com.torveria.media.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;

import com.torveria.duapp.common.widget.panel.view.PanelSwitchLayout;

import ui.input.InputViewHost;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AudioRecorder audioRecorder = (AudioRecorder) this.target;
                int bufferLength = audioRecorder.bufferSize / 2;
                short[] buffer = new short[bufferLength];
                // recording is checked once per pass, so after stopRecording clears it the loop
                // ends once the read in progress returns.
                while (audioRecorder.recording) {
                    int read = audioRecorder.audioRecord.read(buffer, 0, bufferLength);
                    AudioRecorder.AudioRecordListener audioRecordListener = audioRecorder.listener;
                    // Zero or negative results are skipped. The same buffer array is reused on
                    // each pass, so a listener that keeps it sees later samples overwrite it.
                    if (audioRecordListener != null && read > 0) {
                        audioRecordListener.onAudioRecord(buffer, read);
                    }
                }
                return;
            default:
                PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) this.target;
                if (!PanelSwitchLayout.isPanelState(panelSwitchLayout.panelId)) {
                    // An SDK above 23 is needed for Activity.isInMultiWindowMode; this extra check
                    // applies only when panelId is 0.
                    if (panelSwitchLayout.panelId == 0 && Build.VERSION.SDK_INT > 23) {
                        // walk the wrapper chain to find the hosting activity
                        Context context = panelSwitchLayout.getContext();
                        Activity activity = null;
                        while (context instanceof ContextWrapper) {
                            if (context instanceof Activity) {
                                activity = (Activity) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        if (activity != null && activity.isInMultiWindowMode()) {
                            InputViewHost inputViewHost = panelSwitchLayout.inputViewHost;
                            View inputView = (inputViewHost == null ? null : inputViewHost).getInputActionImpl().getInputView();
                            // In multi-window mode the panel is left unchanged unless the input
                            // view exists and has focus; in that case the keyboard is requested
                            // before switching.
                            if (inputView == null || !inputView.isFocused()) {
                                return;
                            }
                            InputViewHost inputViewHost2 = panelSwitchLayout.inputViewHost;
                            (inputViewHost2 != null ? inputViewHost2 : null).getInputActionImpl().requestKeyboard(true);
                        }
                    }
                    // Reached with -1 whenever the current panelId fails isPanelState and the
                    // multi-window check above did not return early.
                    PanelSwitchLayout.checkoutPanel(panelSwitchLayout, -1);
                }
                return;
        }
    }
}
