package com.torveria.media.player;

/**
 * The decoded video's size and sample aspect ratio, as the player reports them to
 * PlayerListener.onVideoInfo.
 */
public final class VideoInfo {
    public final int width;
    public final int height;
    public final int sarNum;
    public final int sarDen;

    public VideoInfo(int width, int height, int sarNum, int sarDen) {
        this.width = width;
        this.height = height;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    @Override
    public String toString() {
        return "VideoInfo{width=" + width + ", height=" + height + ", sarNum=" + sarNum + ", sarDen=" + sarDen + '}';
    }
}
