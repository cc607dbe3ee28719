/*
 * Implements WebChromeHandler with no behavior of its own: the permission and file-chooser
 * callbacks return false, and the progress, title and icon callbacks are empty. Because the class
 * is public and not final, a subclass can override just the callbacks it needs.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;

import com.torveria.duapp.libs.web.WebChromeHandler;
import com.torveria.duapp.libs.web.WebViewWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NoOpWebChromeClient implements WebChromeHandler {
    @Override
    public boolean onPermissionRequest(@Nullable PermissionRequest request) {
        return false;
    }

    @Override
    public boolean onShowFileChooser2(@Nullable ValueCallback filePathCallback) {
        return false;
    }

    @Override
    public void onProgressChanged(@NotNull WebViewWrapper view, int newProgress) {
    }

    @Override
    public void onReceivedTitle2(@NotNull WebViewWrapper view, @NotNull String title) {
    }

    @Override
    public void onReceivedIcon(@NotNull WebViewWrapper view, @NotNull String url) {
    }

    /** No poster of its own: the web view shows its default. */
    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }
}
