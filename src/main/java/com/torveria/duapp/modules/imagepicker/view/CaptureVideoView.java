/*
 * Draws a round record button and turns a held press into a timed capture animation. A press
 * queues message 1 on a main-looper handler for 100 ms later. If it fires, the button grows, and
 * once it is fully grown, message 2 ticks every 100 ms to sweep a progress arc from the top.
 * Releasing, cancelling or a full circle shrinks the button back, and the shrink's last frame
 * clears leftover ticks and marks the button ready again. The handler, the touch code and the
 * animator share the radius, scale, progress and flag fields below.
 */
package com.torveria.duapp.modules.imagepicker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagepicker.util.ScreenUtils;

import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

import java.lang.ref.WeakReference;

public class CaptureVideoView extends View {

    public final int width;
    public final int height;
    /**
     * Outer radius is width/2.4 and inner is width/3.2; with a 300 px width that is 125 and 93 px,
     * and at the full 1.2 scale the outer circle reaches 150, exactly half the width.
     */
    public final int baseOuterRadius;
    public final int baseInnerRadius;

    public int currentOuterRadius;
    public int currentInnerRadius;

    public final TextPaint textPaint;
    public final int backgroundCircleColor = Color.parseColor("#464646");
    public final int progressColor = Color.parseColor("#66CC66");

    /**
     * Advanced by 100 on each tick of message 2 and reset on each press; progressAngle is derived
     * from it.
     */
    public int elapsedMillis = 0;
    public float progressAngle = 0;
    public final int strokeWidth;
    /**
     * Inset by half the stroke width on every side so the arc's stroke stays inside the view.
     */
    public final RectF progressBounds;

    public ValueAnimator animator;
    /**
     * Current outer scale, between 1.0 and 1.2; each new animation starts from it, so a reversed
     * press continues from where the last animation stopped.
     */
    public float scale = 1f;

    public boolean showProgress = false;
    /**
     * Set when growth completes or the arc fills; the shrink's final frame uses it to remove
     * pending ticks and then clears it.
     */
    public boolean captureFinished = false;
    /**
     * False from the start of any scale animation until a shrink reaches 1.0; while false the
     * inner circle is drawn grey.
     */
    public boolean isReady = true;
    /**
     * Set once message 1 fires; ACTION_UP and ACTION_CANCEL use it to tell a hold that started
     * recording from a short tap.
     */
    public boolean isRecording;

    public final CaptureHandler handler = new CaptureHandler(Looper.getMainLooper(),this);

    public CaptureVideoView(Context context) {
        this(context, null);
    }

    public CaptureVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        width = ScreenUtils.dpToPx(context, 100);
        height = ScreenUtils.dpToPx(context, 100);
        baseOuterRadius = (int) (width / 2.4);
        currentOuterRadius = baseOuterRadius;

        baseInnerRadius = (int) (width / 3.2);
        currentInnerRadius = baseInnerRadius;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);

        strokeWidth = ScreenUtils.dpToPx(context, 4);
        progressBounds = new RectF(
                strokeWidth / 2f,
                strokeWidth / 2f,
                width - strokeWidth / 2f,
                height - strokeWidth / 2f
        );


    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(backgroundCircleColor);
        canvas.drawCircle(width / 2f, height / 2f, currentOuterRadius, textPaint);

        if (showProgress) {
            textPaint.setColor(progressColor);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(strokeWidth);
            canvas.drawArc(progressBounds, -90, progressAngle, false, textPaint);
        }

        textPaint.setStyle(Paint.Style.FILL);
        if (isReady) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.parseColor("#a2a2a2"));
        }
        canvas.drawCircle(width / 2f, height / 2f, currentInnerRadius, textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int hSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        setMeasuredDimension(wSpec, hSpec);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isRecording = false;
                elapsedMillis = 0;
                progressAngle = 0f;
                if (isEnabled()) {
                    isRecording = false;
                    // The 100 ms delay separates a tap from a hold: lifting the finger before it
                    // fires removes the message, so nothing animates.
                    handler.sendMessageDelayed(handler.obtainMessage(1), 100);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!isEnabled()) {
                    handler.removeMessages(1);
                    isRecording = false;
                } else if (!isRecording) {
                    handler.removeMessages(1);
                } else {
                    // Ticks keep arriving during the shrink; its final frame removes them because
                    // captureFinished was set when growth completed.
                    animateScale(false);
                    showProgress = false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A pending start is always dropped; the button shrinks only if recording had
                // begun.
                handler.removeMessages(1);
                if (isEnabled() && isRecording) {
                    animateScale(false);
                    showProgress = false;
                }
                isRecording = false;
                break;
        }
        return true;
    }

    /**
     * 缩放动画
     *
     * @param isBig true放大 false缩小
     */
    public final void animateScale(boolean isBig) {
        // Only one animator may drive scale, so the old one stops and the new one starts from the
        // scale it left.
        if (animator != null) {
            animator.cancel();
        }
        if (isBig) {
            handler.removeMessages(2);
        }
        isReady = false;
        float targetScale = isBig ? 1.2f : 1.0f;
        // Time is proportional to the distance left: growing from scale 1.1 takes 300 -
        // 0.1*300/0.2 = 150 ms, and shrinking from the full 1.2 takes 300 ms.
        int duration = isBig ?
                (int) (300 - (scale - 1f) * 300 / (1.2f - 1f)) :
                (int) (300 - (1.2f - scale) * 300 / (1.2f - 1f));
        animator = ValueAnimator.ofFloat(scale, targetScale);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                boolean isFinish = false;
                // The inner circle shrinks as the outer grows: scale 1.0 gives 1.0, scale 1.1
                // gives 0.75, and scale 1.2 gives 0.5.
                float inScale = 1 - (scale - 1) * 0.5f / (1.2f - 1f);
                if (!isBig && scale == targetScale) {
                    isReady = true;
                    isFinish = true;
                }
                currentOuterRadius = (int) (baseOuterRadius * scale);
                currentInnerRadius = (int) (baseInnerRadius * inScale);

                // When growth ends, the arc becomes visible and the first progress tick is queued
                // for 100 ms later.
                if (isBig && scale == targetScale) {
                    captureFinished = true;
                    showProgress = true;
                    handler.sendMessageDelayed(handler.obtainMessage(2), 100);
                }

                invalidate();
                if (isFinish) {
                    // Only after a capture grew fully: drops leftover ticks and resets the flag so
                    // the next press starts clean.
                    if (captureFinished) {
                        handler.removeMessages(2);
                        captureFinished = false;
                    }
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public void setOnCaptureVideoListener(CaptureVideoListener listener) {
    }

    public void setOnApplyPermissionListener(ApplyPermissionListener listener) {
    }


    public interface CaptureVideoListener {

    }

    public interface ApplyPermissionListener {

    }


    public static final class CaptureHandler extends Handler {

        public final WeakReference<CaptureVideoView> viewRef;


        public CaptureHandler(@NonNull Looper looper,CaptureVideoView view) {
            super(looper);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            CaptureVideoView view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // What 1 means the hold lasted 100 ms, so the button grows and recording is
                    // marked as started.
                    view.animateScale(true);
                    view.isRecording = true;
                    break;
                case 2:
                    view.elapsedMillis += 100;
                    // The angle grows linearly with elapsed time: with a maximum of 10000, in the
                    // same unit as elapsedMillis, each tick adds 3.6 degrees, so 100 ticks fill
                    // the circle; a zero maximum gives an infinite angle and ends the capture on
                    // the first tick.
                    view.progressAngle = 360 * view.elapsedMillis * 1.0f / SelectionSpec.getInstance().maxCaptureVideoDuration;
                    view.invalidate();
                    if (view.progressAngle >= 360) {
                        view.showProgress = false;
                        view.captureFinished = true;
                        view.animateScale(false);
                    } else {
                        view.handler.sendMessageDelayed(view.handler.obtainMessage(2), 100);
                    }
                    break;
                default:
            }
        }

    }


}
