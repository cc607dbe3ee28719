/*
 * When the capture button's animation finishes, this listener starts a fresh countdown on the
 * button and records the moment recording began. It cancels any timer already held in the button's
 * timer field before replacing it, so the old countdown does not keep ticking alongside the new
 * one.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public final class CaptureButtonAnimationEndListener extends AnimatorListenerAdapter {
    public final Mall3dArCaptureButton captureButton;

    public CaptureButtonAnimationEndListener(Mall3dArCaptureButton mall3dArCaptureButton) {
        this.captureButton = mall3dArCaptureButton;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        Mall3dArCaptureButton mall3dArCaptureButton = this.captureButton;
        // The timer field may still be null if no countdown has been started yet, hence the null
        // check before cancelling.
        CountDownTimer timer = mall3dArCaptureButton.timer;
        if (timer != null) {
            timer.cancel();
        }
        // The new timer runs for maxRecordDuration and ticks every 100 ms.
        Mall3dArCaptureButton.CaptureTimer captureTimer = new Mall3dArCaptureButton.CaptureTimer(mall3dArCaptureButton, mall3dArCaptureButton.maxRecordDuration, 100L);
        captureTimer.start();
        mall3dArCaptureButton.timer = captureTimer;
        // elapsedRealtime counts from boot and is not moved by wall-clock changes, so later
        // differences against lastPressTime stay correct.
        mall3dArCaptureButton.lastPressTime = SystemClock.elapsedRealtime();
    }
}
