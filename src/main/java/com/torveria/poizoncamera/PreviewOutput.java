package com.torveria.poizoncamera;

import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * Where a camera controller sends its preview: the view that shows it (its size is the preview's
 * focus area), the SurfaceTexture the camera inputs bind, and the listeners the controllers and
 * inputs call (listener when the preview target is ready, callback when the camera falls back and
 * is reset).
 */
public abstract class PreviewOutput {
    public SurfaceTexture surfaceTexture;
    public PreviewListener listener;
    public Callback callback;

    public abstract View getView();

    /** Whether the owning view has stopped the preview. */
    public abstract boolean isStopped();

    public interface PreviewListener {
        void onReady();
    }

    public interface Callback {
        void onCameraReset();
    }
}
