/*
 * Identifies a prefetched request by URL, method and JSON payload, built from a mutable Builder
 * and checked at construction so that url and method are non-null. The class declares no equals or
 * hashCode, so plain map lookups compare instances by identity.
 */
package com.torveria.duapp.modules.web.speedup;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONObject;

public class PreFetchKeyObject implements Serializable {

    @NonNull
    private String method;
    private JSONObject payload;

    @NonNull
    private String url;

    public static final class Builder {
        public String url;
        public JSONObject payload;
        public String method;
    }

    /**
     * flags is ignored; this constructor only delegates to the validating one.
     */
    public PreFetchKeyObject(Builder builder, int flags) {
        this(builder);
    }

    public String getMethod() {
        return this.method;
    }

    public JSONObject getPayload() {
        return this.payload;
    }

    public String getUrl() {
        return this.url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private PreFetchKeyObject() {
    }

    private PreFetchKeyObject(Builder builder) {
        setUrl(builder.url);
        setPayload(builder.payload);
        setMethod(builder.method);
        // The fields are assigned before the checks, but a failing check throws, so the object
        // never escapes; payload may stay null.
        if (builder.url == null) {
            throw new IllegalArgumentException("url can't be null");
        }
        if (builder.method != null) {
            return;
        }
        throw new IllegalArgumentException("method can't be null");
    }

    /**
     * builder and newBuilder each return a new, empty Builder whose fields all start null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
