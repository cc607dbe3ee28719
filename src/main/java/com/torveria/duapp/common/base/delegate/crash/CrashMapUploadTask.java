/*
 * Turns a native crash map into upload parameters, adds runtime context, passes them to the upload
 * helper, deletes the dump file and releases the latch. Unlike the emergency task, it counts the
 * latch down directly at the end of run rather than through a send callback.
 */
package com.torveria.duapp.common.base.delegate.crash;

import android.content.Context;

import com.torveria.duapp.common.helper.apm.CrashReportHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Result;
import kotlin.ResultKt;
import app.memory.ProcessMemory;
import app.web.uc.WebEngineUtil;

public final class CrashMapUploadTask implements Runnable {
    public final Map params;
    public final Context context;
    public final CountDownLatch latch;

    public CrashMapUploadTask(Context context, HashMap params, CountDownLatch latch) {
        this.params = params;
        this.context = context;
        this.latch = latch;
    }

    @Override
    public final void run() {
        Map params = this.params;
        Map data = CrashReportWriter.CrashReportHelper.buildNativeCrashParams(params);
        data.putAll(CrashUploadHelper.getRandomConfigInfo());
        data.put("webEngineState", WebEngineUtil._engineStatus.name());
        data.put("newWebTest", String.valueOf(true));
        // vmsize is recorded only in a 32-bit process. If the read throws, the key is still
        // present with an empty string.
        if (!CrashUploadHelper.isRunning64Bit()) {
            String vmSize;
            try {
                vmSize = String.valueOf(ProcessMemory.readVmSizeMb());
            } catch (Throwable th) {
                vmSize = "";
            }
            data.put("vmsize", vmSize);
        }
        CrashUploadHelper.fillUploadParams(this.context, data);
        // The dump file is deleted only after fillUploadParams has returned.
        CrashReportHelper.deleteDumpFile(params);
        // This line runs only if every step above returns normally.
        this.latch.countDown();
    }
}
