/*
 * A Runnable that closes the held deferrable surface when its tag is 0 and otherwise calls a Room
 * AutoCloser's static helper. The object is cast only at run time, so a tag paired with the wrong
 * object fails with ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.room.AutoCloser;

public final class w_2 implements Runnable {
    public final int b;
    public final Object c;

    public w_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        if (this.b != 0) {
            AutoCloser.b((AutoCloser) this.c);
        } else {
            ((DeferrableSurface) this.c).close();
        }
    }
}
