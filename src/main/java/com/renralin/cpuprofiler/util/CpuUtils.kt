package com.renralin.cpuprofiler.util

import android.system.Os
import android.system.OsConstants
import com.renralin.cpuprofiler.core.pseudo.CpuCluster
import java.io.File

object CpuUtils {
    private const val CPUFREQ_DIR = "/sys/devices/system/cpu/cpufreq"

    /** The clusters of cores that share a frequency policy, one per policyN directory. */
    val cpuClusters: Lazy<List<CpuCluster>> = lazy {
        File(CPUFREQ_DIR).listFiles { file -> file.name.startsWith("policy") }
            ?.sortedBy { it.name.removePrefix("policy").toIntOrNull() ?: 0 }
            ?.map { CpuCluster(it) }
            ?: emptyList()
    }

    /** Kernel clock ticks in 10 ms (the tick rate divided by 100). */
    val mHzPer10ms: Lazy<Int> = lazy {
        (Os.sysconf(OsConstants._SC_CLK_TCK) / 100).toInt().coerceAtLeast(1)
    }

    /** Milliseconds a kernel clock tick lasts. */
    val mWPerTick: Lazy<Int> = lazy {
        (1000 / Os.sysconf(OsConstants._SC_CLK_TCK).coerceAtLeast(1)).toInt()
    }
}
