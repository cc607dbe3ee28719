/*
 * Holds one shared DefaultConfigHolder instance that callers reuse as a ValueEvaluator.
 */
package app.aigc;

import org.jetbrains.annotations.NotNull;

public final class DefaultConfigHolder implements ValueEvaluator {
    @NotNull
    public static final DefaultConfigHolder instance = new DefaultConfigHolder();
}
