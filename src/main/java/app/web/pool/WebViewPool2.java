/*
 * Keeps one app-wide deque of SystemWebView instances in a static field, without locking.
 */
package app.web.pool;

import com.torveria.duapp.libs.web.core.system.SystemWebView;

import kotlin.collections.ArrayDeque;

import org.jetbrains.annotations.NotNull;

public final class WebViewPool2 {
    @NotNull
    public static final ArrayDeque<SystemWebView> views = new ArrayDeque<>();
}
