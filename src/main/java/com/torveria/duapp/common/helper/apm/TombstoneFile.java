/*
 * Builds APM report maps from crash monitor data and wraps a tombstone file opened for writing.
 * buildReportMap starts from the module id and log source, adds crash fields and the filtered raw
 * map as JSON, copies a fixed set of trimmed fields, then unpacks two JSON blocks into flat keys.
 * open returns null when the file cannot be opened or positioned, and close ignores errors.
 */
package com.torveria.duapp.common.helper.apm;

import android.text.TextUtils;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class TombstoneFile {
    @NotNull
    public final RandomAccessFile file;

    public static final class TombstoneFileFactory {
        @JvmStatic
        @Nullable
        public static TombstoneFile open(@NotNull String str) {
            // A file that cannot be opened or positioned gives null.
            try {
                // "rws" opens the file for reading and writing, creating it if absent, and writes
                // content and metadata to storage synchronously; the pointer then moves to the
                // offset countTrailingNonZeroLength returns.
                RandomAccessFile randomAccessFile = new RandomAccessFile(str, "rws");
                randomAccessFile.seek(CrashReportHelper.countTrailingNonZeroLength(randomAccessFile));
                return new TombstoneFile(randomAccessFile);
            } catch (Throwable th) {
                return null;
            }
        }

        public static Map buildReportMap(String str, String str2, Map map) {
            Map mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("moduleId", str2), TuplesKt.to("logSource", str));
            CrashReportHelper.fillCrashFields(map, mutableMapOf);
            mutableMapOf.put("tombstone", CrashReportHelper.toFilteredJson(map));
            // Only these keys are copied, and only when present; each value is trimmed, e.g. "
            // main " becomes "main", and absent keys are skipped instead of being written as null.
            Iterable keys = SetsKt.setOf(new String[]{"raster", "isDebuggerConnected", "isForeground", "stack", "timeScaleDateTime", "timeScaleBootTime", "compressedFlameGraph", "stackSampleInterval", "stackTimes", "startSampleTime", "startReason", "startType", "startIntentAction", "AnrMonitorName"});
            ArrayList arrayList = new ArrayList();
            for (String str3 : (Iterable<String>) keys) {
                String str4 = (String) map.get(str3);
                Pair pair;
                if (str4 != null) {
                    pair = new Pair(str3, StringsKt.trim(str4).toString());
                } else {
                    pair = null;
                }
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
            // toMap with a destination puts every pair into mutableMapOf, replacing any equal key
            // already there.
            MapsKt.toMap(arrayList, mutableMapOf);
            String str5 = (String) map.get("processErrorStateInfo");
            // processErrorStateBlock is used only when processErrorStateInfo is null or empty.
            if (TextUtils.isEmpty(str5)) {
                str5 = (String) map.get("processErrorStateBlock");
            }
            if (str5 != null) {
                JSONObject jSONObject = null;
                try {
                    // Malformed JSON leaves the object null, and the block is skipped without
                    // failing the report.
                    jSONObject = new JSONObject(str5);
                } catch (Throwable th) {
                }
                if (jSONObject != null) {
                    // optString gives an empty string for a missing key;
                    // instantProcessErrorStateInfo defaults to "0" instead.
                    mutableMapOf.put("pid", jSONObject.optString("pid"));
                    mutableMapOf.put("uid", jSONObject.optString("uid"));
                    mutableMapOf.put("tag", jSONObject.optString("tag"));
                    mutableMapOf.put("shortMsg", jSONObject.optString("shortMsg"));
                    mutableMapOf.put("longMsg", jSONObject.optString("longMsg"));
                    mutableMapOf.put("instantProcessErrorStateInfo", jSONObject.optString("instantProcessErrorStateInfo", "0"));
                }
            }
            String str6 = (String) map.get("runtimeAttrsBlock");
            if (str6 != null) {
                JSONObject jSONObject2 = null;
                try {
                    jSONObject2 = new JSONObject(str6);
                } catch (Throwable th2) {
                }
                if (jSONObject2 != null) {
                    // Runtime attributes are copied last, so a key such as pid here replaces the
                    // value set from the error state block.
                    Iterator<String> keys2 = jSONObject2.keys();
                    while (keys2.hasNext()) {
                        String next = keys2.next();
                        mutableMapOf.put(next, jSONObject2.optString(next));
                    }
                }
            }
            return mutableMapOf;
        }
    }

    public TombstoneFile(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    public final void close() {
        RandomAccessFile randomAccessFile = this.file;
        try {
            randomAccessFile.close();
        } catch (Throwable th) {
        }
    }
}
