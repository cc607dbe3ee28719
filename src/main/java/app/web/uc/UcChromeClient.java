/*
 * A WebChromeClient for the UC core whose constructor takes a controller and an optional handler
 * but keeps neither, so it adds nothing to the base class.
 */
package app.web.uc;

import com.torveria.duapp.libs.web.WebChromeHandler;
import com.torveria.duapp.libs.web.core.uc.WebViewController;
import com.uc.webview.export.WebChromeClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UcChromeClient extends WebChromeClient {
        public UcChromeClient(@NotNull WebViewController host,
                              @Nullable
                              WebChromeHandler chromeCallback) {
        }
}
