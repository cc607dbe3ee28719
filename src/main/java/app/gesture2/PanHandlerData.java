/*
 * Copies four position values from a pan handler once, when constructed. populateMap writes them
 * as x, y, absoluteX and absoluteY, after the common gesture fields.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.swmansion.gesturehandler.core.a_2;

import org.jetbrains.annotations.NotNull;

public final class PanHandlerData extends GestureHandlerData<a_2> {
    public final float absX;
    public final float absY;
    public final float posX;
    public final float posY;

    @Override
    public final void populateMap(@NotNull WritableMap map) {
        super.populateMap(map);
        // Stored in pixels and converted to density-independent units only when written.
        map.putDouble("x", PixelUtil.toDIPFromPixel(this.posX));
        map.putDouble("y", PixelUtil.toDIPFromPixel(this.posY));
        map.putDouble("absoluteX", PixelUtil.toDIPFromPixel(this.absX));
        map.putDouble("absoluteY", PixelUtil.toDIPFromPixel(this.absY));
    }

    public PanHandlerData(@NotNull a_2 handler) {
        super(handler);
        // Read once, so later handler updates are not reflected in this payload.
        this.posX = handler.t;
        this.posY = handler.u;
        this.absX = handler.m();
        this.absY = handler.n();
    }
}
