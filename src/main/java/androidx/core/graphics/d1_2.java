package androidx.core.graphics;

import android.os.VibrationEffect;

public final class d1_2 {
    /** A one-shot waveform of the pattern (no repeat). */
    public static VibrationEffect c(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, -1);
    }
}
