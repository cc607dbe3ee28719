package com.torveria.mediacache;

/** Hears the video cache's log lines. */
public interface VideoCacheLogCallback {
    void callPrintLog(String log);
}
