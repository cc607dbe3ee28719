/*
 * Runs a countdown on a dialog's confirm button and updates its label every second to the text
 * plus the remaining seconds in full-width parentheses. When the countdown finishes it restores
 * the plain text, enables the button and sets the text colour to white.
 */
package com.torveria.duapp.libs.seller_common.dialog;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * @Description : 倒计时按钮
 */
public final class CountdownButtonTimer extends CountDownTimer {
    public final CommonDialogFragment fragment;
    public final String text;

    public CountdownButtonTimer(CommonDialogFragment fragment, String text, long j) {
        super(j, 1000L);
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onFinish() {
        CommonDialogFragment commonDialogFragment = fragment;
        commonDialogFragment.binding.btnConfirm.setText(text);
        commonDialogFragment.binding.btnConfirm.setEnabled(true);
        commonDialogFragment.binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public final void onTick(long j) {
        StringBuilder ba = new StringBuilder();
        // Seconds are truncated, so with 2999 ms left the label reads text（2s）.
        ba.append(text).append("（").append((int) (j / 1000)).append("s）");
        fragment.binding.btnConfirm.setText(ba.toString());
    }
}
