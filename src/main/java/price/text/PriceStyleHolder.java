/*
 * Shares one default PriceStyle instance, so callers need not build their own.
 */
package price.text;

import org.jetbrains.annotations.NotNull;

public final class PriceStyleHolder {
    @NotNull
    public static final PriceStyle DEFAULT_STYLE = new PriceStyle();
}
