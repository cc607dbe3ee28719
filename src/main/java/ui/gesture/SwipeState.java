/*
 * Point buffer with a dragging flag and a stored offset that applyOffset adds to values.
 */
package ui.gesture;

public final class SwipeState extends PointBuffer {
    public boolean dragging;
    public float offset;

    public final float applyOffset(float offset) {
        // The parameter shadows the field, so 5 with a stored offset of 3 returns 8.
        return offset + (1.0f * this.offset);
    }

    public SwipeState(int pointCount) {
        super(pointCount);
    }
}
