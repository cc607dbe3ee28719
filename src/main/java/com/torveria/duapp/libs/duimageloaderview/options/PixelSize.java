/*
 * Holds a fixed pixel width and height and checks whether both are usable.
 */
package com.torveria.duapp.libs.duimageloaderview.options;

public final class PixelSize {

    public final int width;

    public final int height;

    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Valid only when both sides exceed one: 2x2 passes, while 1x100 and 0x0 fail.
     */
    public final boolean isValid() {
        return this.width > 1 && this.height > 1;
    }
}
