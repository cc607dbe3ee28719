/*
 * Gesture callback that sets the shared GestureState.tapped flag on a long press or a single
 * tap-up. Nothing here clears it.
 */
package ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureState state;

    public GestureListener(GestureState state) {
        super();
        this.state = state;
    }

    @Override  // GestureDetector$SimpleOnGestureListener
    public final void onLongPress(MotionEvent event) {
        this.state.tapped = true;
    }

    @Override  // GestureDetector$SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent event) {
        this.state.tapped = true;
        // Returning true reports the tap-up as handled.
        return true;
    }
}
