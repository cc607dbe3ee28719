/*
 * Reports an event id together with a map of string fields.
 */
package action;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface EventTracker {

    void reportEvent(@NotNull String eventID, @NotNull Map<String, String> filedMap);
}
