/*
 * Supplies an event type and a BaseEventEmitter built from a timestamp to code that consumes
 * EmitterProvider; the event name is stored but isn't returned by either interface method.
 */
package app.text2;

import com.torveria.duapp.hawk.event.BaseEventEmitter;
import com.torveria.duapp.hawk.event.EmitterProvider;

import org.jetbrains.annotations.NotNull;

public final class HawkEventWrapper implements EmitterProvider {
    public final int eventType;
    @NotNull
    public final String eventName;
    @NotNull
    public final BaseEventEmitter eventInfo;

    @Override
    @NotNull
    public final BaseEventEmitter getEmitter() {
        return eventInfo;
    }

    @Override
    public final int getType() {
        return eventType;
    }

    public HawkEventWrapper(int eventType, @NotNull String eventName, long eventTimestamp) {
        this.eventType = eventType;
        this.eventName = eventName;
        // One emitter per wrapper, built from the timestamp and returned unchanged by getEmitter.
        this.eventInfo = new BaseEventEmitter(eventTimestamp);
    }
}
