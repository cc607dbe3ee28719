/*
 * Reads the Shadower-Trace-Id header, returning null when the headers object is null or lacks that
 * header.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import okhttp3.Headers;

import org.jetbrains.annotations.Nullable;

public final class TraceIdUtil {

    @Nullable
    public static final String getTraceId(@Nullable Headers headers) {
        return headers != null ? headers.get("Shadower-Trace-Id") : null;
    }
}
