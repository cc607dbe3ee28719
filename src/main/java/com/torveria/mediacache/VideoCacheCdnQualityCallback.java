package com.torveria.mediacache;

/** Hears the state of the CDN requests of the video cache. */
public interface VideoCacheCdnQualityCallback {
    void OnSdkCdnRequestInfo(int state, String message);
}
