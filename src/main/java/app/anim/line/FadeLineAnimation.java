/*
 * Fades a line's paint from maxAlpha down to minAlpha as the animation runs, and stores the line
 * as its midpoint plus endpoints relative to that midpoint, together with an offset field that
 * randomizeOffset fills.
 */
package app.anim.line;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public final class FadeLineAnimation extends Animation
{
    public final PointF center;
    public final PointF startPoint;
    public final PointF endPoint;
    public final Paint paint;
    public float offset;
    public float maxAlpha;
    public float minAlpha;


    public FadeLineAnimation(PointF start, PointF end, int strokeColor, int strokeWidth)
    {
        paint = new Paint();

        maxAlpha = 1.0f;
        minAlpha = 0.4f;


        // Endpoints are stored relative to the midpoint: start (0,0) and end (10,4) give center
        // (5,2), startPoint (-5,-2) and endPoint (5,2).
        center = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);
        startPoint = new PointF(start.x - center.x, start.y - center.y);
        endPoint = new PointF(end.x - center.x, end.y - center.y);

        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final void randomizeOffset(int value)
    {
        // nextInt(value) yields 0 to value-1, so offset lands in 1 to value; value must be
        // positive or Random throws.
        this.offset = -(float)(new Random()).nextInt(value) + (float)value;
    }


    public final void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        // Linear from maxAlpha at time 0 to minAlpha at time 1; with the defaults, time 0.5 gives
        // 0.7, which becomes setAlpha(178).
        float alpha = (this.minAlpha - this.maxAlpha) * interpolatedTime + this.maxAlpha;
        this.paint.setAlpha((int)(alpha * 255.0f));
    }



}
