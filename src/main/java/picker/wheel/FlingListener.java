/*
 * Turns a fling into a wheel scroll. It cancels any running scroll on the WheelView, then
 * schedules a SmoothScrollTask with the vertical velocity every 5 ms on the wheel's executor. The
 * future is stored on the wheel so the next scroll can cancel it.
 */
package picker.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torveria.duapp.modules.rn.views.picker.wheelview.WheelView;

import java.util.concurrent.TimeUnit;

/**
 * Fling listener
 */
public final class FlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    /**
     * Constructor
     *
     * @param wheelView the wheel to scroll
     */
    public FlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.cancelFuture();
        wheelView.future = wheelView.executor.scheduleWithFixedDelay(new SmoothScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        // Returning true marks the fling as consumed.
        return true;
    }
}
