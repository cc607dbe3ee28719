package com.torveria.duapp.libs.widgetcollect.sls.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Logs sent together under one topic and source, as the log service's JSON body:
 * {"__topic__": ..., "__source__": ..., "__logs__": [{field: value, ...}, ...]}.
 */
public class LogGroup {
    private final String mTopic;
    private final String mSource;
    private final List<Log> mLogs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.mTopic = topic;
        this.mSource = source;
    }

    public void PutLog(Log log) {
        if (log != null) {
            mLogs.add(log);
        }
    }

    public String LogGroupToJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("__topic__", mTopic == null ? "" : mTopic);
            json.put("__source__", mSource == null ? "" : mSource);
            JSONArray logs = new JSONArray();
            for (Log log : mLogs) {
                JSONObject item = new JSONObject();
                for (Map.Entry<String, Object> entry : log.GetContent().entrySet()) {
                    item.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                logs.put(item);
            }
            json.put("__logs__", logs);
        } catch (Exception ignore) {
        }
        return json.toString();
    }
}
