/*
 * Meant to run as a thread body. It creates a Looper on the running thread and gives the wave view
 * an AnimationHandler bound to that Looper. It then blocks in Looper.loop, so the thread must not
 * already have a Looper.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import android.os.Looper;

public final class WaveLooperThread implements Runnable {
    public final DuVoiceWaveView waveView;

    public WaveLooperThread(DuVoiceWaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public final void run() {
        DuVoiceWaveView waveView = this.waveView;
        Looper.prepare();
        Looper looper = Looper.myLooper();
        if (looper != null) {
            waveView.setAnimHandler(waveView.new AnimationHandler(looper));
            Looper.loop();
        }
    }
}
