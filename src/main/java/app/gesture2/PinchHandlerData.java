/*
 * Copies scale, focal point and velocity from a pinch handler once, when constructed. populateMap
 * writes them after the common gesture fields.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.swmansion.gesturehandler.core.m_2;

import org.jetbrains.annotations.NotNull;

public final class PinchHandlerData extends GestureHandlerData<m_2> {
    public final float focalX;
    public final float focalY;
    public final double scale;
    public final double velocity;

    @Override
    public final void populateMap(@NotNull WritableMap map) {
        super.populateMap(map);
        // Only focalX and focalY are converted from pixels; scale and velocity are written
        // unchanged.
        map.putDouble("scale", this.scale);
        map.putDouble("focalX", PixelUtil.toDIPFromPixel(this.focalX));
        map.putDouble("focalY", PixelUtil.toDIPFromPixel(this.focalY));
        map.putDouble("velocity", this.velocity);
    }

    public PinchHandlerData(@NotNull m_2 handler) {
        super(handler);
        // K, M, N and L are read once, so the map shows their values at construction.
        this.scale = handler.K;
        this.focalX = handler.M;
        this.focalY = handler.N;
        this.velocity = handler.L;
    }
}
