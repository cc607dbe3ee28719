/*
 * Adapter that sends CrashPreProtection reports to the app's "CrashPreProtection" event and its
 * text messages to the "CrashPreProtection" log tag.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duhook.CrashPreProtection;
import app.log2.AppLogger;

import java.util.HashMap;

public final class CrashPreLoggerImpl implements CrashPreProtection.CrashPreLogger {

    @Override
    public final void report(HashMap message) {
        BM.app().report("CrashPreProtection", message);
    }

    @Override
    public final void info(String message) {
        // Messages passed to info are written at error level.
        AppLogger.tag("CrashPreProtection").error(message);
    }
}
