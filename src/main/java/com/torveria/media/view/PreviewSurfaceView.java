/*
 * A SurfaceView that registers itself as its holder's callback and forwards each surface create,
 * change and destroy event to a list of listeners, in the order they were added. It also reports
 * its size after a layout change and can force a fixed measured size. The listener list is cleared
 * when the view is detached from its window.
 */
package com.torveria.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * -1 means no fixed size. onMeasure forces the stored size only when both values are set, and
     * then ignores the parent's measure specs.
     */
    private int mWidth = -1;
    private int mHeight = -1;
    private OnLayoutChanged mOnLayoutChanged;
    /**
     * A callback must not add or remove entries while an event is being dispatched, because the
     * for-each loops would throw ConcurrentModificationException.
     */
    private final List<SurfaceViewCallback> mSurfaceViewCallback = new ArrayList<>();

    public PreviewSurfaceView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        // Registers the view itself with its holder, so every surface event reaches the forwarding
        // methods below.
        getHolder().addCallback(this);
    }

    public void addSurfaceCallback(SurfaceViewCallback callback) {
        mSurfaceViewCallback.add(callback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Every registered callback is dropped on detach, so owners must add theirs again if the
        // view is reattached.
        mSurfaceViewCallback.clear();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reports a size only when the bounds changed. right - left and bottom - top give width
        // and height, so left 0 and right 1080 give a width of 1080.
        if (changed && mOnLayoutChanged != null) {
            mOnLayoutChanged.onLayout(right - left, bottom - top);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth != -1 && mHeight != -1) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void removeSurfaceCallback(SurfaceViewCallback callback) {
        mSurfaceViewCallback.remove(callback);
    }

    public void setOnLayoutChanged(OnLayoutChanged listener) {
        this.mOnLayoutChanged = listener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (SurfaceViewCallback callback : mSurfaceViewCallback) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        for (SurfaceViewCallback callback : mSurfaceViewCallback) {
            // Forwards to surfaceCreate, whose name differs from the SurfaceHolder method.
            callback.surfaceCreate(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        for (SurfaceViewCallback callback : mSurfaceViewCallback) {
            callback.surfaceDestroyed(holder);
        }
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so init always runs and registers the holder callback.
        init(context);
    }

    public interface OnLayoutChanged {
        void onLayout(int width, int height);
    }

    public interface SurfaceViewCallback {
        void surfaceCreate(SurfaceHolder holder);

        void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

        void surfaceDestroyed(SurfaceHolder holder);
    }
}
