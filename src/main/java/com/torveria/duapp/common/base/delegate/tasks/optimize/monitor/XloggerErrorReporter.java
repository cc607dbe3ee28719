/*
 * Turns a logger error into a raw log map marked with the xlog module, tag, message and stack
 * trace. It then hands the map to XloggerMetadata, which appends shared fields and sends it.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.util.Log;

import java.util.LinkedHashMap;

import logger.ErrorReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class XloggerErrorReporter implements ErrorReporter {
    @Override
    public final void report(@NotNull String tag, @NotNull String msg, @Nullable Throwable th) {
        LinkedHashMap extra = new LinkedHashMap();
        extra.put("moduleId", "xlog");
        extra.put("logModule", "xlog");
        extra.put("tag", tag);
        extra.put("msg", msg);
        // A null throwable yields an empty string here.
        extra.put("stackTrace", Log.getStackTraceString(th));
        XloggerMetadata.addMetadata(extra);
    }
}
