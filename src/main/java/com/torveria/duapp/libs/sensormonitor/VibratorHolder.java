/*
 * Process-wide holder for the Vibrator, filled once by ShakeCheckTask under double-checked
 * locking.
 */
package com.torveria.duapp.libs.sensormonitor;

import android.os.Vibrator;

public final class VibratorHolder {
    public static volatile VibratorHolder instance;

    public Vibrator vibrator;
}
