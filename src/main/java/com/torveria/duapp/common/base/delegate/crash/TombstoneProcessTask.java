/*
 * Scans crash tombstone files with the java, native and anr suffixes and reports each one by crash
 * type. A one-time pass first deletes the dumps picked out by the old parser and filter, with an
 * MMKV flag recording that it ran. Every run then parses all files, keeps those passing the
 * manager-based filter, routes java and native to the crash upload and anr to the APM report, and
 * deletes each handled dump.
 */
package com.torveria.duapp.common.base.delegate.crash;

import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.helper.apm.TombstoneFile;
import com.torveria.duapp.common.helper.apm.CrashReportHelper;
import com.torveria.duapp.common.utils.MmkvUtils;

import java.util.Iterator;
import java.util.Map;

import anr.AnrPerfConfig;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.SequencesKt;

public final class TombstoneProcessTask implements Runnable {
    public final TombstoneFileManager manager;

    public TombstoneProcessTask(TombstoneFileManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        TombstoneFileManager manager = this.manager;
        // 旧的 tombstone 文件只清理一次
        if (!(Boolean) MmkvUtils.get(Boolean.FALSE, "hasHandleOldTombstone", "newCrash")) {
            // The sequence is lazy, so files are parsed and filtered only as the iterator
            // advances. Files the parser cannot turn into a map are dropped.
            for (Iterator iterator = SequencesKt.filter(SequencesKt.mapNotNull(ArraysKt.asSequence(xcrash.k_2.b(new String[]{".java.xcrash",
                    ".native.xcrash", ".anr.xcrash"})), OldTombstoneParser.INSTANCE),
                    new OldTombstoneFilter(manager)).iterator(); iterator.hasNext(); ) {
                Map tombstone = (Map) iterator.next();
                CrashReportHelper.deleteDumpFile(tombstone);
            }
            // The flag is set only after the loop finishes. If the loop throws, the cleanup pass
            // runs again on the next launch.
            MmkvUtils.put(Boolean.TRUE, "hasHandleOldTombstone", "newCrash");
        }
        // This pass runs on every launch, including the one that just did the cleanup.
        for (Iterator iterator = SequencesKt.filter(SequencesKt.mapNotNull(ArraysKt.asSequence(xcrash.k_2.b(new String[]{".java.xcrash",
                ".native.xcrash", ".anr.xcrash"})), AllTombstoneParser.INSTANCE),
                new AllTombstoneFilter(manager)).iterator(); iterator.hasNext(); ) {
            Map tombstone = (Map) iterator.next();
            String crashType = (String) tombstone.get("Crash type");
            // A tombstone without a crash type is not reported, but its dump is still deleted
            // below.
            if (crashType != null) {
                switch (crashType) {
                    case "java": {
                        Map params = CrashReportWriter.CrashReportHelper.buildJavaCrashParams(tombstone);
                        params.put("logSource", "1");
                        params.put("tag_useXdl", "0");
                        // Adds tag_anrDumpPerf: "1" when ANR perf dumping is enabled, "0"
                        // otherwise.
                        params.put("tag_anrDumpPerf", AnrPerfConfig.enabled ? "1" : "0");
                        CrashUploadHelper.uploadCrash(params);
                        break;
                    }
                    // ANR files go to the APM report, not to the crash upload.
                    case "anr":
                        ApmHelper.fillImmediateParams(TombstoneFile.TombstoneFileFactory.buildReportMap("1", "anr", MapsKt.toMutableMap(tombstone)));
                        break;
                    case "native": {
                        Map params = CrashReportWriter.CrashReportHelper.buildNativeCrashParams(tombstone);
                        params.put("logSource", "1");
                        CrashUploadHelper.uploadCrash(params);
                        break;
                    }
                    // Unknown crash types are not reported, but their dumps are still deleted.
                    default:
                        break;
                }
            }
            // Deletion follows reporting for every filtered tombstone, whatever its type, so each
            // dump is handled at most once.
            CrashReportHelper.deleteDumpFile(tombstone);
        }
    }
}
