package com.torveria.imageprocess;

import com.torveria.imageprocess.listener.ImageProcessCallback;
import com.torveria.imageprocess.model.StickerInfo;

/**
 * Draws a sticker over an image file and writes the result to another file.
 */
public interface ImageProcess {

    void process(String inputPath, String outputPath, StickerInfo sticker, ImageProcessCallback callback);

    void release();
}
