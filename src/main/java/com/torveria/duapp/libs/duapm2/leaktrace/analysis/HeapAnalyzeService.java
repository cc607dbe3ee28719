package com.torveria.duapp.libs.duapm2.leaktrace.analysis;

import android.app.Application;

import com.torveria.duapp.libs.duapm2.leaktrace.common.KHeapFile;

import org.json.JSONObject;

import java.io.File;

import app.vallavex.DumpTask;
import app.vallavex.DumpTaskHolder;

/**
 * Analyses the heap dump that the leak task wrote (KHeapFile's hprof) and answers through the
 * holder's task. No heap analyser library is built into this app, so a dump cannot be turned into a
 * leak trace here: every request ends in onAnalysisFailure (code 1: no dump file, code 2: no
 * analyser), after which the leak task drops the dump and reports nothing.
 */
public final class HeapAnalyzeService {
    public static final int FAILURE_NO_HPROF = 1;
    public static final int FAILURE_NO_ANALYZER = 2;

    private HeapAnalyzeService() {
    }

    public static void startAnalysis(Application app, JSONObject params, boolean isZygoteEnable, DumpTaskHolder holder) {
        DumpTask task = holder.config;
        KHeapFile.Hprof hprof = KHeapFile.getKHeapFile().hprof;
        if (hprof == null || !new File(hprof.path).exists()) {
            task.onAnalysisFailure(FAILURE_NO_HPROF, "no heap dump to analyse");
            return;
        }
        task.onProgress("analysing " + hprof.path);
        task.onAnalysisFailure(FAILURE_NO_ANALYZER, "no heap analyser in this build");
    }
}
