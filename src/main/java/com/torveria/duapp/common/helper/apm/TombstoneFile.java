package com.torveria.duapp.common.helper.apm;

import android.text.TextUtils;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Wraps a crash dump file opened in "rws" mode, so each write also syncs content and metadata to
 * storage.
 */
public final class TombstoneFile {
    @NotNull
    public final RandomAccessFile file;

    public static final class TombstoneFileFactory {
        @JvmStatic
        @Nullable
        public static TombstoneFile open(@NotNull String str) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                RandomAccessFile randomAccessFile = new RandomAccessFile(str, "rws");
                randomAccessFile.seek(CrashReportHelper.countTrailingNonZeroLength(randomAccessFile));
                result = Result.constructor_impl(randomAccessFile);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(th));
            }
            Object wrapped;
            if (Result.isSuccess_impl(result)) {
                try {
                    wrapped = Result.constructor_impl(new TombstoneFile((RandomAccessFile) result));
                } catch (Throwable th2) {
                    Result.Companion companion3 = Result.Companion;
                    wrapped = Result.constructor_impl(ResultKt.createFailure(th2));
                }
            } else {
                wrapped = Result.constructor_impl(result);
            }
            // A failed Result holds a failure object, not a TombstoneFile, so it has to become
            // null before the cast.
            return (TombstoneFile) (Result.isFailure_impl(wrapped) ? null : wrapped);
        }

        /**
         * Builds the upload map in this order: moduleId and logSource, crash fields, the source as
         * filtered JSON under "tombstone", selected keys, then fields from two JSON blocks. A
         * later put replaces an earlier value with the same key.
         */
        public static Map buildReportMap(String str, String str2, Map map) {
            Map mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("moduleId", str2), TuplesKt.to("logSource", str));
            CrashReportHelper.fillCrashFields(map, mutableMapOf);
            mutableMapOf.put("tombstone", CrashReportHelper.toFilteredJson(map));
            // Only these keys are copied. Absent keys are skipped, and present values are trimmed
            // of surrounding whitespace.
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
            // With a destination map, toMap adds the pairs into mutableMapOf and overwrites
            // existing keys.
            MapsKt.toMap(arrayList, mutableMapOf);
            // processErrorStateBlock is used only when processErrorStateInfo is null or empty.
            String str5 = (String) map.get("processErrorStateInfo");
            if (TextUtils.isEmpty(str5)) {
                str5 = (String) map.get("processErrorStateBlock");
            }
            // Invalid JSON adds nothing. Missing fields become empty strings, except
            // instantProcessErrorStateInfo, which defaults to "0".
            if (str5 != null) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    result = Result.constructor_impl(new JSONObject(str5));
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    result = Result.constructor_impl(ResultKt.createFailure(th));
                }
                if (Result.isSuccess_impl(result)) {
                    JSONObject jSONObject = (JSONObject) result;
                    mutableMapOf.put("pid", jSONObject.optString("pid"));
                    mutableMapOf.put("uid", jSONObject.optString("uid"));
                    mutableMapOf.put("tag", jSONObject.optString("tag"));
                    mutableMapOf.put("shortMsg", jSONObject.optString("shortMsg"));
                    mutableMapOf.put("longMsg", jSONObject.optString("longMsg"));
                    mutableMapOf.put("instantProcessErrorStateInfo", jSONObject.optString("instantProcessErrorStateInfo", "0"));
                }
                Result.box_impl(result);
            }
            // Every key of this block is copied as a string. Because these puts come last, they
            // can replace any earlier field, including moduleId.
            String str6 = (String) map.get("runtimeAttrsBlock");
            if (str6 != null) {
                Object result2;
                try {
                    Result.Companion companion3 = Result.Companion;
                    result2 = Result.constructor_impl(new JSONObject(str6));
                } catch (Throwable th2) {
                    Result.Companion companion4 = Result.Companion;
                    result2 = Result.constructor_impl(ResultKt.createFailure(th2));
                }
                if (Result.isSuccess_impl(result2)) {
                    JSONObject jSONObject2 = (JSONObject) result2;
                    Iterator<String> keys2 = jSONObject2.keys();
                    while (keys2.hasNext()) {
                        String next = keys2.next();
                        mutableMapOf.put(next, jSONObject2.optString(next));
                    }
                }
                Result.box_impl(result2);
            }
            return mutableMapOf;
        }
    }

    public TombstoneFile(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    /**
     * A failure while closing is caught and dropped, so close never throws.
     */
    public final void close() {
        RandomAccessFile randomAccessFile = this.file;
        try {
            Result.Companion companion = Result.Companion;
            randomAccessFile.close();
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }
}
