/*
 * Lays out a card's front labels in one text view. Each label is measured with the view's paint
 * and appended after a thin separator drawable until the running width would reach the card width,
 * and the built spannable then becomes the view's text. createSeparatorDrawable supplies the
 * separator to all four layout methods, and the two styled ones color each label through
 * applyMultiColorSpan. The layout methods differ in whether the first label gets a leading
 * separator, whether a first label that does not fit hides the view, and whether the items are
 * strings or label info objects.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.span2.AlignedImageSpan;

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelFontStyle;
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo;
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils;
import com.torveria.duapp.modules.du_mall_common.widget.SafeAppCompatTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class FrontLabelUtils {

    /**
     * Uses a gradient when the font style lists at least two parsable colors, and a single font
     * color otherwise. For example " #FF0000, ,#00FF00,#0000FF" splits into four parts, the blank
     * one is dropped and only the first two form the gradient. A single entry, or an unparsable
     * first or second entry such as "blue2", falls back to the single color.
     */
    public static final void applyMultiColorSpan(SpannableStringBuilder spannable, int start, int end, ProductFrontLabelInfo label) {
        ProductFrontLabelFontStyle style = label.getFontStyle();
        String fontMutiColors;
        String mutiColors;
        if (style != null && (fontMutiColors = style.getFontMutiColors()) != null) {
            mutiColors = StringsKt.trim(fontMutiColors).toString();
        } else {
            mutiColors = null;
        }
        if (mutiColors == null) {
            mutiColors = "";
        }
        int[] startColor = null;
        if (mutiColors.length() != 0) {
            // A limit of 0 means no limit. Blank pieces, such as one between two adjacent commas,
            // are dropped after trimming.
            List<String> parts = StringsKt.split(mutiColors, new String[]{","}, false, 0);
            ArrayList trimmedParts = new ArrayList<>(parts.size());
            for (String part : (Iterable<String>) parts) {
                trimmedParts.add(StringsKt.trim(part).toString());
            }
            ArrayList colorTexts = new ArrayList<>();
            for (Object item : trimmedParts) {
                if (((String) item).length() > 0) {
                    colorTexts.add(item);
                }
            }
            if (colorTexts.size() >= 2) {
                Integer startVal;
                // Color.parseColor throws IllegalArgumentException on text it cannot read. The
                // catch turns that into null, so the label falls back to one color instead of
                // failing.
                try {
                    startVal = Color.parseColor((String) colorTexts.get(0));
                } catch (Throwable th) {
                    startVal = null;
                }
                if (startVal != null) {
                    Integer endVal;
                    try {
                        endVal = Color.parseColor((String) colorTexts.get(1));
                    } catch (Throwable th) {
                        endVal = null;
                    }
                    if (endVal != null) {
                        startColor = new int[]{startVal, endVal};
                    }
                }
            }
        }
        if (startColor != null) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
            // outside the span.
            spannable.setSpan(new GradientTextSpan(startColor[0], startColor[1]), start, end, 33);
        } else {
            ProductFrontLabelFontStyle style2 = label.getFontStyle();
            Integer num = style2 != null ? style2.getFontColor() : null;
            // A missing font color, or one equal to 0, gives the default grey.
            int color = num != null && num.intValue() != 0 ? num : -8421490;
            spannable.setSpan(new ForegroundColorSpan(color), start, end, 33);
        }
    }

    // Bit 0 of defaultMask replaces the given color with the default grey.
    public static InsetDrawable createSeparatorDrawable(int color, int defaultMask) {
        GradientDrawable d = com.google.android.material.tabs.a_2.a((defaultMask & 1) != 0 ? -8421490 : color);
        // The shape is half the scaled one-unit width rounded up and seven scaled units high; a
        // scaled value of 3 gives a width of (3 + 1) / 2 = 2.
        d.setSize((DesignWidthUtils.scaleWidthDefault(1, 1, true) + 1) / 2, DesignWidthUtils.scaleWidthDefault(7, 1, true));
        // Scaled four-unit insets on both sides make the intrinsic width the shape width plus both
        // insets, and that is the width the layout methods add per separator.
        InsetDrawable id = new InsetDrawable(d, DesignWidthUtils.scaleWidthDefault(4, 1, true), 0, DesignWidthUtils.scaleWidthDefault(4, 1, true), 0);
        // Bounds are set to the intrinsic size so a span can draw the drawable without sizing it
        // first.
        id.setBounds(0, 0, id.getIntrinsicWidth(), id.getIntrinsicHeight());
        return id;
    }

    // Bit 0x10 of defaultMask makes isScale default to true.
    public static float layoutTextLabels(SafeAppCompatTextView $this$layoutTextLabels, List labels, float cardWidth, boolean isScale, int defaultMask) {
        // Mask 3 has bit 0 set, so the separator is always the default grey and the color argument
        // 0 is not used.
        Drawable sepDrawable = FrontLabelUtils.createSeparatorDrawable(0, 3);
        boolean scale = (defaultMask & 0x10) != 0 ? true : isScale;
        Paint paint = $this$layoutTextLabels.getPaint();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Iterator iterator = labels.iterator();
        int index = 0;
        int textWidth = 0;
        while (iterator.hasNext()) {
            String textLabel = (String) iterator.next();
            boolean isFirst = index == 0;
            // The first label is charged its leading separator as padLeft. Each later label is
            // charged its separator as padRight, which textWidth2 then counts a second time.
            int padLeft = isFirst ? sepDrawable.getIntrinsicWidth() : 0;
            int padRight = index == 0 ? 0 : sepDrawable.getIntrinsicWidth();
            textWidth += (int) (paint.measureText(textLabel) + padLeft + padRight);
            int textWidth2 = textWidth + padRight;
            // Stops at the first label that fails the fit and keeps the earlier ones. The second
            // test stops at the first label when cardWidth is below the scaled four-unit value.
            // Example with separator 10, cardWidth 100 and widths 30 and 40: the first label gives
            // 40 and is kept. The second gives textWidth 90 and textWidth2 100, so it is dropped
            // and 90 is returned.
            if (textWidth2 >= cardWidth && (index > 0 || isFirst) || cardWidth - DesignWidthUtils.scaleWidthDefault(4, 1, scale) < textWidth2 / 2) break;
            if (isFirst || index > 0) {
                // Each kept label, the first included, is preceded by a "#" placeholder drawn as
                // the separator image; flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                ssb.append("#", new AlignedImageSpan(sepDrawable, 2, 0, 0, 0, 28), 17);
            }
            ssb.append(textLabel);
            index++;
        }
        $this$layoutTextLabels.setText(ssb);
        // The returned width includes the label that stopped the loop, if one did.
        return textWidth;
    }

    // Bit 8 of defaultMask makes isScale default to true.
    public static float layoutTextLabelsFit(SafeAppCompatTextView $this$layoutTextLabelsFit, List labels, float cardWidth, boolean isScale, int defaultMask) {
        Drawable sepDrawable = FrontLabelUtils.createSeparatorDrawable(0, 3);
        boolean scale = (defaultMask & 8) != 0 ? true : isScale;
        Paint paint = $this$layoutTextLabelsFit.getPaint();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Iterator iterator = labels.iterator();
        int index = 0;
        int textWidth = 0;
        while (iterator.hasNext()) {
            String textLabel = (String) iterator.next();
            // Only labels after the first carry a separator here, charged as padLeft and counted
            // again in textWidth2.
            int padLeft = index == 0 ? 0 : sepDrawable.getIntrinsicWidth();
            textWidth += (int) (paint.measureText(textLabel) + padLeft);
            int textWidth2 = padLeft + textWidth;
            // Example with separator 10, cardWidth 100 and widths 30, 40, 30: textWidth runs 30,
            // 80, 120 and textWidth2 runs 30, 90, 130, so two labels are shown and 120 is
            // returned.
            if (textWidth2 >= cardWidth || cardWidth - DesignWidthUtils.scaleWidthDefault(4, 1, scale) < textWidth2 / 2) {
                // If even the first label does not fit, the view is emptied and hidden with
                // View.GONE (8) rather than left as a blank line.
                if (index == 0) {
                    $this$layoutTextLabelsFit.setText("");
                    $this$layoutTextLabelsFit.setVisibility(8);
                    return textWidth;
                }
                break;
            }
            if (index > 0) {
                ssb.append("#", new AlignedImageSpan(sepDrawable, 2, 0, 0, 0, 28), 17);
            }
            ssb.append(textLabel);
            index++;
        }
        $this$layoutTextLabelsFit.setText(ssb);
        return textWidth;
    }

    // Bit 8 of defaultMask makes isScale default to true.
    public static float layoutStyledLabels(SafeAppCompatTextView $this$layoutStyledLabels, List labels, float cardWidth, boolean isScale, int defaultMask) {
        Drawable sepDrawable = FrontLabelUtils.createSeparatorDrawable(0, 3);
        boolean scale = (defaultMask & 8) != 0 ? true : isScale;
        // The view's paint is reset to no shader and the default grey first, so values an earlier
        // call left on it do not carry over.
        $this$layoutStyledLabels.getPaint().setShader(null);
        $this$layoutStyledLabels.setTextColor(-8421490);
        Paint paint = $this$layoutStyledLabels.getPaint();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Iterator iterator = labels.iterator();
        int index = 0;
        int textWidth = 0;
        while (iterator.hasNext()) {
            ProductFrontLabelInfo item = (ProductFrontLabelInfo) iterator.next();
            String string = item.getLabelContent();
            // A null label content is laid out as an empty string, yet after the first label it
            // still costs a separator's width.
            String textLabel = string != null ? string : "";
            int padLeft = index == 0 ? 0 : sepDrawable.getIntrinsicWidth();
            textWidth = (int) (paint.measureText(textLabel) + padLeft) + textWidth;
            int textWidth2 = padLeft + textWidth;
            if (textWidth2 >= cardWidth || cardWidth - DesignWidthUtils.scaleWidthDefault(4, 1, scale) < textWidth2 / 2) {
                if (index == 0) {
                    $this$layoutStyledLabels.setText("");
                    $this$layoutStyledLabels.setVisibility(8);
                    return textWidth;
                }
                break;
            }
            if (index > 0) {
                ssb.append("#", new AlignedImageSpan(sepDrawable, 2, 0, 0, 0, 28), 17);
            }
            // The span starts after the separator placeholder, so the color covers only this
            // label's text.
            int spanStartIdx = ssb.length();
            ssb.append(textLabel);
            FrontLabelUtils.applyMultiColorSpan(ssb, spanStartIdx, ssb.length(), item);
            index++;
        }
        $this$layoutStyledLabels.setText(ssb);
        return textWidth;
    }

    // Bit 0x10 of defaultMask makes isScale default to true.
    public static float layoutStyledLabelsPadded(SafeAppCompatTextView $this$layoutStyledLabelsPadded, List extendLabels, float cardWidth, boolean isScale, int defaultMask) {
        Drawable sepDrawable = FrontLabelUtils.createSeparatorDrawable(0, 3);
        boolean scale = (defaultMask & 0x10) != 0 ? true : isScale;
        $this$layoutStyledLabelsPadded.getPaint().setShader(null);
        $this$layoutStyledLabelsPadded.setTextColor(-8421490);
        Paint paint = $this$layoutStyledLabelsPadded.getPaint();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Iterator iterator = extendLabels.iterator();
        int index = 0;
        int textWidth = 0;
        while (iterator.hasNext()) {
            ProductFrontLabelInfo item = (ProductFrontLabelInfo) iterator.next();
            String string = item.getLabelContent();
            String textLabel = string != null ? string : "";
            boolean isFirst = index == 0;
            // Width accounting and the stop rule match layoutTextLabels, and each kept label is
            // colored as in layoutStyledLabels.
            int padLeft = isFirst ? sepDrawable.getIntrinsicWidth() : 0;
            int padRight = index == 0 ? 0 : sepDrawable.getIntrinsicWidth();
            textWidth += (int) (paint.measureText(textLabel) + padLeft + padRight);
            int textWidth2 = textWidth + padRight;
            if (textWidth2 >= cardWidth && (index > 0 || isFirst) || cardWidth - DesignWidthUtils.scaleWidthDefault(4, 1, scale) < textWidth2 / 2) break;
            if (isFirst || index > 0) {
                ssb.append("#", new AlignedImageSpan(sepDrawable, 2, 0, 0, 0, 28), 17);
            }
            int spanStartIdx = ssb.length();
            ssb.append(textLabel);
            FrontLabelUtils.applyMultiColorSpan(ssb, spanStartIdx, ssb.length(), item);
            index++;
        }
        $this$layoutStyledLabelsPadded.setText(ssb);
        return textWidth;
    }
}
