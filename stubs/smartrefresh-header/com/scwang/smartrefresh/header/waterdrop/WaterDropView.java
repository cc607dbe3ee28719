// Stand-in for SmartRefreshLayout 1.x's WaterDropHeader drop (com.scwang.smartrefresh.header.waterdrop,
// not served by the registry): a plain view that draws its two circles b (top) and c (bottom), which
// core's waterdrop/WaterDropUpdateListener resizes and moves; f is the top circle's full radius and g
// the bottom one's (px). Called members only.
package com.scwang.smartrefresh.header.waterdrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import waterdrop.DropShape;

public class WaterDropView extends View {
    /** The top circle. */
    public DropShape b = new DropShape();
    /** The bottom circle. */
    public DropShape c = new DropShape();
    /** Full radius of the top circle. */
    public int f;
    /** Full radius of the bottom circle. */
    public int g;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterDropView(Context context) {
        this(context, null);
    }

    public WaterDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        f = (int) (20 * density);
        g = (int) (8 * density);
        b.x = f;
        b.y = f;
        b.radius = f;
        c.x = f;
        c.y = f;
        c.radius = f;
        paint.setColor(Color.parseColor("#AAAABB"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(b.x, b.y, b.radius, paint);
        canvas.drawCircle(c.x, c.y, c.radius, paint);
    }
}
