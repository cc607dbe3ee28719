package app.scanbox;

import android.graphics.Rect;

/**
 * Plain mutable holder; unset fields are 0, null or false.
 */
public final class ScanBoxParams {
    public String label;
    public int boxWidth;
    public int cornerWidth;
    public int cornerLength;
    public int padding;
    public int scanLineWidth;
    public int scanLineOffset;
    public boolean animating;
    public Rect bounds;
}
