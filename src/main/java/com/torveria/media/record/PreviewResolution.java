/*
 * Same fifteen width and height pairs as PictureResolution, for preview: 16:9 sizes first, largest
 * to smallest, then 4:3 sizes the same way. Ordinal order does not follow pixel count; for
 * example, 960x540 comes before 4000x3000.
 */
package com.torveria.media.record;

public enum PreviewResolution {
    Resolution7680x4320(7680, 4320),
    Resolution3840x2160(3840, 2160),
    Resolution2560x1440(2560, 1440),
    Resolution1920x1080(1920, 1080),
    Resolution1280x720(1280, 720),
    Resolution960x540(960, 540),
    Resolution4000x3000(4000, 3000),
    Resolution3200x2400(3200, 2400),
    Resolution2592x1944(2592, 1944),
    Resolution1920x1440(1920, 1440),
    Resolution1440x1080(1440, 1080),
    Resolution1280x960(1280, 960),
    Resolution1024x768(1024, 768),
    Resolution800x600(800, 600),
    Resolution640x480(640, 480);

    private final int width;
    private final int height;

    PreviewResolution(int width, int height) {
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
