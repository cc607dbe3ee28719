// Stand-in for the mylhyl zxing "scanner" library's ScannerView (com.mylhyl.zxing.scanner), which no
// registry serves: the camera is a device this build has no access to, so no preview or decode runs.
// It shows the options' mask around the scan frame, and calls a() when scanning (re)starts, as the
// library's preview-ready hook does. Called members only.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    /** The result listener the screen hands in; with no decode here nothing is delivered to it. */
    public Object d;

    private final Paint maskPaint = new Paint();
    private ScannerOptions options = new ScannerOptions();
    private boolean scanning;
    private boolean lightOn;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CameraSurfaceView surface = new CameraSurfaceView(context);
        surface.setId(android.R.id.list);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    /** Scanning has started (the preview is ready). */
    public void a() {
        scanning = true;
    }

    /** Pauses scanning (the screen's onPause). */
    public void b() {
        scanning = false;
    }

    /** Resumes scanning (the screen's onResume). */
    public void c() {
        a();
    }

    /** Restarts scanning after a result was handled. */
    public void d() {
        if (!scanning) {
            a();
        }
    }

    /** Turns the torch on or off; with no camera only the state is kept. */
    public void e(boolean on) {
        lightOn = on;
    }

    /** The scan frame: options' h x i dp (the view's width when unset), centred in the view. */
    public Rect getCropArea() {
        float density = getResources().getDisplayMetrics().density;
        int w = options.h > 0 ? Math.min(getWidth(), (int) (options.h * density)) : getWidth();
        int h = options.i > 0 ? Math.min(getHeight(), (int) (options.i * density)) : w;
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (options.t == 0) {
            return;
        }
        Rect frame = getCropArea();
        maskPaint.setColor(options.t);
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
    }
}
