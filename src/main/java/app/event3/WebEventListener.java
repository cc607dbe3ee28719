/*
 * Single-method callback whose WebViewClientHandler argument may be null.
 */
package app.event3;

import com.torveria.duapp.libs.web.WebViewClientHandler;

import org.jetbrains.annotations.Nullable;

public interface WebEventListener {
    void onEvent(@Nullable WebViewClientHandler onEvent);
}
