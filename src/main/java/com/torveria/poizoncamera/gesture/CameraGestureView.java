/*
 * Turns touches on a camera preview into tap-to-focus and two-finger zoom requests on the attached
 * CameraBase2, and shows an animated focus marker at the tap point. The constructor adds a
 * FocusMarkerView child and builds a tap tracker driven by a GestureDetector, plus a pinch
 * tracker. onTouchEvent passes each event first to the tap path, which returns early once a tap is
 * seen. It then passes the event to the pinch path, which records finger positions and a distance
 * ratio and turns them into a clamped zoom. Touches go to FrameLayout while camera is null or both
 * features are off.
 */
package com.torveria.poizoncamera.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import touch.FillAnimatorListener;
import touch.MarkerAnimatorListener;
import touch.PinchZoomTracker;
import touch.TapFocusTracker;
import touch.TouchGestureListener;

import camera.CameraBase2;

public class CameraGestureView extends FrameLayout {

    /**
     * While null, every touch goes to FrameLayout and no focus or zoom call is made.
     */
    public CameraBase2 camera;

    public final TapFocusTracker tapTracker;
    public final PinchZoomTracker pinchTracker;

    public final FocusMarkerView focusMarker;

    public boolean tabFocusEnabled = true;

    public boolean pinchZoomEnabled = true;

    /**
     * Unboxed in onTouchEvent when a tap occurs, so setting it to null makes that tap throw.
     */
    public Boolean focusViewVisible = false;

    public CameraGestureView(Context context) {
        this(context, null);
    }

    public CameraGestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化聚焦图标
        Context context2 = getContext();
        focusMarker = new FocusMarkerView(context2);
        addView(focusMarker);

        // 初始化触摸聚焦事件
        Context context3 = getContext();
        tapTracker = new TapFocusTracker(1);
        TouchGestureListener listener = new TouchGestureListener(tapTracker);
        // The detector's listener wraps the same tracker, and onTouchEvent reads tapped on that
        // tracker after each event has been fed to the detector.
        tapTracker.detector = new GestureDetector(context3, listener);
        tapTracker.detector.setIsLongpressEnabled(true);

        // 初始化双指手势事件
        Context context4 = getContext();
        pinchTracker = new PinchZoomTracker(2);

    }

    public void setEnablePinchZoom(boolean enable) {
        this.pinchZoomEnabled = enable;
    }

    public void setEnableTabFocus(boolean enable) {
        this.tabFocusEnabled = enable;
    }

    public void setFocusViewVisible(Boolean focusViewVisible) {
        this.focusViewVisible = focusViewVisible;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent evt) {
        // 不接受事件处理时，交由上层处理
        if (camera == null) {
            return super.onTouchEvent(evt);
        }

        // 放大缩小或点击聚焦没有开启时，不接受事件处理
        if (!pinchZoomEnabled && !tabFocusEnabled) {
            return super.onTouchEvent(evt);
        }

        if (tabFocusEnabled) {
            // 按下时重置点击状态，由手势监听判断是否为点击
            if (evt.getAction() == MotionEvent.ACTION_DOWN) {
                tapTracker.tapped = false;
            }
            tapTracker.detector.onTouchEvent(evt);
            if (tapTracker.tapped) {
                // The tap position is stored in the tracker's first point slot, which the block
                // below reads back as points[0].
                tapTracker.getPoint(0).x = evt.getX();
                tapTracker.getPoint(0).y = evt.getY();
            }

            if (tapTracker.tapped) {
                // 存在触摸屏幕点开始聚焦
                PointF point = tapTracker.points[0];
                if (focusViewVisible) {
                    // 显示聚焦的ui效果
                    View container = focusMarker.markerContainer;
                    // The marker is shifted by half the container's width on both axes, so it sits
                    // around the tap point.
                    int left = (int) (point.x - container.getWidth() / 2);
                    int top = (int) (point.y - container.getWidth() / 2);
                    container.setTranslationX(left);
                    container.setTranslationY(top);
                    // The listener is cleared before cancel so that a cancelled earlier animation
                    // does not run its old end callbacks over the new one.
                    container.animate().setListener(null).cancel();

                    View fill = focusMarker.fillView;
                    fill.animate().setListener(null).cancel();
                    fill.setScaleX(0.0f);
                    fill.setScaleY(0.0f);
                    fill.setAlpha(1.0f);

                    // The ring starts 36% oversized and shrinks to normal size over 330 ms while
                    // the fill grows from zero, which gives the focus pulse.
                    container.setScaleX(1.36f);
                    container.setScaleY(1.36f);
                    container.setAlpha(1.0f);
                    container.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setStartDelay(0L)
                            .setDuration(330L)
                            .setListener(new MarkerAnimatorListener(focusMarker))
                            .start();

                    fill.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(330L)
                            .setListener(new FillAnimatorListener(focusMarker))
                            .start();
                }

                // 请求底层开始聚焦
                camera.focusAt(point.x, point.y);

                // The tap consumes the event, so the pinch logic is skipped for it.
                return true;
            }
        }

        // 记录双指手势状态
        int actionIndex = evt.getActionIndex();
        // The positions from the previous event are read before they are overwritten further down,
        // so scaleDelta compares this move with the last recorded one.
        int actionMasked = evt.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            if (pinchTracker.pinching && evt.getPointerCount() > 1) {
                float lastX0 = pinchTracker.getPoint(0).x;
                float lastY0 = pinchTracker.getPoint(0).y;
                float lastX1 = pinchTracker.getPoint(1).x;
                float lastY1 = pinchTracker.getPoint(1).y;
                float x0 = evt.getX(0);
                float y0 = evt.getY(0);
                float x1 = evt.getX(1);
                float y1 = evt.getY(1);
                // Only absolute offsets are used, so only the distance between the two fingers
                // matters; fingers moving from 100 px to 120 px apart give sqrt(14400 / 10000) - 1
                // = 0.2.
                float lastDx = Math.abs(lastX1 - lastX0);
                float lastDy = Math.abs(lastY1 - lastY0);
                float dx = Math.abs(x1 - x0);
                float dy = Math.abs(y1 - y0);
                // 两指距离相对上一次的变化比例
                pinchTracker.scaleDelta = (float) Math.sqrt((dy * dy + dx * dx) / (lastDy * lastDy + lastDx * lastDx)) - 1.0f;
            }
        } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            // The pinch starts when the pointer with id 1 goes down, that is, the second finger of
            // the gesture.
            if (evt.getPointerId(actionIndex) == 1) {
                pinchTracker.pinching = true;
            }
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP && evt.getPointerCount() <= 2) {
            pinchTracker.pinching = false;
            pinchTracker.scaleDelta = 0f;
        }

        // The positions are refreshed on every event while pinching, so they become the baseline
        // for the next ACTION_MOVE.
        if (pinchTracker.pinching) {
            pinchTracker.getPoint(0).x = evt.getX(0);
            pinchTracker.getPoint(0).y = evt.getY(0);
            if (evt.getPointerCount() > 1) {
                pinchTracker.getPoint(1).x = evt.getX(1);
                pinchTracker.getPoint(1).y = evt.getY(1);
            }
        }

        // The pinch state is tracked even with zoom off, but the camera zoom changes only when
        // pinchZoomEnabled is set.
        if (pinchTracker.pinching && pinchZoomEnabled) {
            // 处理双指缩放
            // 当前镜头的放大倍数
            float current = camera.getZoom();

            // 捏合距离计算放大缩小
            float zoom = pinchTracker.computeZoom(current);
            // Zoom is clamped to the range 0 to 1.
            if (zoom < 0) {
                zoom = 0f;
            }
            if (zoom > 1) {
                zoom = 1f;
            }

            // 和原来差异小于5/500认为本次不需要缩放
            if (zoom < current) {
                // Changes within 0.01 (5/500) of the current zoom are dropped; at current 0.50 a
                // computed 0.505 stays 0.50 with no camera call, while 0.52 is applied.
                if (zoom >= current - (5 / 500f)) {
                    zoom = current;
                }
            } else {
                if (zoom <= current + (5 / 500f)) {
                    zoom = current;
                }
            }

            // 开始缩放
            if (Math.abs(zoom - current) != 0.0f) {
                camera.setZoom(zoom);
            }
        }

        // Consuming every event here keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }
}
