/*
 * Runnable that samples the process's thread count, open file descriptor count and VM size. When
 * any of them exceeds its threshold, it reports the three values once through BM. It then sets the
 * shared ResourceMonitorTask.leakReported flag and cancels ResourceMonitorTask.checkFuture, so
 * later runs return at once.
 */
package app.monitor2;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duhook.ProcessStats;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Future;

public final class ResourceLeakChecker implements Runnable {
    public final long threadThreshold;
    public final long fdThreshold;
    public final long memoryThreshold;

    public ResourceLeakChecker(long threadThreshold, long fdThreshold, long vssThreshold) {
        this.threadThreshold = threadThreshold;
        this.fdThreshold = fdThreshold;
        this.memoryThreshold = vssThreshold;
    }

    @Override
    public void run() {
        if (ResourceMonitorTask.leakReported) return;

        final int threadCount = ProcessStats.countThreads();
        File procFd = new File("/proc/" + android.os.Process.myPid() + "/fd");
        File[] files = procFd.listFiles();
        // Each entry under /proc/<pid>/fd is one open descriptor. An unreadable directory makes
        // listFiles return null, which counts as 0.
        final int fdCount = files != null ? files.length : 0;
        final long vmSize = ProcessStats.getVmSize();
        // The checks are strict, so with a thread threshold of 500, 500 threads pass and 501
        // trigger the report.
        if (threadCount > threadThreshold || fdCount > fdThreshold || vmSize > memoryThreshold) {
            // 触发一次性上报
            ResourceMonitorTask.leakReported = true;
            // Long1, Long2 and Long3 carry the thread count, fd count and VM size as strings.
            HashMap<String, String> map = new HashMap<>();
            map.put("Long1", threadCount + "");
            map.put("Long2", fdCount + "");
            map.put("Long3", vmSize + "");
            BM.app().report("opt32_resources_leak", map);
            Future checkFuture = ResourceMonitorTask.checkFuture;
            if (checkFuture != null) {
                // cancel(false) lets a check already running finish. Clearing the field stops a
                // second cancel.
                checkFuture.cancel(false);
                ResourceMonitorTask.checkFuture = null;
            }
        }
    }
}
