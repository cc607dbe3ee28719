/*
 * Copies rotation, anchor point and velocity from a rotation handler once, when constructed.
 * populateMap writes them after the common gesture fields.
 */
package app.gesture2;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.swmansion.gesturehandler.core.o_2;

import org.jetbrains.annotations.NotNull;

public final class RotationHandlerData extends GestureHandlerData<o_2> {
    public final float anchorX;
    public final float anchorY;
    public final double rotation;
    public final double velocity;

    @Override
    public final void populateMap(@NotNull WritableMap map) {
        super.populateMap(map);
        // Only anchorX and anchorY are converted from pixels to DIP; rotation and velocity are
        // passed through unchanged.
        map.putDouble("rotation", this.rotation);
        map.putDouble("anchorX", PixelUtil.toDIPFromPixel(this.anchorX));
        map.putDouble("anchorY", PixelUtil.toDIPFromPixel(this.anchorY));
        map.putDouble("velocity", this.velocity);
    }

    public RotationHandlerData(@NotNull o_2 handler) {
        super(handler);
        // L, N, O and M are read once, so later handler changes are not reflected.
        this.rotation = handler.L;
        this.anchorX = handler.N;
        this.anchorY = handler.O;
        this.velocity = handler.M;
    }
}
