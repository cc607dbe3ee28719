/*
 * Tracks one active pointer through single- and multi-touch events and turns movement beyond the
 * touch slop into drags on a PhotoViewAttacher target. onTouchEvent first updates the active
 * pointer id and index from the masked action, then handleAction reads coordinates through that
 * index. lastX and lastY hold the reference point for the next delta. A VelocityTracker lives from
 * ACTION_DOWN until UP or CANCEL. During a drag, the translation is skipped while the target's
 * pinch detector is in progress, and the parent's touch interception is allowed or blocked
 * depending on the target's scroll edge.
 */
package touch.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import app.log2.AppLogger;
import photoview.PhotoViewAttacher;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class BaseGestureDetector {
	public final float minFlingVelocity;
	public final float touchSlop;
	public float lastX;
	public float lastY;
	public boolean isDragging;
	/**
	 * Starts as -1, the same value as MotionEvent.INVALID_POINTER_ID, until the first ACTION_DOWN
	 * sets it.
	 */
	public int activePointerId = -1;
	/**
	 * Recomputed on every onTouchEvent; findPointerIndex returns -1 when the id is absent from the
	 * event.
	 */
	public int activePointerIndex;
	public VelocityTracker velocityTracker;
	public GestureTarget target;

	public BaseGestureDetector(Context context) {
		final ViewConfiguration viewConfiguration = ViewConfiguration
				.get(context);
		this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
		this.touchSlop = viewConfiguration.getScaledTouchSlop();
	}

	/**
	 * If getX throws for the stored index, for example when it is -1, the primary pointer's
	 * coordinate is used instead.
	 */
	public final float getActiveX(MotionEvent aEvent) {
		try {
			return aEvent.getX(activePointerIndex);
		} catch (Exception e) {
			return aEvent.getX();
		}
	}

	public final float getActiveY(MotionEvent aEvent) {
		try {
			return aEvent.getY(activePointerIndex);
		} catch (Exception e) {
			return aEvent.getY();
		}
	}

	public void onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Extracts the index of the lifting pointer; for example, action 0x0106 masks to
			// 0x0100, which shifts right by 8 to give index 1.
			final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = event.getPointerId(pointerIndex);
			if (pointerId == activePointerId) {
				// This was our active pointer going up. Choose
				// a new
				// active pointer and adjust accordingly.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				// Switches to the other remaining pointer (index 1 if index 0 lifted, otherwise 0)
				// and resets lastX and lastY, so the next move delta starts from the new pointer
				// instead of jumping.
				activePointerId = event.getPointerId(newPointerIndex);
				lastX = event.getX(newPointerIndex);
				lastY = event.getY(newPointerIndex);
			}
			break;
		}

		// With no active pointer, pointer id 0 is looked up instead.
		activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
		handleAction(event);
	}

	public final void handleAction(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// A fresh tracker is obtained for each gesture and released on UP or CANCEL.
			velocityTracker = VelocityTracker.obtain();
			if (null != velocityTracker) {
				velocityTracker.addMovement(event);
			} else {
				AppLogger.getLogger("CupcakeGestureDetector").error("Velocity tracker is null");
			}
			lastX = getActiveX(event);
			lastY = getActiveY(event);
			isDragging = false;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			final float x = getActiveX(event);
			final float y = getActiveY(event);
			final float dx = x - lastX;
			final float dy = y - lastY;
			if (!isDragging) {
				// lastX and lastY stay at the down point until dragging begins, so the distance
				// accumulates; with slop 8, dx 6 and dy 6 give about 8.49, which starts the drag.
				isDragging = Math.sqrt((dx * dx) + (dy * dy))>= touchSlop;
			}

			if (isDragging) {
				// The target must be a PhotoViewAttacher, or this cast throws ClassCastException.
				PhotoViewAttacher photoViewAttacher = (PhotoViewAttacher)target;
				PinchGestureDetector scaleDragDetector = photoViewAttacher.scaleDragDetector;
				// 两点缩放进行中时不处理拖动
				if (!scaleDragDetector.scaleDetector.isInProgress()) {
					View imageView = photoViewAttacher.getImageView();
					photoViewAttacher.suppMatrix.postTranslate(dx, dy);//根据偏移量来图片的新的偏移量
					//如果更新成功则重新给图片View设置Matrix
					if (photoViewAttacher.updateMatrix()) {
						photoViewAttacher.setImageMatrix(photoViewAttacher.getDisplayMatrix());//为图片View重新设置Matrix
					}

					ViewParent parent = imageView.getParent();//控制事件传递
					if (photoViewAttacher.allowParentInterceptOnEdge
							&& !scaleDragDetector.scaleDetector.isInProgress()
							&& !photoViewAttacher.blockParentIntercept) {
						int scrollEdge = photoViewAttacher.scrollEdge;
						// The parent may intercept when scrollEdge is 2, or when it is 0 and dx is
						// at least 1, or when it is 1 and dx is at most -1.
						if ((scrollEdge == 2)
								|| ((scrollEdge == 0) && (dx >= 1f))
								|| ((scrollEdge == 1) && (dx <= -1f))) {
							if (null != parent) {
								parent.requestDisallowInterceptTouchEvent(false);
							}
						}
					} else {
						// Otherwise the parent is stopped from stealing the gesture while this
						// view drags.
						if (null != parent) {
							parent.requestDisallowInterceptTouchEvent(true);
						}
					}
				}
				// The reference point advances only while dragging, so each delta is measured from
				// the last applied move.
				lastX = x;
				lastY = y;

				if (velocityTracker != null) {
					velocityTracker.addMovement(event);
				}
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			if (velocityTracker != null) {
				velocityTracker.recycle();//回收事件所占用空间
				velocityTracker = null;
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (isDragging) {
				if (null != velocityTracker) {
					lastX = getActiveX(event);
					lastY = getActiveY(event);

					velocityTracker.addMovement(event);
                    // A units value of 1000 gives velocities in pixels per second, which matches
                    // the scaled minimum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000);

					final float vX = velocityTracker.getXVelocity();
					final float vY = velocityTracker.getYVelocity();

					if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
						// Flings are not handled.
					}
				}
			}
			// The tracker is recycled on UP whether or not a drag happened, so the next
			// ACTION_DOWN always obtains a new one.
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		}
	}
}
