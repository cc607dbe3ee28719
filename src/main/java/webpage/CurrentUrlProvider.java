package webpage;

import androidx.annotation.Nullable;

/**
 * A page that shows a web address (BrowserActivity): route interceptors read the top page's
 * current url from it.
 */
public interface CurrentUrlProvider {
    @Nullable
    String getCurrentUrl();
}
