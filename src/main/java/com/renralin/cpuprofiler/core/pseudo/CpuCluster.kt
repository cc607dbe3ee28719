package com.renralin.cpuprofiler.core.pseudo

import java.io.File

/**
 * The cores that share one cpufreq policy directory: their pseudo files, the policy's top
 * frequency and its time_in_state file.
 */
class CpuCluster(val policyDir: File) {
    val cpuPseudos: List<CpuPseudo> by lazy {
        relatedCpus().map { CpuPseudo(it) }
    }

    val coreCount: Lazy<Int> = lazy { cpuPseudos.size }

    val maxFreq: Lazy<Int> = lazy {
        File(policyDir, "cpuinfo_max_freq").readText().trim().toInt()
    }

    val timeInStateFile: Lazy<File> = lazy { File(policyDir, "stats/time_in_state") }

    /** related_cpus holds indexes and ranges, e.g. "0-3" or "4 5 6 7". */
    private fun relatedCpus(): List<Int> {
        val text = File(policyDir, "related_cpus").readText().trim()
        val cpus = mutableListOf<Int>()
        for (part in text.split(Regex("[\\s,]+"))) {
            if (part.isEmpty()) continue
            val range = part.split('-')
            if (range.size == 2) {
                cpus.addAll(range[0].toInt()..range[1].toInt())
            } else {
                cpus.add(part.toInt())
            }
        }
        return cpus
    }
}
