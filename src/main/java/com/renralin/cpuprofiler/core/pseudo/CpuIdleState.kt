/*
 * Points at one cpuidle state of one core: the name is read once and cached untrimmed, while time
 * and usage stay file handles for re-reading live counters.
 */
package com.renralin.cpuprofiler.core.pseudo

import java.io.File

class CpuIdleState(cpuIndex: Int, val stateIndex: Int) {
    private val stateDir = "/sys/devices/system/cpu/cpu${cpuIndex}/cpuidle/state${stateIndex}"

    val name by lazy {
        File(stateDir, "name").readText()
    }

    val timeFile by lazy {
        File(stateDir, "time")
    }
    val usageFile by lazy {
        File(stateDir, "usage")
    }
}
