/*
 * Builds a 50 ms one-shot vibration at the default amplitude (-1); VibrationEffect needs API 26.
 */
package com.torveria.duapp.libs.sensormonitor;

import android.os.VibrationEffect;

public final class VibrationUtil {

    public static VibrationEffect oneShotEffect() {
        VibrationEffect eff = VibrationEffect.createOneShot(50L, -1);
        return eff;
    }
}
