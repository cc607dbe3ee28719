/*
 * Callback that receives a non-null CpuProfileData when a profile is ready.
 */
package cpumonitor;

import com.renralin.observability.extension.cpu.CpuProfileData;

import org.jetbrains.annotations.NotNull;

public interface CpuProfileListener {
    void onProfileReady(@NotNull CpuProfileData cpuProfileData);
}
