/*
 * Builds a GradientDrawable from the mutable params field plus the colors passed to
 * createDrawable. Shape, stroke, corner radii, gradient type, center and orientation come from
 * params. The fill color, stroke color and gradient colors come from the arguments, and each is
 * applied only when it is non-null.
 */
package app.ui.gradient;

import android.content.res.ColorStateList;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShapeDrawableFactory {


    public final @NotNull View view;
    public final @NotNull Path clipPath;
    public final @NotNull RectF bounds;

    /**
     * Read at every createDrawable call, so changes made before a call affect only drawables built
     * afterwards.
     */
    public @NotNull ShapeParams params;


    public ShapeDrawableFactory(@NotNull View view) {
        this.view = view;
        this.clipPath = new Path();
        this.bounds = new RectF();
        this.params = new ShapeParams();
    }

    public final GradientDrawable createDrawable(@Nullable ColorStateList color, @Nullable ColorStateList strokeColor, @Nullable int[] colors) {
        GradientDrawable drawable = new GradientDrawable();
        if (color != null) drawable.setColor(color);
        drawable.setShape(params.shape);

        if (strokeColor != null) drawable.setStroke(params.strokeWidth, strokeColor, params.dashWidth, params.dashGap);

        // A zero cornerRadius switches to per-corner radii, each given twice as its x and y
        // radius. With cornerRadius 8 every corner is 8. With 0 and only topLeftRadius 4, just
        // that corner is rounded.
        if (params.cornerRadius == 0f) {
            drawable.setCornerRadii(new float[]{
                    params.topLeftRadius,
                    params.topLeftRadius,
                    params.topRightRadius,
                    params.topRightRadius,
                    params.bottomLeftRadius,
                    params.bottomLeftRadius,
                    params.bottomRightRadius,
                    params.bottomRightRadius
            });
        } else {
            drawable.setCornerRadius(params.cornerRadius);
        }

        drawable.setGradientType(params.gradientType);
        // When both are 0 the drawable keeps its default center.
        if (params.gradientCenterX != 0f || params.gradientCenterY != 0f) {
            drawable.setGradientCenter(params.gradientCenterX, params.gradientCenterY);
        }

        if (colors != null) drawable.setColors(colors);

        GradientDrawable.Orientation orientation = null;
        // The codes step through the eight directions starting from top-to-bottom, so 0 is
        // TOP_BOTTOM, 2 is RIGHT_LEFT, 4 is BOTTOM_TOP and 6 is LEFT_RIGHT. Any other value leaves
        // the drawable's default orientation.
        switch (params.orientation) {
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
        }
        if (orientation != null) {
            drawable.setOrientation(orientation);
        }
        return drawable;
    }
}
