/*
 * Lists the threads of a process from the numeric entries of its /proc task directory, then fills
 * in each thread's name and CPU time from that thread's stat data read through ProcPseudo.
 * parseThreadsInfo sets only pid and tid, so loadProcStat must be called on each entry before name
 * and cpuUseTime hold data. Listing and parse failures go to ApmErrors.reportWithTag instead of
 * being thrown.
 */
package com.torveria.duapp.libs.duapm2.hot.model;

import app.apm.ApmErrors;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.renralin.cpuprofiler.core.data.ProcStatSummary;
import com.renralin.cpuprofiler.core.pseudo.ProcPseudo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class ThreadInfo {

    public int pid;

    public int tid;

    public String name;

    public long cpuUseTime;

    private static ThreadInfo of(int pid, int tid) {
        ThreadInfo threadInfo = new ThreadInfo();
        threadInfo.pid = pid;
        threadInfo.tid = tid;
        return threadInfo;
    }

    /**
     * For a task directory holding 123 and 130 under pid 123, the result has two entries with tids
     * 123 and 130. A non-numeric name is reported and skipped, and a missing or unreadable
     * directory gives an empty, immutable list.
     */
    public static List<ThreadInfo> parseThreadsInfo(int pid) {
        String process = "/proc/" + pid + "/task/";
        File procFile = new File(process);
        try {
            if (procFile.isDirectory()) {
                File[] children = procFile.listFiles();
                if (children != null) {
                    List<ThreadInfo> infoList = new ArrayList<>(children.length);
                    for (File child : children) {
                        if (child.isDirectory()) {
                            try {
                                int tid = Integer.parseInt(child.getName());
                                ThreadInfo threadInfo = ThreadInfo.of(pid, tid);
                                infoList.add(threadInfo);
                            } catch (Exception e) {
                                ApmErrors.reportWithTag("ThreadInfo", "parse thread error: " + child.getName(), e);
                            }
                        }
                    }
                    return infoList;
                }
            }
        } catch (Exception e) {
            ApmErrors.reportWithTag("ThreadInfo", "list thread dir error", e);
        }
        return Collections.emptyList();
    }

    public void loadProcStat() throws IOException {
        long tid = this.tid;
        // The path is built from the calling process's pid, not from this.pid.
        String path = "/proc/" + android.os.Process.myPid() + "/task/" + tid;
        ProcPseudo procStat = new ProcPseudo(path);
        ProcStatSummary data = procStat.a();
        this.name = data.c;
        this.cpuUseTime = data.a();
    }


    @NonNull
    @Override
    public String toString() {
        return "thread:" + name + "(" + tid + ") " + cpuUseTime;
    }
}
