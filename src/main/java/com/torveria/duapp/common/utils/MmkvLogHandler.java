/*
 * Receives MMKV's log and recovery callbacks. Log lines are routed into AppLogger at a matching
 * level, and lines that mention an exception are also reported through BM. On a CRC or file-length
 * failure it reports the file when reportErrors is set, and in every case tells MMKV to discard
 * the damaged data. Because wantLogRedirecting returns true, MMKV sends its log lines to mmkvLog.
 * Exception reports include the class name that MmkvUtils stored for the calling thread.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import app.log2.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class MmkvLogHandler implements MMKVHandler {

    public final boolean reportErrors;

    public MmkvLogHandler(boolean reportErrors) {
        this.reportErrors = reportErrors;
    }

    @Override
    public void mmkvLog(MMKVLogLevel level, String file, int line, String message, String content) {
        // This check runs before the level switch, so any line containing "Exception" is logged as
        // an error and reported whatever its level, and is not logged a second time. The class
        // name is the one MmkvUtils.isVersionMismatch last set on this thread, or null if it never
        // ran there.
        if (content != null && content.contains("Exception")) {
            AppLogger.tag("MMKV").error(content);
            Map<String, String> bpmInfo = new HashMap<>();
            bpmInfo.put("String1", content);
            bpmInfo.put("String2", MmkvUtils.currentClassName.get());
            BM.app().reportError("app_mmkv_decodeParcelable_error", new Throwable(), bpmInfo, false);
            return;
        }
        switch (level) {
            case LevelDebug:
                AppLogger.tag("MMKV").debug(content);
                break;
            case LevelInfo:
                // Info lines are logged at info level only while check_mmkv_default is true in
                // this private preferences file, and at debug level otherwise; the flag is read
                // again for every info line.
                SharedPreferences sharedPreferences = WidgetGlobal.application.getSharedPreferences("mmkv_default_checker", Context.MODE_PRIVATE);
                boolean checkDefaultMmkv = sharedPreferences.getBoolean("check_mmkv_default", false);
                if (checkDefaultMmkv) {
                    AppLogger.tag("MMKV").info(content);
                } else {
                    AppLogger.tag("MMKV").debug(content);
                }
                break;
            case LevelWarning:
                AppLogger.tag("MMKV").warn(content);
                break;
            case LevelError:
                AppLogger.tag("MMKV").error(content);
                break;
            // Lines at LevelNone are not logged.
            case LevelNone:
        }
    }

    @Override
    public boolean wantLogRedirecting() {
        return true;
    }

    @Override
    public MMKVRecoverStrategic onMMKVCRCCheckFail(String s) {
        if (reportErrors) {
            try {
                AppLogger.tag("MMKV").error("onMMKVCRCCheckFail:" + s);
                Map<String, String> bpmInfo = new HashMap<>();
                bpmInfo.put("String1", s);
                bpmInfo.put("String2", "onMMKVCRCCheckFail");
                BM.app().reportError("app_mmkv_error", new Throwable(), bpmInfo, false);
            } catch (Throwable e) {
                Map<String, String> bpmInfo = new HashMap<>();
                bpmInfo.put("String2", "catchError");
                BM.app().reportError("app_mmkv_error", e, bpmInfo, false);
            }
        }
        // OnErrorDiscard tells MMKV to drop the data that failed the check instead of trying to
        // recover it.
        return MMKVRecoverStrategic.OnErrorDiscard;
    }

    @Override
    public MMKVRecoverStrategic onMMKVFileLengthError(String s) {
        if (reportErrors) {
            try {
                AppLogger.tag("MMKV").error("onMMKVFileLengthError:" + s);
                Map<String, String> bpmInfo = new HashMap<>();
                bpmInfo.put("String1", s);
                bpmInfo.put("String2", "onMMKVFileLengthError");
                BM.app().reportError("app_mmkv_error", new Throwable(), bpmInfo, false);
            } catch (Throwable e) {
                Map<String, String> bpmInfo = new HashMap<>();
                bpmInfo.put("String2", "catchError");
                BM.app().reportError("app_mmkv_error", e, bpmInfo, false);
            }
        }
        return MMKVRecoverStrategic.OnErrorDiscard;
    }
}
