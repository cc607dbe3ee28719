package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus (greenrobot's default EventBus) under the names that callers ask for
 * it by.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
