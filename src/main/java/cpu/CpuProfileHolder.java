/*
 * A static TimedBuffer of CpuProfileData, built once at class load with fixed arguments and shared
 * by all users.
 */
package cpu;

import com.renralin.observability.extension.cpu.CpuProfileData;

import org.jetbrains.annotations.NotNull;

import timing.window.TimedBuffer;

public final class CpuProfileHolder {
    @NotNull
    public static final TimedBuffer<CpuProfileData> cache;

    static {
        cache = new TimedBuffer<>(60, 120000L, 0);
    }
}
