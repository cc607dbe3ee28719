package com.torveria.duapp.libs.sensormonitor;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;

import java.util.TimerTask;

import kotlin.jvm.internal.Reflection;

/**
 * Timer tick for a shake check. The work is posted to the monitor's handler, so the counters
 * change on that handler's thread rather than the timer's.
 */
public final class ShakeCheckTask extends TimerTask {
    public final ShakeMonitor monitor;

    public ShakeCheckTask(ShakeMonitor shakeMonitor) {
        this.monitor = shakeMonitor;
    }

    @Override
    public final void run() {
        ShakeMonitor shakeMonitor = this.monitor;
        shakeMonitor.getHandler().post(() -> {
            // Each tick covers 500 ms; a tick with both an all-axes hit and a rotation counts as one shake.
            long elapsed = shakeMonitor.lastTime += 500L;
            // The result passed to resetDetection (true: a delayed reset). It stays true only when
            // enough shakes were counted and the last sample is still over the threshold.
            boolean z = true;
            // Both flags and the baseline orientation are cleared every tick, so a hit never carries
            // over into the next tick.
            if (shakeMonitor.axesHit && shakeMonitor.rotated) {
                shakeMonitor.hitCount++;
            }
            shakeMonitor.axesHit = false;
            shakeMonitor.rotated = false;
            shakeMonitor.baseOrientation = null;
            // The window ends on the first tick that reaches minShakeTime. With 2000 that is the
            // fourth tick, at 500, 1000, 1500 and 2000.
            if (elapsed >= shakeMonitor.minShakeTime) {
                // Shaking that has stopped by the window's end still resets the counters and reports false.
                if (shakeMonitor.hitCount < shakeMonitor.minHitCount || (!shakeMonitor.overThreshold)) {
                    z = false;
                } else {
                    ShakeMonitor.OnShakeListener f = shakeMonitor.shakeListener;
                    if (f != null) {
                        f.onShake();
                    }
                    Context applicationContext = shakeMonitor.context.getApplicationContext();
                    VibratorHolder holder = VibratorHolder.instance;
                    // Double-checked lazy creation of the shared holder. The volatile instance
                    // field makes the second read safe.
                    if (holder == null) {
                        synchronized (Reflection.getOrCreateKotlinClass(VibratorHolder.class)) {
                            holder = VibratorHolder.instance;
                            if (holder == null) {
                                holder = new VibratorHolder();
                                Object systemService;
                                Context appContext;
                                if (applicationContext != null
                                        && (appContext = applicationContext.getApplicationContext()) != null) {
                                    systemService = appContext.getSystemService("vibrator");
                                } else {
                                    // Without a context the holder is still published with a null
                                    // vibrator. Later ticks then see a non-null holder and skip
                                    // vibrating.
                                    systemService = null;
                                }
                                holder.vibrator = (Vibrator) systemService;
                                VibratorHolder.instance = holder;
                            }
                        }
                    }
                    // Failures from vibrate are swallowed, so the reset below always runs.
                    try {
                        Vibrator vibrator = holder.vibrator;
                        if (vibrator != null) {
                            if (!vibrator.hasVibrator()) {
                                vibrator = null;
                            }
                            if (vibrator != null) {
                                // VibrationEffect exists only from API 26. Older devices use the
                                // duration overload, and both paths give 50 ms.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    vibrator.vibrate(VibrationUtil.oneShotEffect());
                                } else {
                                    vibrator.vibrate(50L);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The counters reset whether or not the shake fired, which starts a fresh window.
                shakeMonitor.hitCount = 0;
                shakeMonitor.lastTime = 0;
                shakeMonitor.resetDetection(z);
            }
        });
    }
}
