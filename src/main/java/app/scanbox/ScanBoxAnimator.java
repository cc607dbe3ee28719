package app.scanbox;

import android.animation.ValueAnimator;

import com.torveria.duapp.common.widget.scan.DuScanBoxView;

public final class ScanBoxAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final DuScanBoxView scanBox;

    public final int offset;

    public ScanBoxAnimator(DuScanBoxView scanBox, int offs) {
        this.scanBox = scanBox;
        offset = offs;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        DuScanBoxView box = scanBox;
        float scanLineY = (float) animation.getAnimatedValue();
        box.scanLinePosition = scanLineY;
        // Redraws only a strip around the scan line, with 10px above and below. For example,
        // frameTop 100, line at 50 and height 4 give rows 140 to 164.
        box.postInvalidateOnAnimation(box.frameLeft,
                (int) (box.frameTop + scanLineY - 10F),
                box.frameLeft + offset,
                (int) (box.frameTop + box.scanLinePosition + box.scanLineHeight + 10F));
    }
}
