/*
 * Wraps a parsed SVG as a Fresco closeable image so it can pass through the image pipeline to
 * SvgDrawableFactory. It reports no extras, zero bytes, zero width and height, and full quality,
 * and close only flips a flag that isClosed reads back.
 */
package svgimage;

import com.caverock.androidsvg.SVG;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nullable;

public final class SvgCloseableImage extends CloseableImage {

    public final SVG svg;
    public boolean closed;

    public SvgCloseableImage(SVG svg) {
        this.svg = svg;
    }

    @Override
    public final void setImageExtras(@Nullable Map<String, Object> extras) {
        // do nothing
    }

    @Override
    public final Map<String, Object> getExtras() {
        return Collections.emptyMap();
    }

    @Override
    public final int getSizeInBytes() {
        // With a size of zero, any size-based accounting sees this image as empty.
        return 0;
    }

    @Override
    public final QualityInfo getQualityInfo() {
        return ImmutableQualityInfo.FULL_QUALITY;
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    @Override
    public final int getWidth() {
        // Real dimensions come from the drawable's bounds at render time, not from this image.
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final boolean isClosed() {
        return closed;
    }

    @Override
    public final void close() {
        closed = true;
    }
}
