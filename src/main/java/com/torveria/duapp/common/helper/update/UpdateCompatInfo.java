package com.torveria.duapp.common.helper.update;

/**
 * The request that triggered the current compat upgrade check: its run's traceId and the request
 * path, so that a "no_update" answer of that run can be reported against the path.
 */
public final class UpdateCompatInfo implements DuUpdateCompatClient.UpdateListener {
    public final String traceId;
    public final String url;

    public UpdateCompatInfo(String traceId, String url) {
        this.traceId = traceId;
        this.url = url;
    }
}
