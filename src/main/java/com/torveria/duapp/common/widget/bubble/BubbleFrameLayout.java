package com.torveria.duapp.common.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a white rounded bubble whose arrow points up or down from its
 * horizontal centre (the address map's POI card and the contact popup).
 */
public class BubbleFrameLayout extends FrameLayout implements BubbleStyle {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private final float density;
    private ArrowDirection arrowDirection = ArrowDirection.Down;

    public BubbleFrameLayout(Context context) {
        this(context, null);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction == null ? ArrowDirection.None : direction;
        invalidate();
    }

    @Override
    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    @Override
    public void setBubblePadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBubble(this, canvas, arrowDirection, density, paint, path, body);
        super.onDraw(canvas);
    }

    /** Draws the white rounded body and the arrow of a bubble view (also BubbleLinearLayout's). */
    static void drawBubble(android.view.View view, Canvas canvas, ArrowDirection arrowDirection, float density,
                           Paint paint, Path path, RectF body) {
        float arrow = 6 * density;
        float radius = 8 * density;
        float top = arrowDirection == ArrowDirection.Up ? arrow : 0;
        float bottom = view.getHeight() - (arrowDirection == ArrowDirection.Down ? arrow : 0);
        body.set(0, top, view.getWidth(), bottom);
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        float centre = view.getWidth() / 2f;
        if (arrowDirection == ArrowDirection.Up) {
            path.moveTo(centre - arrow, top);
            path.lineTo(centre, 0);
            path.lineTo(centre + arrow, top);
            path.close();
        } else if (arrowDirection == ArrowDirection.Down) {
            path.moveTo(centre - arrow, bottom);
            path.lineTo(centre, view.getHeight());
            path.lineTo(centre + arrow, bottom);
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
