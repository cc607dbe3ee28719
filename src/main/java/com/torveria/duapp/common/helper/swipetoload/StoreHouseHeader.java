package com.torveria.duapp.common.helper.swipetoload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;

import app.swipe.SwipeStateListener;
import ui.widget2.CurveAnimation;
import ui.widget2.DensityUtil;

/**
 * Refresh header of DuSwipeToLoad: draws the lines of itemList (set up by setupRefreshHeader). While
 * the list is pulled each line slides in from its jitter offset and fades in as the pull goes on;
 * while loading the lines pulse in turn; on complete they are hidden again.
 */
public class StoreHouseHeader extends View implements SwipeStateListener {

    public ArrayList<CurveAnimation> itemList = new ArrayList<>();
    public float scale = 1.0f;
    public int textColor = Color.parseColor("#7F7F8E");
    public int lineWidth = DensityUtil.dpToPx(1.0f);
    public int horizontalRandomness = getResources().getDisplayMetrics().widthPixels / 2;
    public int drawZoneWidth;
    public int drawZoneHeight;

    /** Pull progress, 0 (hidden) to 1 (the refresh trigger reached). */
    private float progress;
    private boolean loading;
    private long loadingStart;
    private final int dropHeight = DensityUtil.dpToPx(20.0f);
    private static final long PULSE_MILLIS = 1000L;

    public StoreHouseHeader(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + drawZoneHeight + dropHeight + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemList.size();
        if (count == 0 || (!loading && progress <= 0f)) {
            return;
        }
        float left = (getWidth() - drawZoneWidth) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - drawZoneHeight) / 2f;
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            CurveAnimation item = itemList.get(i);
            float dx = 0f;
            float dy = 0f;
            if (loading) {
                // Each line is brightest in its own slice of the pulse, then fades to minAlpha.
                float phase = ((now - loadingStart) % PULSE_MILLIS) / (float) PULSE_MILLIS;
                float f = (phase * count - i + count) % count / count;
                item.applyTransformation(f, null);
            } else {
                // Lines come in one after another: line i starts at i / count of the pull.
                float start = 0.5f * i / count;
                float p = Math.max(0f, Math.min(1f, (progress - start) / 0.5f));
                dx = item.jitter * (1f - p);
                dy = -dropHeight * (1f - p);
                item.paint.setAlpha((int) (p * item.minAlpha * 255f));
            }
            float x = left + item.midpoint.x + dx;
            float y = top + item.midpoint.y + dy;
            canvas.drawLine(x + item.startVector.x, y + item.startVector.y,
                    x + item.endVector.x, y + item.endVector.y, item.paint);
        }
        if (loading) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onPrepare() {
        loading = false;
        progress = 0f;
    }

    @Override
    public void onProgress(int offset, boolean offsetLimited) {
        int trigger = getHeight() > 0 ? getHeight() : 1;
        progress = Math.min(1f, Math.max(0f, offset / (float) trigger));
        invalidate();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onLoading() {
        loading = true;
        loadingStart = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public void complete() {
        loading = false;
        progress = 0f;
        invalidate();
    }
}
