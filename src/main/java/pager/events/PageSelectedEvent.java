/*
 * React Native event that reports which page a pager selected, sending the index as "position"
 * under the event name "topPageSelected" to the view given by viewTag.
 */
package pager.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.jetbrains.annotations.NotNull;

public final class PageSelectedEvent extends Event<PageSelectedEvent> {
    public final int position;

    public PageSelectedEvent(int viewTag, int position) {
        super(viewTag);
        this.position = position;
    }

    /**
     * Returning false stops the event dispatcher from merging this event with a later one for the
     * same view, so JS sees every selection, not just the last.
     */
    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    @NotNull
    public String getEventName() {
        return "topPageSelected";
    }

    @Override
    public void dispatch(@NotNull RCTEventEmitter rctEventEmitter) {
        int viewTag = this.getViewTag();
        WritableMap data = Arguments.createMap();
        data.putInt("position", this.position);
        rctEventEmitter.receiveEvent(viewTag, "topPageSelected", data);
    }
}
