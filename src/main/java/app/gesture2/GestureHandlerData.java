/*
 * Base for gesture event payloads. The constructor copies pointer count, tag and state from a
 * handler once. Each shown subclass that overrides populateMap calls this version first and then
 * adds its own keys to the same map.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.swmansion.gesturehandler.core.GestureHandler;

import org.jetbrains.annotations.NotNull;

public abstract class GestureHandlerData<T extends GestureHandler<T>> {
    public final int handlerTag;
    public final int pointerCount;
    public final int state;

    /**
     * Copied once, so the payload stays fixed while the handler changes.
     */
    public GestureHandlerData(@NotNull T handler) {
        this.pointerCount = handler.z;
        this.handlerTag = handler.d;
        this.state = handler.f;
    }

    public void populateMap(@NotNull WritableMap map) {
        map.putInt("numberOfPointers", this.pointerCount);
        map.putInt("handlerTag", this.handlerTag);
        map.putInt("state", this.state);
    }
}
