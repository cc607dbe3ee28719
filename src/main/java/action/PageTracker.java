/*
 * Opens a page by URL with an optional context and tracks activity events; the LinkedHashMap keeps
 * the event data in insertion order.
 */
package action;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageTracker {

    void openPage(@Nullable Context context, @NotNull String pageUrl);

    void trackEvent(@Nullable Activity activity, @NotNull String event
            , @NotNull LinkedHashMap data);
}
