/*
 * Samples the current process's memory as Java heap, native heap and total PSS, and offers helpers
 * to read a text file and parse a numeric stat. collectMemoryUsage picks a platform source by SDK
 * level, then converts it through getIntStat or the legacy PSS fields.
 */
package app.perf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.apm2.ApmClient;

import com.torveria.duapp.libs.duapm2.info.MemoryInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Map;

import logging.Logger2;

public final class MemoryReporter {
    @Nullable
    public static MemoryInfo collectMemoryUsage() throws Exception {
        Debug.MemoryInfo memoryInfo = null;
        int sdkInt = Build.VERSION.SDK_INT;
        // Above API 28 the process is read directly; older levels query ActivityManager for this
        // pid and need the ApmClient application, returning null without it.
        if (sdkInt > 28) {
            memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
        } else {
            Context application = ApmClient.getInstance().application;
            if (application != null) {
                Debug.MemoryInfo[] processMemoryInfo = ((ActivityManager) application.getSystemService("activity")).getProcessMemoryInfo(new int[]{Process.myPid()});
                if (processMemoryInfo != null && processMemoryInfo.length > 0) {
                    memoryInfo = processMemoryInfo[0];
                }
            }
        }

        if (memoryInfo != null) {
            // API 23 and later use named stats, each -1 when absent; older levels fall back to the
            // dalvik, native and total PSS fields.
            if (sdkInt >= 23) {
                Map<String, String> memoryStats = memoryInfo.getMemoryStats();
                return new MemoryInfo(getIntStat("summary.java-heap", memoryStats), getIntStat("summary.native-heap", memoryStats), getIntStat("summary.total-pss", memoryStats));
            } else {
                return new MemoryInfo(memoryInfo.dalvikPss, memoryInfo.nativePss, memoryInfo.getTotalPss());
            }
        }
        return null;
    }

    // Each non-empty line is trimmed and indented by two spaces; read failures are logged.
    public static String readFileLines(String str) {
        // A missing or unreadable file is logged and yields whatever was appended before the
        // failure, possibly an empty string.
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(str));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                String trim = readLine.trim();
                if (trim.length() > 0) {
                    sb.append("  ");
                    sb.append(trim);
                    sb.append("\n");
                }
            }
        } catch (Exception e) {
            Logger2.logger.errorWithThrowable("Util getInfo(" + str + ") failed", e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
        }
        return sb.toString();
    }

    public static int getIntStat(String str, Map<String, String> map) {
        String str2 = map.get(str);
        if (TextUtils.isEmpty(str2)) {
            return -1;
        }
        // A non-numeric value throws NumberFormatException, which collectMemoryUsage passes on
        // through its throws clause.
        return Integer.valueOf(str2).intValue();
    }
}
