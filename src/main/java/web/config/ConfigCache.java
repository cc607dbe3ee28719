/*
 * Four shared Boolean slots, each null until set; volatile makes a write by one thread visible to
 * readers on others.
 */
package web.config;

import org.jetbrains.annotations.Nullable;

public final class ConfigCache {

    @Nullable
    public static volatile Boolean debugCache = null;

    @Nullable
    public static volatile Boolean enabledCache = null;

    @Nullable
    public static volatile Boolean useLocalResCache = null;

    @Nullable
    public static volatile Boolean preIfInterceptRequestCache = null;

}
