package app.livebus;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/**
 * An event bus kept as a ViewModel, so one instance serves one page (see PageEventBus) or the app
 * (LiveEventBus). Each event class has its own LiveBusChannel: of gives the channel to observe, and
 * post hands an event to the observers of its class's channel.
 */
public class PageEventSender extends ViewModel {
    private final HashMap<Class<?>, LiveBusChannel<?>> channels = new HashMap<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T extends LiveEvent2> LiveBusChannel<T> of(@NonNull Class<T> type) {
        LiveBusChannel<T> channel = (LiveBusChannel<T>) channels.get(type);
        if (channel == null) {
            channel = new LiveBusChannel<>(type);
            channels.put(type, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T extends LiveEvent2> void post(@NonNull T event) {
        of((Class<T>) event.getClass()).post(event);
    }
}
