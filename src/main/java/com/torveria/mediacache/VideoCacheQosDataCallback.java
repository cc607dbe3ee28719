package com.torveria.mediacache;

import java.util.Map;

/** Hears the video cache's quality-of-service figures. */
public interface VideoCacheQosDataCallback {
    void callEvent(Map<String, String> info);
}
