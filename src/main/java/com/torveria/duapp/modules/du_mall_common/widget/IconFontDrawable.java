/*
 * Draws one icon-font string as a Drawable, switching to a second string while the drawable is in
 * the selected state if a second string was given. The paint is set up once in the constructor
 * with the typeface loaded from "iconfont.ttf". updateColor turns textColor, the current state and
 * alpha into the paint color, and it is rerun by setTintList, setAlpha and onStateChange. The
 * intrinsic size comes from the paint's font metrics and the width of iconText, plus padding.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.font.TypefaceLoader;

import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IconFontDrawable extends Drawable {
    public static final int NO_OFFSET = 0;
    @NotNull
    public final String iconText;
    @Nullable
    public final String selectedText;
    public boolean selected;
    @Nullable
    public ColorStateList textColor;

    @NotNull
    public final Paint paint;
    @NotNull
    public final Rect padding;
    /**
     * Multiplier from 0 to 255 applied on top of the color's own alpha byte.
     */
    private int alpha = 255;

    public final boolean updateColor() {
        // Fallback color used as is when textColor is null.
        int color = -16777216;
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(getState(), colorStateList.getDefaultColor());
        }
        // Keeps the RGB bits and scales the alpha byte; >>> stops the sign bit from spreading. For
        // example, alpha byte 255 with alpha 128 gives 255 * 128 / 255 = 128. Integer division
        // rounds down.
        color = (color & 0x00FFFFFF) | ((((color >>> 24) * this.alpha) / 255) << 24);
        boolean changed = this.paint.getColor() != color;
        this.paint.setColor(color);
        // Redraws even when the color did not change; the returned flag lets onStateChange report
        // whether the color actually changed.
        invalidateSelf();
        return changed;
    }

    public IconFontDrawable(@NotNull Context context, @NotNull String iconText, float fontSize, @Nullable String selectedText, @Nullable ColorStateList textColor, @Nullable Rect padding) {
        // A null padding is the default (empty), as the Kotlin callers that pass null mean it.
        this(context, iconText, fontSize, selectedText, textColor, padding, false, padding == null ? 32 : 0);
    }

    // Bits of defaultsMask select defaults: 8 = no selected text, 32 = empty padding, 64 = not bold
    public IconFontDrawable(@NotNull Context context, @NotNull String iconText, float fontSize, @Nullable String selectedText, @Nullable ColorStateList textColor, @Nullable Rect padding, boolean bold, int defaultsMask) {
        super();
        Rect resolvedPadding;
        // With bit 32 set, the padding argument is ignored and a new zero Rect is used.
        if ((defaultsMask & 32) != 0) {
            Rect emptyPadding = new Rect();
            resolvedPadding = emptyPadding;
        } else {
            resolvedPadding = padding;
        }
        String resolvedSelectedText = (defaultsMask & 8) != 0 ? null : selectedText;
        boolean fakeBold = (defaultsMask & 64) != 0 ? false : bold;
        this.iconText = iconText;
        this.selectedText = resolvedSelectedText;
        this.textColor = textColor;
        this.padding = resolvedPadding;
        this.paint = new Paint(1);
        this.paint.setTypeface(TypefaceLoader.getInstance(context).getTypeface("iconfont.ttf"));
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setFakeBoldText(fakeBold);
        this.paint.setTextSize(fontSize);
        // Runs only after the paint exists, because updateColor writes the paint's color.
        updateColor();
        // Starts selected from whether the current state array contains 16842913, the same test
        // onStateChange repeats.
        boolean isSelected = ArraysKt.contains(getState(), 16842913);
        this.selected = isSelected;
    }

    @Override
    public final void draw(@NotNull Canvas canvas) {
        // With no selectedText, the selected state draws iconText as well.
        String text = this.selected ? this.selectedText : this.iconText;
        if (text == null) {
            text = this.iconText;
        }
        // fontMetrics.top is negative, so the baseline lands at bounds.top + padding.top + |top|.
        // For example, top = -18 gives baseline bounds.top + padding.top + 18.
        canvas.drawText(text, this.padding.left + getBounds().left, (this.padding.top + getBounds().top + (-this.paint.getFontMetrics().top)), this.paint);
    }

    @Override
    public final boolean isStateful() {
        // Returning true makes the framework pass state changes to onStateChange.
        return true;
    }

    @Override
    public final int getIntrinsicHeight() {
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // For example, top -18 and bottom 5 give 23, plus the top and bottom padding.
        return MathKt.roundToInt(fontMetrics.bottom - fontMetrics.top) + this.padding.top + this.padding.bottom;
    }

    @Override
    public final int getIntrinsicWidth() {
        // Width is measured from iconText only, even while selectedText is being drawn.
        return MathKt.roundToInt(this.paint.measureText(this.iconText)) + this.padding.left + this.padding.right;
    }

    @Override
    public final void setTintList(@Nullable ColorStateList tint) {
        super.setTintList(tint);
        // The tint list replaces textColor, so the tint list now decides the color for each state.
        this.textColor = tint;
        updateColor();
    }

    @Override
    public final boolean onStateChange(@NotNull int[] state) {
        boolean colorChanged = updateColor();
        boolean selectChanged = false;
        boolean nowSelected = ArraysKt.contains(getState(), 16842913);
        // A change in selection counts only when selectedText exists; otherwise the same glyph is
        // drawn either way. For example, going from unselected to selected with selectedText null
        // returns false unless the color changed.
        if (!(this.selected == nowSelected || this.selectedText == null)) {
            selectChanged = true;
        }
        this.selected = nowSelected;
        return colorChanged || selectChanged;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        updateColor();
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return -3;
    }
}
