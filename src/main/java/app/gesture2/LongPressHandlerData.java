/*
 * Copies positions and a duration from a long-press handler once, when constructed. populateMap
 * writes them after the common gesture fields.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.swmansion.gesturehandler.core.h_2;

import org.jetbrains.annotations.NotNull;

public final class LongPressHandlerData extends GestureHandlerData<h_2> {
    public final float absX;
    public final float absY;
    public final int duration;
    public final float posX;
    public final float posY;

    @Override
    public final void populateMap(@NotNull WritableMap map) {
        super.populateMap(map);
        // Coordinates go through pixel-to-DIP conversion; duration is written as is.
        map.putDouble("x", PixelUtil.toDIPFromPixel(this.posX));
        map.putDouble("y", PixelUtil.toDIPFromPixel(this.posY));
        map.putDouble("absoluteX", PixelUtil.toDIPFromPixel(this.absX));
        map.putDouble("absoluteY", PixelUtil.toDIPFromPixel(this.absY));
        map.putInt("duration", this.duration);
    }

    public LongPressHandlerData(@NotNull h_2 handler) {
        super(handler);
        this.posX = handler.t;
        this.posY = handler.u;
        this.absX = handler.m();
        this.absY = handler.n();
        // The difference of Q and P, narrowed to int. For example, Q 1500 and P 1000 give 500.
        this.duration = (int) (handler.Q - handler.P);
    }
}
