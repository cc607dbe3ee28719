/*
 * Each callback is marked @UiThread, so callers must invoke it on the main thread; onShare also
 * carries an encodeShare flag.
 */
package app.mini;

import androidx.annotation.UiThread;

import org.jetbrains.annotations.NotNull;

/**
 * 小程序与宿主交互接口
 */
public interface MiniPageListener {

    @UiThread
    void onPageReady();

    @UiThread
    void onLoadFailed();

    @UiThread
    void onShare(@NotNull String sharePlatform, @NotNull String mapStr, @NotNull String source,boolean encodeShare);

    @UiThread
    void onRefresh();

    @UiThread
    void onTitleChanged(@NotNull String title);

    @UiThread
    void onBack();

    @UiThread
    void onReload();
}
