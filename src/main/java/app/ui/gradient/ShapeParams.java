/*
 * Holds the mutable settings for one shape drawable. The defaults describe a visible rectangle
 * with a linear gradient, no stroke and zero radii. ShapeDrawableFactory reads the shape, stroke
 * width and dashes, corner radii, gradient type, gradient center and orientation.
 */
package app.ui.gradient;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

import org.jetbrains.annotations.Nullable;

public final class ShapeParams {
    public int shape=GradientDrawable.RECTANGLE;
    public @Nullable ColorStateList solidColor=null;
    public @Nullable ColorStateList strokeColor=null;
    public @Nullable ColorStateList gradientStartColor=null;
    public @Nullable ColorStateList gradientCenterColor=null;
    public @Nullable ColorStateList gradientEndColor=null;
    public int strokeWidth=0;
    public float dashWidth=0;
    public float dashGap=0;
    public @Nullable ColorStateList tintColor=null;
    public @Nullable ColorStateList innerColor=null;
    public @Nullable ColorStateList outerColor=null;
    public @Nullable ColorStateList highlightColor=null;
    public @Nullable ColorStateList disabledColor=null;
    /**
     * Non-zero applies one radius to all corners. Zero makes the four per-corner fields take
     * effect.
     */
    public float cornerRadius=0;
    public float topLeftRadius=0;
    public float topRightRadius=0;
    public float bottomRightRadius=0;
    public float bottomLeftRadius=0;
    public @Nullable int[] colors=null;
    public @Nullable int[] colorStops=null;
    public @Nullable int[] cornerInsets=null;
    public @Nullable int[] sizes=null;
    public @Nullable int[] ticks=null;
    /**
     * Direction code from 0 to 7, where the default 0 runs top to bottom.
     */
    public int orientation=0;
    public int gradientType=GradientDrawable.LINEAR_GRADIENT;
    /**
     * A center of 0,0 is treated as not set and is not applied.
     */
    public float gradientCenterX=0f;
    public float gradientCenterY=0f;
    public boolean useLevel=false;
    public boolean visible=true;




    public ShapeParams(){}
}
