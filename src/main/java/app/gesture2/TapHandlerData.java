/*
 * Copies four position values from a tap handler once, when constructed. populateMap writes them
 * as x, y, absoluteX and absoluteY, after the common gesture fields.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.swmansion.gesturehandler.core.g_2;

import org.jetbrains.annotations.NotNull;

public final class TapHandlerData extends GestureHandlerData<g_2> {
    public final float absX;
    public final float absY;
    public final float posX;
    public final float posY;

    @Override
    public final void populateMap(@NotNull WritableMap map) {
        super.populateMap(map);
        // Values are held in pixels and converted to density-independent units only at this point.
        map.putDouble("x", PixelUtil.toDIPFromPixel(this.posX));
        map.putDouble("y", PixelUtil.toDIPFromPixel(this.posY));
        map.putDouble("absoluteX", PixelUtil.toDIPFromPixel(this.absX));
        map.putDouble("absoluteY", PixelUtil.toDIPFromPixel(this.absY));
    }

    public TapHandlerData(@NotNull g_2 handler) {
        super(handler);
        // Copied at construction, so the payload does not follow later handler changes.
        this.posX = handler.t;
        this.posY = handler.u;
        this.absX = handler.m();
        this.absY = handler.n();
    }
}
