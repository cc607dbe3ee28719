/*
 * Default callback: both overloads return the incoming texture id, matching what ArVideoRecordImpl
 * returns when no callback is set.
 */
package com.torveria.media.record;

import java.nio.ByteBuffer;

public class RenderYUVCallback implements OnRenderYUVCallback {
    @Override
    public int onRenderYUVFrame(ByteBuffer[] planes, int[] rowStrides, int[] pixelStrides, int textureId, int textureWidth, int textureHeight, int rotation, boolean mirror) {
        return textureId;
    }

    @Override
    public int onRenderYUVFrame(CameraYUVInfo info) {
        return info.getTextureId();
    }
}
