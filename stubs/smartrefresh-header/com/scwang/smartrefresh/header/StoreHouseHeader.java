// Stand-in for SmartRefreshLayout 1.x's StoreHouseHeader (com.scwang.smartrefresh.header, not served
// by the registry; the pom has only the 2.x kernel). A plain pull header: it keeps the header
// geometry in the fields that MallHomeHouseHeader/DuStoreHouseHeader read and set (k drawing width,
// l drawing height, m/n drawing offsets, h header height) and draws a bar as wide as the pull
// progress that onMoving reports. Called members only.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StoreHouseHeader extends View {
    /** Width of the drawing. */
    public int k;
    /** Height of the drawing. */
    public int l;
    /** Horizontal offset of the drawing in the header. */
    public int m;
    /** Vertical offset of the drawing in the header. */
    public int n;
    /** Height of the header. */
    public int h;

    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StoreHouseHeader(Context context) {
        this(context, null);
    }

    public StoreHouseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        k = (int) (120 * density);
        l = (int) (4 * density);
        paint.setColor(Color.parseColor("#AAAABB"));
    }

    /** The pull moved: percent of the header's height pulled (1 = fully), offset in px. */
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        progress = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = k * progress;
        canvas.drawRect(m, n, m + width, n + l, paint);
    }
}
