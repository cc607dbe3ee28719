/*
 * Drives a HawkLabelView from numbered props. Text, color, alignment, overflow, line height,
 * decoration and line count go straight to the view. Font size, weight and family are only stored,
 * and they reach the paint when onCreate runs. getView resets both the stored font fields and the
 * view's text defaults, so props must come after it, and onCreate after the font props. While
 * measuring is on, each updateLayout reports how many characters fit as event 47, with a small
 * FlatBuffers payload.
 */
package com.torveria.duapp.hawk.render.components;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.StateEmitter;
import com.torveria.duapp.hawk.render.view.HawkLabelView;
import com.torveria.duapp.hawk.runtime.HawkInstance;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import app.text.TypefaceLoader;
import animation3.DimensionUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HawkLabelComponent extends BaseViewComponent<HawkLabelView, StateEmitter> {

    /**
     * Used directly as the paint text size; getView starts it at 14 dp converted to px, and
     * setFontSize leaves it unchanged for NaN or input of 0 or less.
     */
    public float fontSize;
    /**
     * Weight passed to FontStyle; getView sets 400, and setFontWeight ignores values of 0 or less.
     */
    public int fontWeight;
    /**
     * Asset font family; while empty, onCreate applies the style to Typeface.DEFAULT on the paint
     * instead of loading a font.
     */
    @NotNull
    public String fontFamily;
    //控制是否测算文字长度
    public boolean measureMaxTextLength;

    @Override
    public final StateEmitter createEventEmitter(long instanceId) {
        return new StateEmitter(instanceId);
    }

    @Override
    public final long getViewId() {
        return 15092473L;
    }

    @Override
    public final HawkLabelView createView(HawkRuntimeContext context) {
        return new HawkLabelView(context);
    }

    @Override
    public final HawkLabelView getView() {
        // 初始化属性
        HawkLabelView labelView = super.getView();
        // The font fields are reset after super.getView(). The view defaults, including
        // Typeface.DEFAULT at the 14 dp size, are applied only when a view exists.
        this.fontSize = DimensionUtils.dpToPx(14f);
        this.fontWeight = 400;
        this.fontFamily = "";
        this.measureMaxTextLength = false;
        if (labelView != null) {
            labelView.setText("");
            labelView.setColor(Color.BLACK);
            labelView.setTextAlign(1);
            labelView.setTextOverflow(1);
            labelView.setMaxNumberOfLines(0);
            labelView.setLineHeight(0);
            labelView.setTextDecoration(0);
            labelView.setTypefaceAndTextSize(Typeface.DEFAULT, this.fontSize);
        }
        return labelView;
    }

    /**
     * With a family and an asset manager, the typeface is looked up by family and style. When the
     * lookup returns null it falls back to Typeface.DEFAULT with the style applied, and it is set
     * together with fontSize. Otherwise style, size and subpixel text are written straight onto
     * the view's paint, which then needs rebuildLayout and invalidate before they show.
     */
    @Override
    public final void onCreate() {
        HawkLabelView labelView = this.view;
        if (labelView == null) return;
        AssetManager assetManager = HawkInstance.assetsManager;
        TypefaceLoader.FontStyle fontStyle = new TypefaceLoader.FontStyle(Typeface.NORMAL, fontWeight);
        if (fontFamily.length() > 0 && assetManager != null) {
            Typeface roughTypeface = TypefaceLoader.getTypeface(fontFamily, fontStyle, assetManager);
            if (roughTypeface == null) {
                roughTypeface = fontStyle.applyTo(Typeface.DEFAULT);
            }
            labelView.setTypefaceAndTextSize(roughTypeface, this.fontSize);
            return;
        }
        TextPaint paint = labelView.paint;
        fontStyle.applyToPaint(paint, Typeface.DEFAULT);
        paint.setTextSize(this.fontSize);
        paint.setSubpixelText(true);
        labelView.rebuildLayout();
        labelView.invalidate();
    }

    /**
     * A null text is shown as an empty string.
     */
    @HawkProp(name = 701)
    public final void setText(@NotNull HawkLabelView labelView, @Nullable String text) {
        labelView.setText(text == null ? "" : text);
    }

    @HawkProp(name = 700)
    public final void setColor(@NotNull HawkLabelView labelView, int color) {
        labelView.setColor(color);
    }

    @HawkProp(name = 702)
    public final void setFontSize(@NotNull HawkLabelView labelView, float fontSize) {
        if (!Float.isNaN(fontSize) && fontSize > 0) {
            this.fontSize = fontSize;
        }
    }

    @HawkProp(name = 703)
    public final void setFontWeight(@NotNull HawkLabelView labelView, int fontWeight) {
        if (fontWeight > 0) {
            this.fontWeight = fontWeight;
        }
    }

    /**
     * Null and empty both keep the previous family.
     */
    @HawkProp(name = 704)
    public final void setFontFamily(@NotNull HawkLabelView labelView, @Nullable String fontFamily) {
        if (fontFamily != null) {
            if (fontFamily.length() == 0) {
                return;
            }
            this.fontFamily = fontFamily;
        }
    }

    @HawkProp(name = 705)
    public final void setTextAlign(@NotNull HawkLabelView labelView, int align) {
        labelView.setTextAlign(align);
    }

    @HawkProp(name = 706)
    public final void setTextOverflow(@NotNull HawkLabelView labelView, int textOverflow) {
        labelView.setTextOverflow(textOverflow);
    }

    /**
     * Negative and NaN line heights are ignored; 0 is accepted and matches the getView default.
     */
    @HawkProp(name = 707)
    public final void setLineHeight(@NotNull HawkLabelView labelView, float lineHeight) {
        if (!Float.isNaN(lineHeight) && lineHeight >= 0) {
            labelView.setLineHeight(lineHeight);
        }
    }

    @HawkProp(name = 708)
    public final void setTextDecoration(@NotNull HawkLabelView labelView, int textDecoration) {
        labelView.setTextDecoration(textDecoration);
    }

    /**
     * Negative counts are ignored; 0 is the getView default.
     */
    @HawkProp(name = 709)
    public final void setMaxNumberOfLines(@NotNull HawkLabelView labelView, int maxNumberOfLines) {
        if (maxNumberOfLines >= 0) {
            labelView.setMaxNumberOfLines(maxNumberOfLines);
        }
    }

    /**
     * Any nonzero int turns measuring on, and 0 turns it off.
     */
    @HawkProp(name = 710)
    public final void setMeasureMaxTextLength(@NotNull HawkLabelView labelView, int measure) {
        measureMaxTextLength = measure != 0;
    }

    /**
     * Runs the base layout first. Event 47 is sent only while measuring is on, the view reports a
     * positive count and an emitter exists.
     */
    @Override
    public final void updateLayout() {
        super.updateLayout();
        if (measureMaxTextLength) {
            HawkLabelView labelView = this.view;
            int maxFittingCharCount = labelView != null ? labelView.getMaxFittingCharCount() : 0;
            if (maxFittingCharCount > 0) {
                StateEmitter stateEmitter = this.eventEmitter;
                if (stateEmitter != null) {
                    // The payload is a one-field table whose int slot 0 holds the count. addInt
                    // skips values equal to the default 0, which the count > 0 check rules out, so
                    // the field is always written.
                    com.google.flatbuffers.FlatBufferBuilder builder = new com.google.flatbuffers.FlatBufferBuilder(256);
                    builder.startTable(1);
                    builder.addInt(0, maxFittingCharCount, 0);
                    builder.finish(builder.endTable());
                    stateEmitter.dispatch((short) 47, builder.dataBuffer());
                }
            }
        }
    }

    /**
     * The content rect reaches the view only after the base class has applied the bounds.
     */
    @Override
    public final void applyBounds(@NotNull HawkLabelView labelView, @NotNull RectF contentRect) {
        super.applyBounds(labelView, contentRect);
        labelView.setContentRect(contentRect);
    }

    public HawkLabelComponent(HawkRuntimeContext context) {
        super(context);
    }
}
