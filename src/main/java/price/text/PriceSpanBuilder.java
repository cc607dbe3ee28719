package price.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.camera.view.k_2;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.display.ScreenUtils;

public final class PriceSpanBuilder {

    /**
     * Appends the ¥ sign, the integer digits and the decimal digits, each sized in dp. Null text
     * is treated as empty.
     */
    @NotNull
    public static SpannedString buildPriceText(
            @Nullable String priceText,
            int unitTextSize,
            int integerTextSize,
            int decimalTextSize,
            float unitGapSpaceWidth,
            float digitGapSpaceWidth,
            boolean symbol
    ) {
        // 解析整数 & 小数
        String price = priceText == null ? "" : priceText;
        String intPart;
        // Stays empty when there is nothing after the split, and then no decimal section or gap is
        // emitted.
        String floatPart = "";
        if (StringsKt.contains(price, ".", false)) {
            List parts = StringsKt.split(price, new String[]{"."}, false, 0);
            intPart = (String) parts.get(0);
            // Only the first piece is taken as the integer part. A second piece becomes the
            // decimal part.
            if (parts.size() > 1) {
                floatPart = k_2.a(parts.get(1), ".");
            }
        } else {
            intPart = price;
        }

        // 构建 SpannableStringBuilder
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // 人民币符号（在最前面）
        if (symbol) {
            AbsoluteSizeSpan unitSpan = new AbsoluteSizeSpan(unitTextSize, true);
            int unitStart = spannable.length();
            spannable.append("\u00a5");
            // INCLUSIVE_EXCLUSIVE plus start/end taken around each append keeps every span on
            // exactly the text just added.
            spannable.setSpan(unitSpan, unitStart, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 货币符号和第一个数字之间的间隔
            if (unitGapSpaceWidth > 0.0F) {
                // The gap is a replacement span of exact pixel width, not a font-sized space.
                appendSpace(spannable, ScreenUtils.dpToPx(unitGapSpaceWidth));
            }
        }

        // 整数部分
        if (digitGapSpaceWidth > 0.0F && intPart.length() > 1) {
            for (int i = 0; i < intPart.length(); i++) {
                char c = intPart.charAt(i);
                int size = integerTextSize;
                int start = spannable.length();
                spannable.append(c);
                spannable.setSpan(
                        new AbsoluteSizeSpan(size, true),
                        start,
                        spannable.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
                // 每个数字后加间隔（最后一个数字后不加）
                if (i < StringsKt.getLastIndex(intPart)) {
                    appendSpace(spannable, ScreenUtils.dpToPx(digitGapSpaceWidth));
                }
            }
        } else {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(integerTextSize, true);
            int start = spannable.length();
            spannable.append(intPart);
            spannable.setSpan(span, start, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 小数部分
        if (floatPart.length() > 0) {
            if (digitGapSpaceWidth > 0.0F) {
                // This gap separates the last integer digit from the first decimal digit. Decimals
                // get per-digit gaps even when there is only one.
                appendSpace(spannable, ScreenUtils.dpToPx(digitGapSpaceWidth));
                for (int i = 0; i < floatPart.length(); i++) {
                    char c = floatPart.charAt(i);
                    int size = decimalTextSize;
                    int start = spannable.length();
                    spannable.append(c);
                    spannable.setSpan(
                            new AbsoluteSizeSpan(size, true),
                            start,
                            spannable.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                    // 每个数字后加间隔（最后一个数字后不加）
                    if (i < StringsKt.getLastIndex(floatPart)) {
                        appendSpace(spannable, ScreenUtils.dpToPx(digitGapSpaceWidth));
                    }
                }
            } else {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(decimalTextSize, true);
                int start = spannable.length();
                spannable.append(floatPart);
                spannable.setSpan(span, start, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // Returns an immutable copy so callers cannot alter the spans.
        return new SpannedString(spannable);
    }

    /**
     * Appends one space char that renders as a transparent block of the given width in px.
     */
    public static void appendSpace(SpannableStringBuilder builder, int width) {
        int start = builder.length();
        builder.append(" ");
        builder.setSpan(
                new ColorBlockSpan(width, Color.TRANSPARENT),
                start,
                builder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
    }

    // 色块间隔 Span，可动态设置色块宽度和颜色
    public static final class ColorBlockSpan extends ReplacementSpan {
        /**
         * Fixed-width block. getSize ignores the text and leaves fm unchanged, so line height
         * comes from the surrounding text.
         */
        public final int width;
        @NotNull
        public final Paint paint;

        public ColorBlockSpan(int width, int color) {
            this.width = width;
            // Uses its own Paint so the text paint passed to draw is never modified.
            paint = new Paint();
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public final int getSize(
                @NotNull Paint paint,
                @Nullable CharSequence text,
                @IntRange(from = 0L) int start,
                @IntRange(from = 0L) int end,
                @Nullable Paint.FontMetricsInt fm
        ) {
            return width;
        }

        @Override
        public final void draw(
                @NotNull Canvas canvas,
                @Nullable CharSequence text,
                @IntRange(from = 0L) int start,
                @IntRange(from = 0L) int end,
                float x,
                int top,
                int y,
                int bottom,
                @NotNull Paint paint
        ) {
            canvas.drawRect(x, top, x + width, bottom, this.paint);
        }
    }
}
