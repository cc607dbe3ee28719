/*
 * Both methods accept a null URL and may return null.
 */
package app.mini;

import org.jetbrains.annotations.Nullable;

/**
 * 小程序url解析逻辑
 */
public interface MiniUrlParser {
    @Nullable String parse(@Nullable String url);
    @Nullable String parsePath(@Nullable String url);
}
