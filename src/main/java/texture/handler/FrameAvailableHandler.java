/*
 * Base handler that also receives SurfaceTexture frame callbacks, with a frame-ready flag that
 * starts false.
 */
package texture.handler;

import android.graphics.SurfaceTexture;
import android.os.Handler;

public abstract class FrameAvailableHandler extends Handler implements SurfaceTexture.OnFrameAvailableListener {
    public boolean frameReady = false;
}
