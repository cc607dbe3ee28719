// Stand-in for the effects SDK's renderer (com.bytedance.labcv.effectsdk, a native beauty/sticker
// engine that no registry serves). It renders no effect: it keeps the sticker, filter and
// intensity it is given, and processTexture reports false, so callers show the camera frame as is.
package com.bytedance.labcv.effectsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RenderManager {

    private String stickerPath;
    private String filterPath;
    private final Map<Integer, Float> intensities = new HashMap<>();
    private boolean initialized;

    /** Returns 0 on success; the stand-in has no models or licence to load and only marks itself ready. */
    public int init(Context context, String modelDir, String licensePath) {
        initialized = context != null;
        return initialized ? 0 : -1;
    }

    public boolean setSticker(String path) {
        stickerPath = path;
        return initialized;
    }

    public boolean setFilter(String path) {
        filterPath = path;
        return initialized;
    }

    public boolean updateIntensity(int intensityType, float intensity) {
        intensities.put(intensityType, intensity);
        return initialized;
    }

    /** Renders no effect: nothing is drawn into dstTexture and false is returned. */
    public boolean processTexture(int srcTexture, int dstTexture, int width, int height,
                                  BytedEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    /** No foot detection runs: 0, nothing detected. */
    public int getFootDetectState() {
        return 0;
    }

    public void release() {
        initialized = false;
        stickerPath = null;
        filterPath = null;
        intensities.clear();
    }
}
