package com.torveria.duapp.hybrid.model.prerequest;

import androidx.annotation.Keep;

import org.json.JSONObject;

import java.util.Map;

/**
 * One API a page calls: its url, method and headers from the config, and the payload built from
 * payloadConfig before the request is sent.
 */
@Keep
public class PreFetchApiInfo {
    private String url;
    private String method;
    private Map<String, String> headers;
    private PayloadConfig payloadConfig;
    private transient JSONObject payload;

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public PayloadConfig getPayloadConfig() {
        return payloadConfig;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }
}
