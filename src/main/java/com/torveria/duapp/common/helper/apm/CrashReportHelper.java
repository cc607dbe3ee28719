/*
 * Turns a crash record, given as a map from crash-dump field names to string values, into the
 * fields a crash upload carries. fillCrashFields writes the chosen time, a crash id of at most 128
 * characters, process name, app version, fixed tags and a set of optional keys into a second map.
 * toFilteredJson keeps only the known report keys and serializes them to JSON.
 * appendDiagnosticInfo adds session, page, time, startup, web-engine and experiment blocks to a
 * text report. The other helpers read the crash time, delete the dump file, or measure a file
 * without its trailing zero bytes.
 */
package com.torveria.duapp.common.helper.apm;

import android.text.TextUtils;

import anr.AnrPerfConfig;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import app.startup2.AppStartupTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tracking.DataStatistics;

import app.web.uc.WebEngineUtil;

public final class CrashReportHelper {

    /**
     * These are the only keys toFilteredJson copies; any other entry in the crash map is left out
     * of the JSON.
     */
    @NotNull
    public static final Set<String> CRASH_REPORT_KEYS = SetsKt.setOf("Tombstone maker",
    "Crash type", "Start time", "Crash time", "App ID", "App version", "Rooted",
    "API level", "OS version", "Kernel version", "ABI list", "Manufacturer",
    "Brand", "Model", "Build fingerprint", "ABI", "pid", "tid", "pname", "tname",
    "signal", "code", "Abort message", "registers", "backtrace", "build id", "stack",
    "memory near", "memory map", "logcat", "open files", "network info", "memory info",
    "other threads", "java stacktrace", "xcrash error", "foreground", "xcrash error debug");

    /**
     * Returns null when "Crash time" is absent or fails to parse, so callers can fall back to
     * another time source.
     */
    @Nullable
    public static Long parseCrashTime(@NotNull final Map map) {
        final String crashTime = (String) map.get("Crash time");
        Long time = null;
        if (crashTime != null) {
            final String value = StringsKt.trim(crashTime).toString();
            Date date;
            try {
                // The pattern expects milliseconds and a numeric zone offset such as +0800. A new
                // formatter on each call means no SimpleDateFormat instance is shared between
                // threads, and Locale.US fixes how digits and text are parsed.
                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(value);
            } catch (Throwable e) {
                date = null;
            }
            if (date != null) {
                time = date.getTime();
            }
        }
        return time;
    }
    
    /**
     * Reads the crash map and writes the upload fields into map2, replacing any entries already
     * there under the same keys.
     */
    public static void fillCrashFields(@NotNull final Map map, @NotNull final Map map2) {
        // 时间优先取 time 字段，其次取 Crash time，都没有时使用服务器时间
        Long time = null;
        // A "time" value counts only if it parses as a long after trimming: " 1700 " gives 1700,
        // while "17.5" throws, is caught, and falls through to "Crash time".
        final String s = (String) map.get("time");
        if (s != null) {
            try {
                time = Long.parseLong(StringsKt.trim(s).toString());
            } catch (Throwable e) {
                time = null;
            }
        }
        long n;
        if (time != null) {
            n = time;
        } else {
            final Long crashTime = parseCrashTime(map);
            if (crashTime == null) {
                n = WidgetGlobal.getServerTime();
            }
            else {
                n = crashTime;
            }
        }
        map2.put("time", String.valueOf(n));

        // "crash uuid" is used only when it is present and not blank; otherwise the fallback built
        // from the same map supplies the id.
        final String[] keys = { "crash uuid" };
        final CrashIdFunction crashIdFallback = new CrashIdFunction(map);
        String key = keys[0];
        final CharSequence keyValue = (CharSequence) map.get(key);
        if (keyValue == null || StringsKt.isBlank(keyValue)) {
            key = null;
        }
        String crashId;
        if (key != null) {
            final String raw = (String) map.get(key);
            if (raw != null) {
                crashId = StringsKt.trim(raw).toString();
            } else {
                crashId = null;
            }
            if (crashId == null) {
                crashId = (String) crashIdFallback.invoke();
            }
        } else {
            crashId = (String) crashIdFallback.invoke();
        }
        // take keeps at most the first 128 characters, so a 200-character id is cut to 128 and a
        // shorter one is stored unchanged.
        map2.put("crashId", StringsKt.take(crashId, 128));
        // getFirstNonBlankValue returns "unknown" for a missing or blank value, so these two
        // entries are always non-null strings.
        map2.put("process", getFirstNonBlankValue(map, "pname"));
        map2.put("app_version", getFirstNonBlankValue(map, "App version"));
        // tag_useXdl is always "0"; tag_anrDumpPerf records the ANR flag as it stands at the
        // moment of this call.
        map2.put("tag_useXdl", "0");
        map2.put("tag_anrDumpPerf", AnrPerfConfig.enabled ? "1" : "0");
        // Only these optional keys are copied, each value trimmed; keys absent from the crash map
        // are skipped rather than written as null.
        final Iterable<String> iterable = SetsKt.setOf("session_id", "topActivity", "duringApplication", "webEngineState", "newWebTest", "playerCount", "v563PlayerCountOpt");
        final ArrayList<Pair<String, String>> destination = new ArrayList<>();
        for (final String str : iterable) {
            final String s6 = (String) map.get(str);
            Pair<String, String> to;
            if (s6 != null) {
                to = new Pair<>(str, StringsKt.trim(s6).toString());
            }
            else {
                to = null;
            }
            if (to != null) {
                destination.add(to);
            }
        }
        // This toMap overload puts each pair into map2, overwriting any entry that already has
        // that key.
        MapsKt.toMap(destination, map2);
    }
    
    /**
     * Values are copied without trimming, and keys that are absent or mapped to null are omitted
     * from the JSON.
     */
    @NotNull
    public static String toFilteredJson(@NotNull final Map map) {
        final ArrayList<Pair<String, String>> collection = new ArrayList<>();
        for (final String key : CrashReportHelper.CRASH_REPORT_KEYS) {
            final String s = (String) map.get(key);
            Pair<String, String> to;
            if (s != null) {
                to = new Pair<>(key, s);
            }
            else {
                to = null;
            }
            if (to != null) {
                collection.add(to);
            }
        }
        return GsonHelper.toJson(MapsKt.toMap(collection));
    }
    
    /**
     * Each entry is appended as a block of the form "\n\nname:\nvalue\n\n", and the same builder
     * is returned so calls can be chained.
     */
    @NotNull
    public static StringBuilder appendDiagnosticInfo(@NotNull final StringBuilder sb) {
        String value;
        try {
            // An empty session id triggers initDeviceInfo first so that it gets filled; if
            // anything throws, the session block is skipped.
            if (TextUtils.isEmpty(DataStatistics.sessionId)) {
                DataStatistics.initDeviceInfo("");
            }
            value = DataStatistics.sessionId;
        } catch (Throwable e) {
            value = null;
        }
        if ((value != null && value.length() != 0) == true) {
            sb.append("\n\n");
            sb.append("session_id");
            sb.append(":\n");
            sb.append(value);
            sb.append("\n\n");
        }
        final String topActivityName = ApmHelper.getTopActivityName();
        if ((topActivityName != null && topActivityName.length() != 0) == true) {
            sb.append("\n\ntopActivity:\n");
            sb.append(topActivityName);
            sb.append("\n\n");
        }
        // The time block is written unconditionally, unlike the other blocks, which are skipped
        // when their value is empty.
        final long serverTime = WidgetGlobal.getServerTime();
        sb.append("\n\ntime:\n");
        sb.append(serverTime);
        sb.append("\n\n");
        String s;
        // A launch-finish time of 0 or 1 counts as unset, so the report says "1", meaning the
        // crash happened during app startup.
        if (AppStartupTracker.startupMetric.getAppLaunchFinishTime() > 1L) {
            s = "0";
        }
        else {
            s = "1";
        }
        if ((s != null && s.length() != 0) == true) {
            sb.append("\n\nduringApplication:\n");
            sb.append(s);
            sb.append("\n\n");
        }
        final boolean ucReady = WebEngineUtil.ucReady;
        final String name = WebEngineUtil._engineStatus.name();
        if ((name != null && name.length() != 0) == true) {
            sb.append("\n\nwebEngineState:\n");
            sb.append(name);
            sb.append("\n\n");
        }
        final String newWebTest = String.valueOf(true);
        if ((newWebTest != null && newWebTest.length() != 0) == true) {
            sb.append("\n\nnewWebTest:\n");
            sb.append(newWebTest);
            sb.append("\n\n");
        }
        final String playerCountOption = getPlayerCountOption();
        if ((playerCountOption != null && playerCountOption.length() != 0) == true) {
            sb.append("\n\nv563PlayerCountOpt:\n");
            sb.append(playerCountOption);
            sb.append("\n\n");
        }
        if ("".length() != 0) {
            sb.append("\n\nhawkEnableInConfig:\n");
            sb.append("");
            sb.append("\n\n");
        }
        return sb;
    }

    /**
     * Keys are checked in order, and the first key whose value is non-null and not blank wins;
     * that value is trimmed and returned. For example, with {"a":"  ","b":" x "} and keys a, b the
     * result is "x". No match, or no keys at all, gives "unknown".
     */
    public static String getFirstNonBlankValue(Map map, String... keyArr) {
        String str = null;
        int length = keyArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String key = keyArr[i];
            CharSequence charSequence = (CharSequence) map.get(key);
            boolean blank = true;
            if (!(charSequence == null || StringsKt.isBlank(charSequence))) {
                blank = false;
            }
            if (!blank) {
                str = key;
                break;
            }
            i++;
        }
        if (str != null) {
            String raw = (String) map.get(str);
            if (raw != null) {
                str = StringsKt.trim(raw).toString();
            } else {
                str = null;
            }
            if (str != null) {
                return str;
            }
        }
        return "unknown";
    }

    @JvmStatic
    public static final void deleteDumpFile(@NotNull Map<String, String> map) {
        // A map without "file path" leaves the file system untouched.
        String str = map.get("file path");
        if (str != null) {
            xcrash.TombstoneManager.deleteTombstone(new File(str));
        }
    }

    /**
     * Maps the whole file read-only and walks back from the last byte while bytes are zero. For
     * the bytes 5,0,7,0,0 the result is 3, and a file of only zero bytes gives 0.
     */
    @JvmStatic
    public static final long countTrailingNonZeroLength(@NotNull RandomAccessFile randomAccessFile) throws IOException {
        long length = randomAccessFile.length();
        // An empty file returns 0 before any mapping is attempted.
        if (length <= 0) {
            return 0;
        }

        ByteBuffer map = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, length);
        int i = (int) length;
        while (i > 0 && map.get(i - 1) == 0) {
            --i;
        }
        // 返回去掉末尾0字节后的长度
        return i;
    }

    /**
     * Uses the same order as fillCrashFields: first a numeric "time", then "Crash time". The
     * caller's j replaces server time as the last resort, so this method never consults the clock.
     */
    public static long getTimeMillisOrDefault(@NotNull Map map, long j) {
        String str = (String) map.get("time");
        if (str != null) {
            Long parsed;
            try {
                parsed = Long.parseLong(StringsKt.trim(str).toString());
            } catch (Throwable e) {
                parsed = null;
            }
            if (parsed != null) {
                return parsed.longValue();
            }
        }
        Long parseCrashTime = parseCrashTime(map);
        return parseCrashTime != null ? parseCrashTime.longValue() : j;
    }


    @JvmStatic
    @NotNull
    public static final String getPlayerCountOption() {
        final int deviceLevelLimit = RemoteConfigHelper.getInt(3, "community_consume_config", "v563_player_count_device_level");
        // Devices whose level is above the remote limit always report "-1". For example, with a
        // limit of 3 a level-4 device gets "-1", while a level-2 device gets the A/B value for
        // "v563_player_count_opt" as text.
        return DeviceLevelUtil.INSTANCE.getDeviceLevel().getLevel() > deviceLevelLimit ? "-1"
                : String.valueOf(AbTestManager.getIntValue(-1, "v563_player_count_opt"));
    }
}
