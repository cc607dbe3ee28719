/*
 * Builds a sized image URL by passing width, height and the original URL to DuImage.processString
 * with both boolean flags set to true.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.libs.duimageloaderview.DuImage;

import org.jetbrains.annotations.NotNull;

public final class ImageUrlBuilder {

    @NotNull
    public final String buildImageUrl(int width, int height, @NotNull String originUrl) {
        return DuImage.Companion.processString(width, height, originUrl, true, true);
    }
}
