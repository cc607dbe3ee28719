/*
 * Turns each traced privacy API call into a callPrivacyApi metric with the API name, the stack
 * joined into one string and the interception flag, then reports it through ApmClient.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.libs.duapm2.MetricEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.apm2.ApmClient;
import app.trace3.TraceReporter;

public final class PrivacyApiCallback implements TraceReporter {
    @Override
    public void onTrace(@NotNull String api, boolean isIntercepted, @Nullable StackTraceElement[] stack) {
        MetricEvent event = new MetricEvent("callPrivacyApi");
        event.setProperty("api", api);
        String str = "";
        // A null or empty stack leaves stackTrace as "". Otherwise frames are joined by newlines
        // without a trailing one, so frames A and B give "A\nB".
        if (stack != null) {
            boolean isEmpty = (stack.length == 0);
            if (!isEmpty) {
                StringBuilder builder = new StringBuilder();
                for (StackTraceElement stackTraceElement2 : stack) {
                    builder.append(stackTraceElement2.toString());
                    builder.append("\n");
                }
                str = builder.substring(0, builder.length() - 1);
            }
        }
        event.setProperty("stackTrace", str);
        // The interception flag is sent as the string "1" or "0" rather than a boolean.
        event.setProperty("intercepted", isIntercepted ? "1" : "0");
        ApmClient.getInstance().reportEvent(event);
    }
}
