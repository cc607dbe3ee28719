/*
 * Builds, for one CPU index, File handles to that core's cpufreq sysfs entries, each created
 * lazily on first access; nothing is read or checked for existence here.
 */
package com.renralin.cpuprofiler.core.pseudo

import java.io.File

class CpuFreq(cpuIndex: Int) {
    private val cpuDir: File = File("/sys/devices/system/cpu/cpu${cpuIndex}/cpufreq")

    val scalingMaxFreqFile by lazy {
        File(cpuDir, "scaling_max_freq")
    }
    val scalingMinFreqFile by lazy {
        File(cpuDir, "scaling_min_freq")
    }

    val scalingCurFreqFile by lazy {
        File(cpuDir, "scaling_cur_freq")
    }

    val curFreqFile by lazy {
        File(cpuDir, "cpuinfo_cur_freq")
    }

    val maxFreqFile by lazy {
        File(cpuDir, "cpuinfo_max_freq")
    }

    val minFreqFile by lazy {
        File(cpuDir, "cpuinfo_min_freq")
    }
}
