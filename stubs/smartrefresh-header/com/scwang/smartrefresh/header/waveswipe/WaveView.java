// Stand-in for SmartRefreshLayout 1.x's WaveSwipeHeader wave (com.scwang.smartrefresh.header.waveswipe,
// not served by the registry): a plain view that draws a filled wave whose crest height is j (0..1 of
// its height), as core's app/anim/WaveUpdateListener sets it; a() flattens it again and l says whether
// a wave animation runs (WaveEndListener clears it). Called members only.
package com.scwang.smartrefresh.header.waveswipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    /** Crest height of the wave as a fraction of the view's height. */
    public float j;
    /** Whether a wave animation is running. */
    public boolean l;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#01C2C3"));
    }

    /** Flattens the wave. */
    public void a() {
        j = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float crest = getHeight() * Math.max(0f, Math.min(1f, j));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, crest / 2);
        path.quadTo(w / 2, crest * 1.5f, 0, crest / 2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
