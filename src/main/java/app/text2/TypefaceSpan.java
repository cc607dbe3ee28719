/*
 * Sets a typeface from a family, weight and style on the paint used for both measuring and
 * drawing. When a family name and an AssetManager are both present, the typeface comes from
 * TypefaceLoader. Otherwise the weight and style are applied to Typeface.DEFAULT. Every
 * application also clears the font feature settings and turns on subpixel text.
 */
package app.text2;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.text.TypefaceLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypefaceSpan extends MetricAffectingSpan {

    public static final int NO_FLAGS;
    public final int weight;
    public final int style;
    @Nullable
    public final String family;
    @Nullable
    public final AssetManager assets;

    public TypefaceSpan(
            @Nullable String family, int weight, int style,
            @Nullable AssetManager assets
    ) {
        this.weight = weight;
        this.style = style;
        this.family = family;
        this.assets = assets;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        // Both hooks share the applier, so measured and drawn text get the same typeface.
        TypefaceApplier.applyTypeface(ds, weight, style, family, assets);
    }

    @Override
    public final void updateMeasureState(@NotNull TextPaint p) {
        TypefaceApplier.applyTypeface(p, weight, style, family, assets);
    }

    public static final class TypefaceApplier {

        public static final void applyTypeface(
                @NotNull Paint p,
                int weight,
                int style,
                @Nullable String familyName,
                @Nullable AssetManager assets
        ) {
            int flags = TypefaceSpan.NO_FLAGS;
            TypefaceLoader.FontStyle instance = new TypefaceLoader.FontStyle(weight, style);
            // An empty family counts as no family and falls back to the default typeface.
            String fontName = (familyName != null && familyName.length() > 0) ? familyName : null;

            // In the fallback, a TextPaint gets the style through FontStyle.applyToPaint, while a
            // plain Paint gets a derived Typeface from applyTo.
            if (p instanceof TextPaint) {
                if (fontName != null && assets != null) {
                    Typeface loaded = TypefaceLoader.getTypeface(fontName, instance, assets);
                    ((TextPaint) p).setTypeface(loaded);
                } else {
                    instance.applyToPaint((TextPaint) p, Typeface.DEFAULT);
                }
            } else {
                p.setTypeface(fontName != null && assets != null
                        ? TypefaceLoader.getTypeface(fontName, instance, assets)
                        : instance.applyTo(Typeface.DEFAULT));
            }

            // Feature settings are reset to none on every call, so settings left earlier on this
            // paint don't carry into this span.
            p.setFontFeatureSettings(null);
            p.setSubpixelText(true);
        }
    }

    static {
        NO_FLAGS = 0;
    }
}
