/*
 * Sends stored crash records to CrashGlobals.reporter. It handles Java crashes first, then native
 * crashes, then ANRs, in that order. Each record is a Pair whose first value is a log path and
 * whose second is passed along with it. Records with an empty path are skipped. Any exception
 * stops the remaining work and is swallowed, so later records in that run are not handled.
 */
package app.crash2;

import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.crash.store.CrashInfoStore;
import crash.CrashLogProcessor;
import xcrash.TombstoneParser;

public final class CrashLogUploader implements Runnable{
    @Override
    public void run() {
        try {
            for (Pair crashInfo : (ArrayList<Pair>) CrashInfoStore.popCrashInfos("java_crash_log_path")) {
                if (!TextUtils.isEmpty((CharSequence) crashInfo.first)) {
                    CrashLogProcessor.handleJavaCrash(CrashGlobals.reporter, (String) crashInfo.first, (String) crashInfo.second, CrashGlobals.state);
                }
            }
            for (Pair crashInfo2 : (ArrayList<Pair>) CrashInfoStore.popCrashInfos("native_crash_log_path")) {
                if (!TextUtils.isEmpty((CharSequence) crashInfo2.first)) {
                    CrashLogProcessor.handleNativeCrash(CrashGlobals.reporter, (String) crashInfo2.first, (String) crashInfo2.second, CrashGlobals.state);
                }
            }
            for (Pair crashInfo3 : (ArrayList<Pair>) CrashInfoStore.popCrashInfos("anr_crash_log_path")) {
                if (!TextUtils.isEmpty((CharSequence) crashInfo3.first)) {
                    DelegatingCrashCallback crashCallback = CrashGlobals.reporter;
                    String anrPath = (String) crashInfo3.first;
                    String threadName = (String) crashInfo3.second;
                    CrashLogState crashLogState = CrashGlobals.state;
                    // ANR handling locks on CrashLogProcessor.class, so it runs one at a time with
                    // any other code that locks the same class.
                    synchronized (CrashLogProcessor.class) {
                        // With no reporter, the ANR record is dropped without being parsed.
                        if (crashCallback != null) {
                            // The parsed result is copied into a new HashMap before it is
                            // compressed with the shared state and reported.
                            HashMap map = new HashMap<>(TombstoneParser.parse(anrPath, threadName));
                            CrashLogProcessor.compressStack(map, crashLogState);
                            crashCallback.onAnrReport(map);
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
    }
}
