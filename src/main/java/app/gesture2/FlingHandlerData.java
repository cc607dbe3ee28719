/*
 * Copies four position values from a fling handler once, when constructed. populateMap later
 * writes them as x, y, absoluteX and absoluteY into a WritableMap, after the common gesture
 * fields.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.swmansion.gesturehandler.core.r_2;

import org.jetbrains.annotations.NotNull;

public final class FlingHandlerData extends GestureHandlerData<r_2> {
    public final float absX;
    public final float absY;
    public final float posX;
    public final float posY;

    @Override
    public final void populateMap(@NotNull WritableMap map) {
        super.populateMap(map);
        // Values are kept in pixels and converted to density-independent units only here, at write
        // time.
        map.putDouble("x", PixelUtil.toDIPFromPixel(this.posX));
        map.putDouble("y", PixelUtil.toDIPFromPixel(this.posY));
        map.putDouble("absoluteX", PixelUtil.toDIPFromPixel(this.absX));
        map.putDouble("absoluteY", PixelUtil.toDIPFromPixel(this.absY));
    }

    public FlingHandlerData(@NotNull r_2 handler) {
        super(handler);
        // Copied now, so later changes on the handler do not show up in the map.
        this.posX = handler.t;
        this.posY = handler.u;
        this.absX = handler.m();
        this.absY = handler.n();
    }
}
