/*
 * Implements ErrorReporter by sending each exception and its map unchanged to BM.app().report
 * under the event app_du_platform_log_error.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.ErrorReporter;

import java.util.HashMap;

public final class PlatformErrorReporter implements ErrorReporter {
    /**
     * Appends prefix, label, value and suffix in that order; for example (5, "[", "n=", "]") gives
     * [n=5], and a null value appends "null".
     */
    public static void appendParts(Long value, String prefix, String label, String suffix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
    }

    @Override
    public void report(Exception exception, HashMap map) {
        BM.app().report("app_du_platform_log_error", exception, map, false);
    }
}
