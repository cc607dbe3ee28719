/*
 * Appends the call's url and hash to a caller-given prefix and logs the result with the exception
 * under the OkHttpEvents tag.
 */
package com.torveria.duapp.libs.okhttp.events;

import okhttp3.Call;

public final class CallErrorLogger {

    public static void logCallError(final Call call, final StringBuilder builder, final Exception cause) {
        builder.append(CompositeEventListener.describeCall(call));
        final String message = builder.toString();
        OkHttpLogger.logError("OkHttpEvents", message, cause);
    }
}
