/*
 * Samples CPU usage on ApmThreads.sampleHandler, rescheduling itself 1000 ms after each run ends.
 * Each run reads total CPU time, per-cluster frequencies, process /proc stats and, if enabled,
 * main-thread and per-thread stats. It then diffs them against the previous run into a
 * CpuProfileData that is cached and handed to the reporter. start sets running and creates the
 * profiler the task needs; stop cancels the pending run and clears the baselines. The task and
 * both methods lock the sampler, so stop cannot interleave with a sample.
 */
package cpumonitor

import android.os.Process
import app.apm.ApmErrors
import app.apm.core.ApmThreads
import com.renralin.cpuprofiler.core.data.ProcStatSummary
import com.renralin.cpuprofiler.core.pseudo.CpuSystem
import com.renralin.cpuprofiler.core.pseudo.ProcPseudo
import com.renralin.cpuprofiler.core.pseudo.d_2
import com.renralin.observability.extension.cpu.CpuProfileData
import com.torveria.duapp.libs.duapm2.hot.model.ThreadInfo
import cpu.CpuProfileHolder
import java.io.File
import java.io.FileNotFoundException

class CpuSampler(options: CpuSampler.SamplerOptions, reporter: CpuProfileListener) {
    var running = false
    /**
     * Created in start before the first post, so the task's !! finds it whenever running is true.
     */
    var profiler: d_2? = null
    val reporter: CpuProfileListener
    val sampleMainThread:Boolean
    val sampleThreads:Boolean


    /**
     * Previous run's readings; a report needs both lastCpuTime > 0 and lastProcStat, so the first
     * run after start only seeds them.
     */
    var lastProcStat: ProcStatSummary? = null
    var lastCpuTime: Long = 0
    var lastMainThreadProcStat: ProcStatSummary? = null
    var lastThreadProcStats: List<ThreadInfo>? = null
    var lastSampleTime: Long = 0

    init {
        this.reporter = reporter
        sampleMainThread = options.sampleMainThread
        sampleThreads = options.sampleThreads
    }

    val sampleTask: Runnable = object : Runnable {
        fun sample():Exception? {
            try {
                //采样间隔
                val now = System.currentTimeMillis()

                // The first run has no predecessor, so 1000 is assumed; later runs use the
                // measured gap, e.g. 1012 when the task fired 12 ms late.
                var interval = 1000
                if (lastSampleTime > 0) {
                    interval = (now - lastSampleTime).toInt()
                }
                lastSampleTime = now

                //CPU 相关信息
                val cpuTime = CpuSystem.a()
                val cpuClusters = CpuSystem.a.value
                val maxFreq = CpuSystem.c.value.toLong()
                //当前频率
                var currentFreq: Long = 0
                // 核心cpu
                for (cpuCluster in cpuClusters) {
                    //读当前核心的频率
                    val content =
                        File(cpuCluster!!.h, "scaling_cur_freq").readText()
                    // Each cluster adds its scaling_cur_freq reading times cpuCluster.f.value,
                    // e.g. 1800000 × 4 plus 2400000 × 2 gives 12000000.
                    currentFreq += (content.trim().toLong() *
                            cpuCluster.f.value).toLong()
                }
                // Float ratio of summed frequency to maxFreq; with the total above and maxFreq
                // 16800000 it is about 0.71, and a maxFreq of 0 yields Infinity or NaN instead of
                // throwing.
                val cpuRate = currentFreq.toFloat() / maxFreq
                //采样
                val power = profiler!!.a(interval, cpuRate)

                val currentProcStat =
                    ProcPseudo.g.a().also { it.a = now }
                //主线程
                val logThreadStat:ProcStatSummary? =  if (sampleMainThread)ProcPseudo.h.value.a()  else null
                //子线程列表
                var currentThreadStats: List<ThreadInfo>? = null
                if (sampleThreads) {
                    currentThreadStats =
                        ThreadInfo.parseThreadsInfo(Process.myPid())
                    if (currentThreadStats.isNotEmpty()) {
                        for (threadInfo in currentThreadStats) {
                            // Swallowing this keeps one missing thread file from escaping to the
                            // outer catch, which would skip the report and the baseline update.
                            try {
                                threadInfo.loadProcStat()
                            } catch (e: FileNotFoundException) {
                            }
                            //thread 可能退出
                            //此处可以不处理
                        }
                    }
                }

                val lastStat = lastProcStat
                val lastCpu = lastCpuTime
                if (lastCpu > 0 && lastStat != null) {
                    val profileData =
                        CpuProfileData(
                            now,
                            currentProcStat.d,
                            1000,
                            interval,
                            cpuTime - lastCpu,
                            power,
                            maxFreq,
                            currentFreq
                        )
                    profileData.setProcStat(lastStat, currentProcStat)
                    val lastMainThreadProcStat = lastMainThreadProcStat
                    if (sampleMainThread) {
                        // Both snapshots must exist; if either is null the main-thread part is
                        // simply omitted.
                        if (logThreadStat != null && lastMainThreadProcStat != null) {
                            profileData.setMainThreadProcStat(lastMainThreadProcStat, logThreadStat)
                        }
                    }
                    val lastThreadProcStats = lastThreadProcStats
                    if (sampleThreads) {
                        if (currentThreadStats != null && lastThreadProcStats != null) {
                            profileData.setThreadProcStats(
                                lastThreadProcStats,
                                currentThreadStats
                            )
                        }
                    }
                    // Cache or reporter failures are reported with the data attached but do not
                    // stop the baseline swap below.
                    try {
                        CpuProfileHolder.cache.put(profileData.startWallTime, profileData)
                        reporter.onProfileReady(profileData)
                    } catch (e: Exception) {
                        ApmErrors.report(
                            "CPUMonitor",
                            "sample_work_error,\n data is \n" + profileData,
                            e
                        )
                    }
                }


                //交换状态
                lastCpuTime = cpuTime
                // Baselines are replaced only when the whole run succeeded; an earlier exception
                // returns before here, leaving the older baseline for the next diff.
                lastProcStat = currentProcStat
                lastMainThreadProcStat = logThreadStat
                lastThreadProcStats = currentThreadStats
            }catch (e: Exception){
                return e
            }
            return null
        }

        override fun run() {
            synchronized(this@CpuSampler) {
                if (!running) return
                val errorNullable  = sample()
                errorNullable?.let {
                    ApmErrors.report("CPUMonitor", "sample_work_error", it)
                }

                // reschedule next
                if(running){
                    // Removing first keeps at most one pending copy of the task on the handler.
                    ApmThreads.sampleHandler.removeCallbacks(this)
                    ApmThreads.sampleHandler.postDelayed(this, 1000)
                }
            }
        }
    }


    @Synchronized
    fun start() {
        if (running) return
        running = true
        profiler = d_2()
        // A zero delay runs the first sample as soon as the handler's thread is free; that run
        // only seeds the baselines.
        ApmThreads.sampleHandler.postDelayed(sampleTask, 0)
    }

    @Synchronized
    fun stop() {
        if (!running) return
        running = false

        ApmThreads.sampleHandler.removeCallbacks(sampleTask)

        lastProcStat = null
        lastCpuTime = 0
        lastMainThreadProcStat = null
    }

    /**
     * Mutable flags copied once by the constructor; changing them later has no effect on an
     * existing sampler.
     */
    class SamplerOptions() {
        var sampleMainThread = false
        var sampleThreads = false
    }
}
