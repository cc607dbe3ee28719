package com.torveria.imageprocess;

/**
 * Entry of the image processing used by the photo save jobs: each caller gets its own process.
 */
public final class ImageSdk {

    private ImageSdk() {
    }

    public static ImageProcess createImageProcess() {
        return new ImageProcessImpl();
    }
}
