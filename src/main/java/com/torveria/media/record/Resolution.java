/*
 * Seventeen fixed width and height pairs: 16:9 sizes from 7680x4320 to 640x360, then 4:3 sizes
 * from 4000x3000 to 640x480. Compared with PreviewResolution it adds 640x360 and 1600x1200, and it
 * is the type the VideoRecord resolution setters take.
 */
package com.torveria.media.record;

public enum Resolution {
    Resolution7680x4320(7680, 4320),
    Resolution3840x2160(3840, 2160),
    Resolution2560x1440(2560, 1440),
    Resolution1920x1080(1920, 1080),
    Resolution1280x720(1280, 720),
    Resolution960x540(960, 540),
    Resolution640x360(640, 360),
    Resolution4000x3000(4000, 3000),
    Resolution3200x2400(3200, 2400),
    Resolution2592x1944(2592, 1944),
    Resolution1920x1440(1920, 1440),
    Resolution1600x1200(1600, 1200),
    Resolution1440x1080(1440, 1080),
    Resolution1280x960(1280, 960),
    Resolution1024x768(1024, 768),
    Resolution800x600(800, 600),
    Resolution640x480(640, 480);

    private final int width;
    private final int height;

    Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
}
