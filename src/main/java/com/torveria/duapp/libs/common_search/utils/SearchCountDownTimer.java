/*
 * Countdown timer driven by a Handler that reposts message 520 to itself. Each message compares
 * stopTimeInFuture with SystemClock.elapsedRealtime and either finishes, waits out a final partial
 * interval, or ticks and reschedules. cancel and the handler lock on the same timer object, so a
 * cancel cannot interleave with a tick.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchCountDownTimer {
    public long millisInFuture;
    public boolean cancelled;
    public long countDownInterval;
    public long stopTimeInFuture;
    @Nullable
    public CountDownListener listener;
    @SuppressLint("HandlerLeak")
    @Nullable
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(@NotNull Message message) {
            SearchCountDownTimer searchCountDownTimer = SearchCountDownTimer.this;
            synchronized (searchCountDownTimer) {
                if (!searchCountDownTimer.cancelled) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long j = searchCountDownTimer.stopTimeInFuture - elapsedRealtime;
                    // At zero or less remaining, onFinish runs and nothing is reposted, ending the
                    // cycle.
                    if (j <= 0) {
                        CountDownListener countDownListener = searchCountDownTimer.listener;
                        if (countDownListener != null) {
                            countDownListener.onFinish();
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (j < searchCountDownTimer.countDownInterval) {
                        sendMessageDelayed(obtainMessage(520), j);
                    } else {
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        CountDownListener countDownListener2 = searchCountDownTimer.listener;
                        if (countDownListener2 != null) {
                            countDownListener2.onTick();
                        }
                        // Next delay is the interval minus the time the listener took; with a 1000
                        // ms interval and a 2300 ms onTick this starts at -1300 and the loop below
                        // raises it to 700.
                        long elapsedRealtime3 = (elapsedRealtime2 + searchCountDownTimer.countDownInterval) - SystemClock.elapsedRealtime();
                        // Skip ticks that were missed while the listener ran
                        while (elapsedRealtime3 < 0) {
                            elapsedRealtime3 += searchCountDownTimer.countDownInterval;
                        }
                        sendMessageDelayed(obtainMessage(520), elapsedRealtime3);
                    }
                }
            }
        }
    };

    /**
     * Removes queued messages and sets cancelled, so a message already being dispatched stops at
     * its first check.
     */
    public final synchronized void cancel() {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeMessages(520);
            handler2.removeCallbacksAndMessages(null);
            this.cancelled = true;
        }
    }
}
