/*
 * Callback contract for a screen: being shown, title changes, forwarded SCEvent objects, and
 * retry, refresh and load-more requests.
 */
package app.event2;

import com.torveria.duapp.common.event.SCEvent;

import org.jetbrains.annotations.NotNull;

public interface ScEventListener {
    void onShow();

    void onTitleChanged(@NotNull String title);

    void onEvent(@NotNull SCEvent event);

    void onRetry();

    void onRefresh2();

    void onLoadMore();
}
