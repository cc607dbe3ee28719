/*
 * React Native event that tells the JS side of a pager that its scroll state changed, passing the
 * state string unchanged under the key "pageScrollState" with the event name
 * "topPageScrollStateChanged".
 */
package pager.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.jetbrains.annotations.NotNull;

public final class PageScrollStateEvent extends Event<PageScrollStateEvent> {
    @NotNull
    public final String state;

    public PageScrollStateEvent(int viewTag, @NotNull String state) {
        super(viewTag);
        this.state = state;
    }

    @Override
    @NotNull
    public String getEventName() {
        return "topPageScrollStateChanged";
    }

    @Override
    public void dispatch(@NotNull RCTEventEmitter rctEventEmitter) {
        int viewTag = this.getViewTag();
        WritableMap data = Arguments.createMap();
        // The value is sent exactly as given to the constructor; this class does not check it
        // against any fixed set of states.
        data.putString("pageScrollState", this.state);
        rctEventEmitter.receiveEvent(viewTag, "topPageScrollStateChanged", data);
    }
}
