/*
 * A Runnable that, by integer tag, calls a surface edge's static helper for 0 or a Room
 * AutoCloser's static helper for any other value. The held object must match the tag's type.
 */
package androidx.camera.core.processing;

import androidx.room.AutoCloser;

public final class v implements Runnable {
    public final int b;
    public final Object c;

    public v(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        if (this.b != 0) {
            AutoCloser.a((AutoCloser) this.c);
        } else {
            SurfaceEdge.e((SurfaceEdge) this.c);
        }
    }
}
