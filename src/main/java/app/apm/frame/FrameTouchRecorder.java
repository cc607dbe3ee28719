/*
 * Window touch listener that stores the raw action of each dispatched touch event on the tracker,
 * where ScrollListener reads it to detect dragging.
 */
package app.apm.frame;

import android.view.MotionEvent;

import com.torveria.duapp.libs.duapm2.metrics.WindowCallbackWrapper;

public final class FrameTouchRecorder implements WindowCallbackWrapper.TouchListener {
    public final JankTracker monitor;

    public FrameTouchRecorder(final JankTracker monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent event) {
        this.monitor.lastAction = event.getAction();
    }
}
