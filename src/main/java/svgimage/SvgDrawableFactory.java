/*
 * Turns SvgCloseableImage results into drawables that render the SVG vector at whatever size the
 * drawable is laid out to, rather than at a fixed bitmap size.
 */
package svgimage;

import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import javax.annotation.Nullable;

public final class SvgDrawableFactory implements DrawableFactory {

    @Override
    public final boolean supportsImageType(CloseableImage closeableImage) {
        // Only SvgCloseableImage is accepted, and createDrawable casts without checking, so any
        // other type passed there throws ClassCastException.
        return closeableImage instanceof SvgCloseableImage;
    }

    @Nullable
    @Override
    public final Drawable createDrawable(CloseableImage closeableImage) {
        SVG svg = ((SvgCloseableImage) closeableImage).svg;
        return new SvgPictureDrawable(svg);
    }

    public static final class SvgPictureDrawable extends PictureDrawable {

        public final SVG svg;

        public SvgPictureDrawable(SVG svg) {
            // Starts with no picture, so nothing is drawn until bounds are first set.
            super(null);
            this.svg = svg;
        }

        @Override
        public final void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            int width = bounds.width();
            int height = bounds.height();
            // Re-renders at each bounds change to the exact pixel size, e.g. bounds of 200 by 100
            // give a 200 by 100 picture.
            final Picture picture = svg.renderToPicture(width, height, null);
            setPicture(picture);
        }
    }
}
