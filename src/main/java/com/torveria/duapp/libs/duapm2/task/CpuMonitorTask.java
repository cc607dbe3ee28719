/*
 * Measures this process's CPU use as a percentage of the whole machine and reports it with a
 * foreground flag every sampleIntervalMs, 120000 ms unless configured. On API 26 and above it
 * parses one run of the top command; below that it reads /proc/stat and this process's stat file
 * twice, a second apart, and divides the process's tick growth by the system's. lastTotalCpu and
 * lastProcessCpu carry readings between reads, and warmUpCount decides which read closes the
 * files.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.HashMap;

import app.monitor.ActivityLifecycleTracker;
import app.report2.BiReporter;
import com.torveria.duapp.libs.duapm2.info.CpuInfo;
import logging.Logger2;

public final class CpuMonitorTask extends PeriodicApmTask<CpuInfo> {

    public int sampleIntervalMs;
    /**
     * Both stay null until the first read, which only stores a baseline and returns 0.
     */
    public Long lastTotalCpu;
    public Long lastProcessCpu;
    public RandomAccessFile statFile;
    public RandomAccessFile processStatFile;
    // 预热计数
    public int warmUpCount;

    @Override
    public final String getTaskName() {
        return "cpu";
    }

    @Override
    public final void onStart() {
        super.onStart();
        sampleIntervalMs = config.getSampleInterval(120000L);
    }

    @Override
    public final long getIntervalMs() {
        return sampleIntervalMs;
    }

    @Override
    public final void onTick() {
        Logger2.format("n", "current thread name is == %s", Thread.currentThread().getName());

        float cpuRate = 0;

        if (Build.VERSION.SDK_INT >= 26) {
            SystemClock.uptimeMillis();
            Process process = null;
            BufferedReader bufferedReader = null;
            try {
                process = Runtime.getRuntime().exec("top -n 1");
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Column of the CPU figure in top's header; it stays -1 until a header line is
                // seen, so rows before it are ignored.
                int cpuIndex = -1;
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    line = line.trim();
                    if (TextUtils.isEmpty(line)) {
                        continue;
                    }

                    int tempIndex = -1;
                    // Any line mentioning CPU counts as a header, and the first
                    // whitespace-separated token containing CPU sets the column, so the last such
                    // line before this process's row wins.
                    if (line.contains("CPU")) {
                        String[] titles = line.split("\\s+");
                        for (int i = 0; i < titles.length; i++) {
                            if (titles[i].contains("CPU")) {
                                tempIndex = i;
                                break;
                            }
                        }
                    }
                    if (tempIndex != -1) {
                        cpuIndex = tempIndex;
                        continue;
                    }
                    // Only the row whose first column equals this process's pid is parsed.
                    if (cpuIndex != -1 && line.split("\\s+")[0].equals(String.valueOf(android.os.Process.myPid()))) {
                        String[] param = line.split("\\s+");
                        if (param.length <= cpuIndex) {
                            continue;
                        }
                        String cpu = param[cpuIndex];
                        if (cpu.endsWith("%")) {
                            cpu = cpu.substring(0, cpu.lastIndexOf("%"));
                        }
                        // The percentage from top is divided by the core count, so 12.0 on 4 cores
                        // becomes 3.0.
                        cpuRate = Float.parseFloat(cpu) / Runtime.getRuntime().availableProcessors();
                        break;
                    }
                }
            } catch (Exception e) {
                Logger2.error("sample cpu rate failed", e);
                e.printStackTrace();
            } finally {
                // Reader and process are released on both paths; if no row matched, cpuRate stays
                // 0.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
            Logger2.tag("n").debug("cpu info is = " + cpuRate);
        } else {
            // The warm-up read opens the files and its delta is discarded, the count rises to 1,
            // then the second read rewinds, measures across the sleep, closes the files and the
            // count returns to 0.
            if (warmUpCount == 0) {
                //预热第一次
                readCpuRate();
                warmUpCount++;
            }
            try {
                // An interrupt is only printed, so the second read may then cover less than a
                // second.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            cpuRate = readCpuRate();
            warmUpCount--;
            Logger2.tag("n").debug("cpu info is =" + cpuRate);
        }

        CpuInfo cpuInfo = new CpuInfo();
        cpuInfo.cpuRate = -1f;
        cpuInfo.cpuRate = cpuRate;
        cpuInfo.foreground = ActivityLifecycleTracker.inBackground ? 0 : 1;
        reportEvent(cpuInfo);
    }

    public final float readCpuRate() {
        SystemClock.uptimeMillis();
        float rate = 0;
        try {
            // Files are reopened when null and otherwise rewound so readLine returns their current
            // contents.
            if (null == statFile || null == processStatFile) {
                statFile = new RandomAccessFile("/proc/stat", "r");
                processStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                statFile.seek(0L);
                processStatFile.seek(0L);
            }

            String cpuInfo = statFile.readLine();
            String procInfo = processStatFile.readLine();

            // The /proc/stat "cpu" label is followed by two spaces, so token 1 is empty and tokens
            // 2 to 8 are user, nice, system, idle, iowait, irq and softirq, all seven of which are
            // summed.
            String[] toks = cpuInfo.split(" ");
            String[] pids = procInfo.split(" ");

            long idle1 = Long.parseLong(toks[2]);
            long user1 = Long.parseLong(toks[3]);
            long nice1 = Long.parseLong(toks[4]);
            long sys1 = Long.parseLong(toks[5]);
            long idle2 = Long.parseLong(toks[6]);
            long idle3 = Long.parseLong(toks[7]);
            long idle4 = Long.parseLong(toks[8]);
            long totalCpu = user1 + nice1 + sys1 + idle1 + idle2 + idle3 + idle4;
            // Fields 14 and 15 of the process stat line, user and system time in clock ticks.
            long totalProcCpu = Long.parseLong(pids[13]) + Long.parseLong(pids[14]);
            if (null == lastTotalCpu && null == lastProcessCpu) {
                lastTotalCpu = totalCpu;
                lastProcessCpu = totalProcCpu;

                return 0;
            } else {
                long totalCpuTime = totalCpu - lastTotalCpu;
                long processCpu = totalProcCpu - lastProcessCpu;
                // Example: the process gained 20 ticks while the system gained 400, giving 100 *
                // 20 / 400 = 5.0; a zero system delta yields NaN or infinity rather than an
                // exception.
                float cpuRate = 100 * (processCpu * 1.0f / totalCpuTime);
                lastTotalCpu = totalCpu;
                lastProcessCpu = totalProcCpu;
                rate = cpuRate;
                return rate;
            }
        } catch (Exception e) {
            // The failure event is sent once, and the flag set after it keeps later failures to a
            // log line while it stays true.
            if (!BiReporter.enabled) {
                HashMap hashMap = new HashMap();
                hashMap.put("bi_id", "amp_cpu_result");
                hashMap.put("cpu_result", "false");
                BiReporter.send(hashMap);
                BiReporter.enabled = true;
            }
            Logger2.tag("n").warn("getCPUData fail: " + e.toString());
            rate = 0;
        } finally {
            // Only the read made while warmUpCount is positive, the second of a tick, closes and
            // clears the files; the warm-up read leaves them open for it to rewind.
            if (warmUpCount > 0) {
                try {
                    if (null != statFile) {
                        statFile.close();
                    }
                    if (null != processStatFile) {
                        processStatFile.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    statFile = null;
                    processStatFile = null;
                }
            }
        }
        return rate;
    }
}
