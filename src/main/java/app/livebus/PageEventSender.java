package app.livebus;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The live bus that PageEventBus (one per page owner) and LiveEventBus (app-wide) are: one
 * LiveBusChannel per event class, and one channel of LiveEventName events per event name. A
 * channel is made on first use and kept for the bus's life.
 */
public class PageEventSender extends ViewModel {
    private final ConcurrentHashMap<Object, LiveBusChannel<?>> channels = new ConcurrentHashMap<>();

    /** The channel of the events of this class. */
    @SuppressWarnings("unchecked")
    @NonNull
    public <T extends LiveEvent2> LiveBusChannel<T> of(@NonNull Class<T> type) {
        LiveBusChannel<?> channel = channels.get(type);
        if (channel == null) {
            LiveBusChannel<?> created = new LiveBusChannel<>(type);
            channel = channels.putIfAbsent(type, created);
            if (channel == null) {
                channel = created;
            }
        }
        return (LiveBusChannel<T>) channel;
    }

    @NonNull
    public <T extends LiveEvent2> LiveBusChannel<T> ofType(@NonNull Class<T> type) {
        return of(type);
    }

    @NonNull
    public <T extends LiveEvent2> LiveBusChannel<T> getChannel(@NonNull Class<T> type) {
        return of(type);
    }

    /** The channel of the LiveEventName events called name, e.g. "START_GUIDE". */
    @SuppressWarnings("unchecked")
    @NonNull
    public LiveBusChannel<LiveEventName> getChannel(@NonNull String name) {
        String key = "name:" + name;
        LiveBusChannel<?> channel = channels.get(key);
        if (channel == null) {
            LiveBusChannel<?> created = new LiveBusChannel<>(LiveEventName.class);
            channel = channels.putIfAbsent(key, created);
            if (channel == null) {
                channel = created;
            }
        }
        return (LiveBusChannel<LiveEventName>) channel;
    }

    /** Posts the event on its channel: its name's for a LiveEventName, else its class's. */
    @SuppressWarnings("unchecked")
    public void post(@NonNull LiveEvent2 event) {
        if (event instanceof LiveEventName) {
            getChannel(String.valueOf(((LiveEventName) event).eventName)).post(event);
        } else {
            of((Class<LiveEvent2>) event.getClass()).post(event);
        }
    }
}
