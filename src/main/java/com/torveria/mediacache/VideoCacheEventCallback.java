package com.torveria.mediacache;

import java.util.Map;

/** Hears the video cache's events (a code and its fields). */
public interface VideoCacheEventCallback {
    void callEvent(int eventType, Map<String, String> info);
}
