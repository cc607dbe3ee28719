package com.torveria.duapp.libs.duapm2.info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One span of main-looper time the ANR monitor records: when it started, the message (detail),
 * its kind, how long it took in wall and thread CPU time, and how many short messages it merges.
 */
public class TimedEvent {
    public long startTime;
    public String detail;
    /** Which list the event belongs to: 1 a finished message, 2 the running one, 3 a waiting one. */
    public int category;
    /** What the span was: 3 one long message, 4 idle time, 2 a queued message, -1 unknown. */
    public int type;
    public long duration;
    public long cpuDuration;
    /** How many short messages are merged into this event; 0 while it is empty. */
    public int count;

    public TimedEvent() {
    }

    public TimedEvent(long startTime, String detail, int category, int type, long duration, long cpuDuration) {
        this.startTime = startTime;
        this.detail = detail;
        this.category = category;
        this.type = type;
        this.duration = duration;
        this.cpuDuration = cpuDuration;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("startTime", startTime);
        json.put("detail", detail);
        json.put("category", category);
        json.put("type", type);
        json.put("duration", duration);
        json.put("cpuDuration", cpuDuration);
        json.put("count", count);
        return json;
    }
}
