/*
 * React Native event that reports a pager's current page index and fractional scroll offset to the
 * JS view identified by viewTag, under the name "topPageScroll".
 */
package pager.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.jetbrains.annotations.NotNull;

public final class PageScrollEvent extends Event<PageScrollEvent> {
    public final int position;
    public final float offset;

    public PageScrollEvent(int viewTag, int position, float offset) {
        super(viewTag);
        this.position = position;
        // A non-finite offset is stored as 0 so the emitted map always carries a real number; for
        // example, NaN or Infinity becomes 0.0, while 0.35 is kept.
        this.offset = Float.isInfinite(offset) || Float.isNaN(offset) ? 0.0F : offset;
    }

    @Override
    @NotNull
    public String getEventName() {
        return "topPageScroll";
    }

    @Override
    public void dispatch(@NotNull RCTEventEmitter rctEventEmitter) {
        int viewTag = this.getViewTag();
        WritableMap data = Arguments.createMap();
        data.putInt("position", this.position);
        data.putDouble("offset", (double)this.offset);
        // The literal must match getEventName so JS receives the event under the same registered
        // name.
        rctEventEmitter.receiveEvent(viewTag, "topPageScroll", data);
    }
}
