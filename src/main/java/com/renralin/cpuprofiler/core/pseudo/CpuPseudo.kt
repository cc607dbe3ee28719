/*
 * Describes one core by its sysfs directory, lazily discovering its cpuidle states and summing
 * their idle times on demand.
 */
package com.renralin.cpuprofiler.core.pseudo

import java.io.File

class CpuPseudo(val cpuIndex: Int) {
    val cpuDir: String = "/sys/devices/system/cpu/cpu${cpuIndex}/"

    private val cpuIdleStates: List<CpuIdleState> by lazy {
        val list = mutableListOf<CpuIdleState>()
        File("${cpuDir}/cpuidle").listFiles(CpuIdleStateFilter)!!.forEach {
            // Each entry name loses "state" and the rest becomes the index, e.g. state2 gives 2; a
            // missing directory makes listFiles return null, so !! throws.
            list.add(CpuIdleState(cpuIndex, it.name.replace("state", "").toInt()))
        }
        if (list.size > 1) {
            list.sortWith(CpuIdleStateComparator())
        }
        list
    }

    private val timeInStateFile by lazy {
        File("${cpuDir}cpufreq/stats/time_in_state")
    }

    private val cpuCapacity by lazy {
        File(cpuDir, "cpu_capacity").readText().trim().toLong();
    }


    private val cpuFreq = CpuFreq(cpuIndex)

    /**
     * Re-reads every state's time file on each call, e.g. 100 + 250 gives 350.
     */
    fun totalIdleTime():Long{
        var total: Long = 0L;
        cpuIdleStates.forEach {
            total += it.timeFile.readText().trim().toLong()
        }
        return total;
    }
}
