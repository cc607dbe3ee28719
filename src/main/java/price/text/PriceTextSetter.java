/*
 * Formats a price with a leading yuan sign and the default style's spacing, and writes it into a
 * FontText.
 */
package price.text;

import android.text.SpannedString;

import com.torveria.duapp.common.widget.font.FontText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PriceTextSetter {

    public static final void setPriceText(@NotNull FontText fontText, @Nullable String text) {
        PriceStyle style = PriceStyleHolder.DEFAULT_STYLE;
        // Sizes 10, 15 and 12 are literals that equal the style's defaults, so only the two
        // spacings come from the style object.
        SpannedString spanned = PriceSpanBuilder.buildPriceText(
                text,
                10,
                15,
                12,
                style.unitSpacing,
                style.digitSpacing,
                true
        );
        fontText.setText(spanned);
    }
}
