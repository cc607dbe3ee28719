/*
 * Point buffer that also holds a GestureDetector and the tapped flag that GestureListener sets.
 */
package ui.gesture;

import android.view.GestureDetector;

public final class GestureState extends PointBuffer {
    public GestureDetector detector;
    public boolean tapped;

    public GestureState(int pointCount) {
        super(pointCount);
    }
}
