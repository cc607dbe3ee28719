package com.torveria.media.util;

/** Hears the end of joining recorded clips into one video: done, or the engine's error code. */
public interface OnVideoCompositeListener {
    void onComplete();

    void onError(int errCode);
}
