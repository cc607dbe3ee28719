/*
 * Holds a fixed width and height; when options.size is set, buildRequest uses it instead of its
 * own target dimensions.
 */
package com.torveria.duapp.libs.duimageloaderview.options;

public final class ImageSize {

    public final int width;

    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
