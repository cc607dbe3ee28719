package com.torveria.duapp.hawk.event;

import android.view.MotionEvent;

import com.torveria.duapp.hawk.common.HWSurfaceView;

/**
 * The gesture state of one HWSurfaceView: the target that the gesture started on, its event type
 * (-1 while no gesture is in progress) and the touch point in the target's coordinates.
 */
public final class TouchState {
    public HWSurfaceView view;
    public float[] coordinates = new float[2];
    public int eventType = -1;
    public EmitterProvider emitterProvider;
    /** Set by cancel(); the surface drops the gesture's events until the next DOWN. */
    public boolean cancelled;
    /** Set once TouchRouter has sent the cancel of a gesture that a child view took over. */
    public boolean touchDispatched;

    /**
     * Ends the gesture in progress with a CANCEL event to its target. Does nothing when no gesture
     * is in progress or it was cancelled already.
     */
    public void cancel(int rootViewTag, MotionEvent ev, HWTouchEventDispatcher dispatcher) {
        if (cancelled || eventType == -1 || emitterProvider == null) {
            return;
        }
        dispatcher.dispatchEvent(rootViewTag, emitterProvider, "CANCEL",
                dispatcher.buildTouchEvent(eventType, ev, coordinates[0], coordinates[1]));
        cancelled = true;
    }
}
