/*
 * Gathers system-wide CPU figures from the clusters CpuUtils provides: a sorted list of every
 * core, an aggregate max frequency and a power figure. totalPower reads each cluster's
 * time_in_state table, scales each frequency's time by the cluster's core count and then by 10,
 * and sums across clusters. A cluster whose file is missing, unopenable or malformed contributes
 * the EMPTY snapshot instead.
 */
package com.renralin.cpuprofiler.core.pseudo

import com.renralin.cpuprofiler.core.data.CpuTimeSnapshot
import com.renralin.cpuprofiler.util.CpuUtils
import com.renralin.cpuprofiler.util.IoUtils
import com.renralin.cpuprofiler.util.TextUtils2
import java.io.BufferedReader

object CpuSystem {

    /**
     * CPU 簇列表
     */
    private val cpuClusters by lazy {
        CpuUtils.cpuClusters.value
    }
    val cpuPseudos: List<CpuPseudo> by lazy {
        val cpuPaths = mutableListOf<CpuPseudo>()
        cpuClusters.forEach {
                cpuPaths.addAll(it.cpuPseudos)
        }
        cpuPaths.sortWith(CpuPseudoComparator)
        cpuPaths
    }


    /**
     * Sum of max frequency times core count, e.g. clusters 1800000×4 and 2400000×4 give 16800000.
     */
    private val maxFrequency by lazy {
        var total = 0L;
        cpuClusters.forEach {
            total += it.maxFreq.value.toLong() * it.coreCount.value
        }
        total
    }

    /**
     * Unlike the lazy fields, both values are read as soon as the object is first initialized.
     */
    private val mHzPer10ms =
        (CpuUtils.mHzPer10ms.value.toLong()).toLong()

    private val mWPerTick =
        (CpuUtils.mWPerTick.value.toLong()).toLong()

    fun totalPower(): Long {
        var total = 0L
        for (cluster in cpuClusters) {
            val timeInstateFile = cluster.timeInStateFile.value
            val cpuCount = cluster.cpuPseudos.size
            var timeInstateSnapshot: CpuTimeSnapshot ;
            if(!timeInstateFile.exists()){
                timeInstateSnapshot =  CpuTimeSnapshot.EMPTY
            }else{
                var bufferReader : BufferedReader? = null
                timeInstateSnapshot = try {
                    bufferReader = IoUtils.openReader(timeInstateFile)
                    if(bufferReader == null){
                        CpuTimeSnapshot.EMPTY
                    }else{
                        var line:String?=null
                        val cpuTimeInState = CpuTimeSnapshot()
                        do {
                            line =  bufferReader.readLine()
                            // Reading stops at end of file or at the first empty line; lines with
                            // fewer than two fields are skipped.
                            if(line == null  || line.isEmpty()){
                                break
                            }
                            val segments = TextUtils2.splitBySpace(line)
                            if(segments.size < 2 ){
                                continue
                            }
                            val mHz = segments[0].toLong();
                            // The line "1800000 500" in a 4-core cluster stores 500×4 = 2000 under
                            // key 1800000; a later line with the same frequency overwrites it.
                            val timeInMHz = segments[1].toLong() * cpuCount
                            cpuTimeInState.timeInState[mHz] = timeInMHz
                        }while (true)
                        cpuTimeInState
                    }
                }catch (t: java.lang.Exception){
                    CpuTimeSnapshot.EMPTY
                }finally {
                   IoUtils.closeQuietly(bufferReader)
                }
            }
            var powerInClust = 0L
            for (time in timeInstateSnapshot.timeInState.values) {
                // Only the times are summed and the frequency keys carry no weight, so 2000 adds
                // 20000.
                powerInClust += time * 10L
            }
            total += powerInClust
        }
        return total
    }
}
