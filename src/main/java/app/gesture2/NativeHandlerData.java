/*
 * Adds no fields and keeps the inherited populateMap, so the map holds only pointer count, tag and
 * state.
 */
package app.gesture2;

import com.swmansion.gesturehandler.core.GestureHandler;
import com.swmansion.gesturehandler.core.i_2;

public final class NativeHandlerData extends GestureHandlerData<i_2> {
    public NativeHandlerData(GestureHandler gestureHandler) {
        super(gestureHandler);
    }
}
