package app.scanbox;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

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
    /*
     * What the scan screens set for the box view: -1 in a colour, resource or duration means unset,
     * and the view keeps its own value.
     */
    public int borderColor;
    public int scanLineRes;
    public int scanDuration;
    public int maskColor;
    public int cornerColor;
    public int borderWidth;
    public boolean showScanLine;
    public Drawable boxBackground;
    public Rect boxRect;
}
