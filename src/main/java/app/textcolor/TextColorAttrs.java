/*
 * A plain mutable holder of text and shape styling values, with defaults of zero, null or false
 * except enabled, which starts true. Callers set the public fields directly. TextViewColorHelper
 * reads stateListEnabled and the five per-state ColorStateList fields to build a text color.
 */
package app.textcolor;

import android.content.res.ColorStateList;

import org.jetbrains.annotations.Nullable;

public class TextColorAttrs {

    public int mode = 0;

    @Nullable
    public ColorStateList strokeColor = null;

    @Nullable
    public ColorStateList solidColor = null;

    @Nullable
    public ColorStateList pressedStrokeColor = null;

    @Nullable
    public ColorStateList pressedSolidColor = null;

    @Nullable
    public ColorStateList disabledSolidColor = null;

    public int shapeType = 0;

    public float strokeWidth = 0.0f;

    public float cornerRadius = 0.0f;

    @Nullable
    public ColorStateList gradientStartColor = null;

    @Nullable
    public ColorStateList gradientCenterColor = null;

    @Nullable
    public ColorStateList gradientEndColor = null;

    @Nullable
    public ColorStateList gradientColor = null;

    @Nullable
    public ColorStateList backgroundColor = null;

    public float topLeftRadius = 0.0f;

    public float topRightRadius = 0.0f;

    public float bottomLeftRadius = 0.0f;

    public float bottomRightRadius = 0.0f;

    public float gradientAngle = 0.0f;

    @Nullable
    public int[] colorsArray = null;

    @Nullable
    public int[] pressedColorsArray = null;

    @Nullable
    public int[] disabledColorsArray = null;

    @Nullable
    public int[] selectedColorsArray = null;

    @Nullable
    public int[] focusedColorsArray = null;

    public int gradientType = 0;

    public int gradientOrientation = 0;

    public float centerX = 0.0f;

    public float centerY = 0.0f;

    public boolean useGradient = false;

    /** Set for a fully rounded shape (CompatScreenContainerView's content container). */
    public boolean isRound = false;

    public boolean enabled = true;

    /**
     * When false, TextViewColorHelper.applyColorStateList returns without changing the text color.
     */
    public boolean stateListEnabled = false;

    /**
     * Only the default color of this field and of the four state colors below is used. Any
     * state-specific colors inside each ColorStateList are ignored.
     */
    @Nullable
    public ColorStateList normalColor = null;

    @Nullable
    public ColorStateList pressedColor = null;

    @Nullable
    public ColorStateList disabledColor = null;

    @Nullable
    public ColorStateList selectedColor = null;

    @Nullable
    public ColorStateList focusedColor = null;

    /**
     * The argument is ignored, and every field takes its initializer value.
     */
    public TextColorAttrs(int i) {}
}
