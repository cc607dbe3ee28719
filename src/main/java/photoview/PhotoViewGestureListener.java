/*
 * A gesture listener that holds a PhotoViewAttacher. Its only override, onLongPress, just calls
 * getClass on the attacher, which throws NullPointerException if the attacher is null and
 * otherwise has no visible effect.
 */
package photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PhotoViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PhotoViewAttacher attacher;

    public PhotoViewGestureListener(final PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void onLongPress(final MotionEvent event) {
        this.attacher.getClass();
    }
}
