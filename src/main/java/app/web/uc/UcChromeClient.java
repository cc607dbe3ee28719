package app.web.uc;

import com.torveria.duapp.libs.web.IWebChromeCallback;
import com.uc.webview.export.WebChromeClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import webhost.WebHost;

/**
 * Overrides no callbacks, so every chrome event gets WebChromeClient's default handling.
 */
public final class UcChromeClient extends WebChromeClient {
        public UcChromeClient(@NotNull WebHost host,
                              @Nullable
                              IWebChromeCallback chromeCallback) {
        }
}
