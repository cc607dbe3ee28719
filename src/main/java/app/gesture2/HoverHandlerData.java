/*
 * Adds a pointerInside flag to the common gesture fields written into a WritableMap.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.swmansion.gesturehandler.core.j_2;

import org.jetbrains.annotations.NotNull;

public final class HoverHandlerData extends GestureHandlerData<j_2> {
    public final boolean pointerInside;

    @Override
    public final void populateMap(@NotNull WritableMap map) {
        super.populateMap(map);
        map.putBoolean("pointerInside", this.pointerInside);
    }

    public HoverHandlerData(@NotNull j_2 handler) {
        super(handler);
        // Read only once, so the map reports the flag as it was at construction.
        this.pointerInside = handler.i;
    }
}
