/*
 * Fixed-size array of PointF objects, each made at construction and starting at (0, 0).
 */
package ui.gesture;

import android.graphics.PointF;

public abstract class PointBuffer {
    public final PointF[] points;
    
    public PointBuffer(int pointCount) {
        this.points = new PointF[pointCount];

        for (int i = 0; i < pointCount; ++i) {
            this.points[i] = new PointF(0.0f, 0.0f);
        }
    }

    public final PointF getPoint(int index) {
        // An index past the end returns a new detached PointF instead of throwing. A negative
        // index still throws.
        return (index >= this.points.length) ? (new PointF()) : this.points[index];
    }
}
