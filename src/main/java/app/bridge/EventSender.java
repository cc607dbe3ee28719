/*
 * Sends an event key and a tag from a context; every argument may be null.
 */
package app.bridge;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface EventSender {
    void sendEvent(@Nullable Context context, @Nullable String eventKey, @Nullable String tag);
}
