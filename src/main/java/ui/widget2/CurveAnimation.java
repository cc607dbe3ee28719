/*
 * Animation that holds a stroke paint and precomputed line geometry: the midpoint of two points
 * and the vector from that midpoint to each end. As it runs, it only fades the paint's alpha
 * linearly from alpha (1.0) to minAlpha (0.4). The caller reads the geometry and jitter fields,
 * while resetPosition chooses a random jitter.
 */
package ui.widget2;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

/**
 * curve animation
 *
 */
public final class CurveAnimation extends Animation {

    public final Paint paint;
    public final PointF midpoint;
    public final PointF startVector;
    public final PointF endVector;

    public float alpha;
    public float jitter;
    public float minAlpha;

    public CurveAnimation(PointF startPoint, PointF endPoint, int color, int strokeWidth) {
        this.minAlpha = 0.4f;
        this.alpha = 1.0f;
        this.paint = new Paint();

        PointF midpoint = new PointF();
        // For example, start (0,0) and end (10,20) give midpoint (5,10), startVector (-5,-10) and
        // endVector (5,10).
        midpoint.x = (startPoint.x + endPoint.x) / 2;
        midpoint.y = (startPoint.y + endPoint.y) / 2;

        PointF startVector = new PointF();
        startVector.x = startPoint.x - midpoint.x;
        startVector.y = startPoint.y - midpoint.y;

        PointF endVector = new PointF();
        endVector.x = endPoint.x - midpoint.x;
        endVector.y = endPoint.y - midpoint.y;

        this.startVector = startVector;
        this.endVector = endVector;
        this.midpoint = midpoint;

        this.paint.setColor(color);
        this.paint.setStrokeWidth((float) strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the jitter (the line's horizontal start offset while the header is pulled) to a random
     * value in (0, amount].
     */
    public void resetPosition(int amount) {
        // A zero or negative amount leaves jitter unchanged, which also keeps nextInt from being
        // called with a bound it rejects.
        if (amount <= 0) {
            return;
        }

        Random random = new Random();
        // nextInt(amount) yields 0 to amount-1, so the jitter falls in 1 to amount; for example,
        // amount 3 gives 1, 2 or 3.
        this.jitter = amount - random.nextInt(amount);
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        // The interpolated alpha is 1.0 at f=0 (paint alpha 255), 0.7 at f=0.5 (178 after
        // truncation) and 0.4 at f=1 (102).
        float alphaInterp = (minAlpha - alpha) * f + alpha;
        paint.setAlpha((int) (alphaInterp * 255.0f));
    }

}
