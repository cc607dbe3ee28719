package render;

import android.view.Surface;

/**
 * What a VR render view tells its owner: a redraw is wanted, the renderer's input surface exists,
 * and whether the video is playing (while it plays, frames arrive on their own).
 */
public interface RenderListener {
    void onRequestRender();

    void onSurfaceCreated(Surface surface);

    boolean isPlaying();
}
