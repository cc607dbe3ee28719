package com.torveria.mediacache;

/** Hears the end of a preload, with what was loaded. */
public interface VideoCachePreloadingCallback {
    void callPreloadInfoFinish(PreloadCallbackInfo info);
}
