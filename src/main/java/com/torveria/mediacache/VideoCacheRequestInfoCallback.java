package com.torveria.mediacache;

/** Hears a summary of the video cache's requests: network, time, bytes, tasks and player state. */
public interface VideoCacheRequestInfoCallback {
    void videoCacheRequestInfo(boolean networkIsOk, long durationMs, long cacheBytes, long downloadBytes, long tasks, String playerState);
}
