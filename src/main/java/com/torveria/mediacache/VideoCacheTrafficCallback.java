package com.torveria.mediacache;

import java.util.Map;

/** Hears the traffic the video cache used. */
public interface VideoCacheTrafficCallback {
    void trafficCall(Map<String, String> info);
}
