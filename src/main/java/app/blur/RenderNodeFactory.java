/*
 * Creates a new RenderNode with a fixed debug name on every call.
 */
package app.blur;

import android.graphics.RenderNode;

public final class RenderNodeFactory {

    public static RenderNode createBlurNode() {
        return new RenderNode("BlurViewHost node");
    }
}
