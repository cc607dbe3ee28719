package com.torveria.media.record;

import java.nio.ByteBuffer;

/**
 * Lets the app draw over each camera frame before it is encoded; it returns the texture to use.
 */
public interface OnRenderYUVCallback {
    int onRenderYUVFrame(ByteBuffer[] planes, int[] rowStrides, int[] pixelStrides, int textureId, int textureWidth, int textureHeight, int rotation, boolean mirror);

    int onRenderYUVFrame(CameraYUVInfo info);
}
