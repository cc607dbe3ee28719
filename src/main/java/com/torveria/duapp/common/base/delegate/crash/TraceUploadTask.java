package com.torveria.duapp.common.base.delegate.crash;

import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import xcrash.TombstoneManager;
import xcrash.XCrash;

/**
 * Uploads the thread-trace dumps (.trace.xcrash) that earlier runs left in xCrash's log folder,
 * those of a crash within the retention window, and deletes every one it read.
 */
public final class TraceUploadTask implements Runnable {
    public final TombstoneFileManager manager;

    public TraceUploadTask(TombstoneFileManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        String logDir = XCrash.getLogDir();
        File[] traces = logDir == null ? null : new File(logDir).listFiles(
                (dir, name) -> name.endsWith(".trace.xcrash"));
        if (traces == null) {
            return;
        }
        TraceTombstoneFilter filter = new TraceTombstoneFilter(manager);
        for (File trace : traces) {
            Map<String, String> tombstone = TraceTombstoneParser.INSTANCE.invoke(trace);
            if (tombstone != null && filter.invoke(tombstone)) {
                Map<String, String> params = new HashMap<>(tombstone);
                params.put("moduleId", "xCrash");
                params.put("section", "app_trace_crash");
                // logSource "1" tags reports built from crash files on disk.
                params.put("logSource", "1");
                WidgetCollector.getInstance().report(params);
            }
            TombstoneManager.deleteTombstone(trace);
        }
    }
}
