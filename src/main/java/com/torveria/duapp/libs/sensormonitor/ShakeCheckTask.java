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
        ((Handler) shakeMonitor.handlerLazy.getValue()).post(() -> {
            // Each tick covers 500 ms; a full swing pair counts as one shake.
            long elapsed = shakeMonitor.elapsedTime += 500L;
            // The result passed to onCheckFinished. It stays true only when enough shakes were
            // counted and shaking is enabled.
            boolean z = true;
            // A swing and a reverse swing within the same tick count as one shake. Both flags and
            // lastSample are cleared every tick, so a swing never carries over into the next tick.
            if (shakeMonitor.swingDetected && shakeMonitor.reverseSwingDetected) {
                shakeMonitor.shakeCount++;
            }
            shakeMonitor.swingDetected = false;
            shakeMonitor.reverseSwingDetected = false;
            shakeMonitor.lastSample = null;
            // The window ends on the first tick that reaches checkDuration. With 2000 that is the
            // fourth tick, at 500, 1000, 1500 and 2000.
            if (elapsed >= shakeMonitor.checkDuration) {
                // A disabled monitor still resets its counters and reports false.
                if (shakeMonitor.shakeCount < shakeMonitor.minShakeCount || (!shakeMonitor.shakeEnabled)) {
                    z = false;
                } else {
                    ShakeMonitor.OnShakeListener f = shakeMonitor.onShakeListener;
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
                shakeMonitor.shakeCount = 0;
                shakeMonitor.elapsedTime = 0;
                shakeMonitor.onCheckFinished(z);
            }
        });
    }
}
