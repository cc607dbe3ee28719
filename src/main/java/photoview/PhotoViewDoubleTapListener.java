/*
 * Passes tap gestures to a PhotoViewAttacher. A single tap calls onSingleTap. A double tap steps
 * the zoom through the attacher's min, mid and max levels, centred on the tap point. The attacher
 * field is set from outside, and while it is null every callback does nothing and returns false.
 */
package photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PhotoViewDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public PhotoViewAttacher attacher;

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event) {
        if (null == this.attacher) {
            return false;
        }
        this.attacher.onSingleTap();
        // Returns false even after handling the tap, so the tap is not marked as consumed.
        return false;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent event) {
        if (null == this.attacher) {
            return false;
        }
        try {
            final float scale = this.attacher.getScale();
            final float x = event.getX();
            final float y = event.getY();
            // Cycles the zoom: below mid goes to mid, below max goes to max, else back to min.
            if (scale < this.attacher.midScale) {
                // For example, with min, mid and max of 1, 2 and 3, a scale of 1.5 goes to 2, a
                // scale of 2.5 goes to 3, and a scale of 3 goes back to 1.
                this.attacher.setScale(this.attacher.midScale, x, true, y);
            }
            else if ((scale >= this.attacher.midScale) && (scale < this.attacher.maxScale)) {
                this.attacher.setScale(this.attacher.maxScale, x, true, y);
            }
            else {
                this.attacher.setScale(this.attacher.minScale, x, true, y);
            }
        }
        catch (ArrayIndexOutOfBoundsException ignored) {}
        // An ArrayIndexOutOfBoundsException raised while scaling is ignored, and the double tap is
        // still reported as handled.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent event) {
        return false;
    }
}
