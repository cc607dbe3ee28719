/*
 * Recognises APNG by its header bytes for the image pipeline's format detection.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.drawable;

import com.facebook.common.internal.Preconditions;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * apng format checker
 */
public final class ApngFormatChecker implements ImageFormat.FormatChecker {

    @NotNull
    public static final ImageFormat APNG_FORMAT = new ImageFormat("APNG", "png");

    @NotNull
    public static final byte[] ACTL_CHUNK = ImageFormatCheckerUtils.asciiBytes("acTL");

    @NotNull
    public static final byte[] PNG_SIGNATURE = new byte[]{
            (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'
    };

    /**
     * @return 头文件大小
     */
    @Override
    public int getHeaderSize() {
        // Reports the four-byte length of the acTL marker; the marker's bytes themselves are not
        // compared anywhere here.
        return ACTL_CHUNK.length;
    }

    @Override
    @Nullable
    public ImageFormat determineFormat(@NotNull byte[] bytes, int i) {
        Preconditions.checkNotNull(bytes);
        // Only the eight-byte PNG signature is compared, so any PNG, animated or not, is labelled
        // APNG. With fewer than eight bytes available (for example, i = 4), the result is null.
        if (i >= PNG_SIGNATURE.length && ImageFormatCheckerUtils.startsWithPattern(bytes, PNG_SIGNATURE)) {
            return APNG_FORMAT;
        }
        return null;
    }
}
