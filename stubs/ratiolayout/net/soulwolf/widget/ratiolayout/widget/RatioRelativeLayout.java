// Stand-in for the ratiolayout library (not served): a RelativeLayout that can keep a width:height ratio.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;
import net.soulwolf.widget.ratiolayout.RatioMeasure;

public class RatioRelativeLayout extends RelativeLayout {
    private final RatioMeasure ratioMeasure = new RatioMeasure();

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Keeps the datum side as measured and sizes the other by widthRatio:heightRatio. */
    public void setRatio(RatioDatumMode mode, float widthRatio, float heightRatio) {
        ratioMeasure.setRatio(mode, widthRatio, heightRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] specs = ratioMeasure.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(specs[0], specs[1]);
    }
}
