/*
 * Adds two-finger scaling to the base drag detector by wrapping a ScaleGestureDetector. Each scale
 * step multiplies the target PhotoViewAttacher's suppMatrix around the gesture's focus point and
 * reapplies the display matrix when updateMatrix succeeds. The base drag code checks this
 * detector's isInProgress, so it skips translation while a pinch is under way.
 */
package touch.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import photoview.PhotoViewAttacher;

@TargetApi(Build.VERSION_CODES.FROYO)
public final class PinchGestureDetector extends BaseGestureDetector {

	public final ScaleGestureDetector scaleDetector;

	public PinchGestureDetector(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context,new ScaleGestureDetector.OnScaleGestureListener() {// 对两点缩放的监听
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scaleFactor = detector.getScaleFactor();//得到两指之间的放大倍数

				// Non-finite factors are rejected before the matrix is touched.
				if (Float.isNaN(scaleFactor)|| Float.isInfinite(scaleFactor)) {
					return false;
				}
				float focusX = detector.getFocusX();
				float focusY = detector.getFocusY();
				// Zoom-out factors below 1 always apply, while zoom-in applies only while the
				// current scale is below maxScale; for example, scale 2.9 with max 3 and factor
				// 1.2 still applies, giving about 3.48.
				PhotoViewAttacher photoViewAttacher = (PhotoViewAttacher)(target);
				// 限制缩放大小
				if (photoViewAttacher.getScale() < photoViewAttacher.maxScale || scaleFactor < 1.0F) {
					photoViewAttacher.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);//实现图片缩放效果
					if (photoViewAttacher.updateMatrix()) {
						photoViewAttacher.setImageMatrix(photoViewAttacher.getDisplayMatrix());
					}
				}
				return true;
			}

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
			}
		});
	}
	 
     @Override  
     public final void onTouchEvent(MotionEvent event) {  
             // The scale detector sees the event first, so isInProgress is already current when
             // the base drag logic runs.
             scaleDetector.onTouchEvent(event);  
             super.onTouchEvent(event);  

     }  

}
