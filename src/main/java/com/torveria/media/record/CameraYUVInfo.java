/*
 * Value holder pairing a texture, given by id, width and height, with a camera frame in YUV form:
 * plane buffers, row and pixel stride arrays, YUV width and height, rotation and a mirror flag.
 * The constructor and every setter are private, so other classes can only read it. The default
 * RenderYUVCallback uses just getTextureId.
 */
package com.torveria.media.record;

import java.nio.ByteBuffer;

public class CameraYUVInfo {
    private int index;
    private int textureId;
    private int textureWidth;
    private int textureHeight;
    //YUV
    private ByteBuffer[] planes;
    private int[] rowStrides;
    private int[] pixelStrides;
    private int yuvWidth;
    private int yuvHeight;
    //other
    private int rotation;
    private boolean mirror;

    /**
     * Private, and no method in the class creates an instance.
     */
    private CameraYUVInfo() {
    }

    public int getIndex() {
        return index;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getTextureWidth() {
        return textureWidth;
    }

    public int getTextureHeight() {
        return textureHeight;
    }

    /**
     * Returns the stored array itself, not a copy, so a change one caller makes to it or its
     * buffers is seen by every other reader; the same holds for both stride getters.
     */
    public ByteBuffer[] getPlanes() {
        return planes;
    }

    public int[] getRowStrides() {
        return rowStrides;
    }

    public int[] getPixelStrides() {
        return pixelStrides;
    }

    public int getYuvWidth() {
        return yuvWidth;
    }

    public int getYuvHeight() {
        return yuvHeight;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean getMirror() {
        return mirror;
    }

    private void setIndex(int index) {
        this.index = index;
    }


    private void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    private void setTextureWidth(int textureWidth) {
        this.textureWidth = textureWidth;
    }

    private void setTextureHeight(int textureHeight) {
        this.textureHeight = textureHeight;
    }

    private void setPlanes(ByteBuffer[] planes) {
        this.planes = planes;
    }

    private void setRowStrides(int[] rowStrides) {
        this.rowStrides = rowStrides;
    }

    private void setPixelStrides(int[] pixelStrides) {
        this.pixelStrides = pixelStrides;
    }

    private void setYuvWidth(int yuvWidth) {
        this.yuvWidth = yuvWidth;
    }

    private void setYuvHeight(int yuvHeight) {
        this.yuvHeight = yuvHeight;
    }

    private void setRotation(int rotation) {
        this.rotation = rotation;
    }

    private void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
