/*
 * Window touch listener that copies each touch event's raw action into the tracker's lastAction
 * for the scroll listener to check.
 */
package app.apm.frame;

import android.view.MotionEvent;

import com.torveria.duapp.libs.duapm2.metrics.WindowCallbackWrapper;

public final class ScrollTouchRecorder implements WindowCallbackWrapper.TouchListener {

    public final JankTracker monitor;
    public ScrollTouchRecorder(JankTracker monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent ev) {
        monitor.lastAction = ev.getAction();
    }
}
