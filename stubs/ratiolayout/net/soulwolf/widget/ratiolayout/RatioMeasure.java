// Stand-in for the ratiolayout library (not served): the measure rule its ratio layouts share.
package net.soulwolf.widget.ratiolayout;

import android.view.View;

public final class RatioMeasure {
    private RatioDatumMode mode;
    private float widthRatio;
    private float heightRatio;

    public void setRatio(RatioDatumMode mode, float widthRatio, float heightRatio) {
        this.mode = mode;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /**
     * Returns the two measure specs to pass on: unchanged until a ratio is set, else the datum
     * side's size with the other side fixed at size * ratio (width 100, ratio 100:56.25 gives 56).
     */
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mode == null || widthRatio <= 0f || heightRatio <= 0f) {
            return new int[]{widthMeasureSpec, heightMeasureSpec};
        }
        if (mode == RatioDatumMode.DATUM_WIDTH) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * heightRatio / widthRatio);
            return new int[]{View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)};
        }
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = Math.round(height * widthRatio / heightRatio);
        return new int[]{View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)};
    }
}
