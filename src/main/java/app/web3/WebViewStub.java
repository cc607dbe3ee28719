/*
 * No-op base that accepts progress and URL updates and discards them.
 */
package app.web3;

import org.jetbrains.annotations.Nullable;

public class WebViewStub {
    public void setProgress(int progress) {
    }

    public void setUrl(@Nullable String url) {
    }
}
