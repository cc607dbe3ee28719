package photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import touch.gesture.GestureTarget;
import touch.gesture.PinchGestureDetector;

/**
 * Pinch, drag and double-tap zoom of an ImageView through its image matrix. The user's zoom and
 * pan are held in suppMatrix; the view shows baseMatrix (the drawable centred inside the view)
 * followed by suppMatrix. With a cropRect, the image is kept covering that box; without one, it is
 * kept inside the view's edges and centred while smaller than the view.
 */
public class PhotoViewAttacher implements GestureTarget, View.OnTouchListener {
    public float minScale = 1f;
    public float midScale = 1.75f;
    public float maxScale = 3f;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    /** Which horizontal edge the image rests on: 0 left, 1 right, 2 both (the image fits), -1 none. */
    public int scrollEdge = 2;
    /** The crop box, in the view's coordinates; null when the image is only kept in the view. */
    public RectF cropRect;

    public final Matrix suppMatrix = new Matrix();
    public final PinchGestureDetector scaleDragDetector;

    private final WeakReference<ImageView> imageRef;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final PhotoViewDoubleTapListener doubleTapListener = new PhotoViewDoubleTapListener();

    public PhotoViewAttacher(ImageView imageView) {
        imageRef = new WeakReference<>(imageView);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDragDetector = new PinchGestureDetector(imageView.getContext());
        scaleDragDetector.target = this;
        gestureDetector = new GestureDetector(imageView.getContext(), new PhotoViewGestureListener(this));
        doubleTapListener.attacher = this;
        gestureDetector.setOnDoubleTapListener(doubleTapListener);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) {
                resetBaseMatrix();
            }
        });
        resetBaseMatrix();
    }

    public ImageView getImageView() {
        return imageRef.get();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getImageView() == null || getImageView().getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDragDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < minScale) {
            RectF rect = getDisplayRect(getDisplayMatrix());
            if (rect != null) {
                setScale(minScale, rect.centerX(), false, rect.centerY());
            }
        }
        return true;
    }

    /** A single tap: nothing of its own to do. */
    public void onSingleTap() {
    }

    /** The user's zoom: the scale of suppMatrix. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale around (x, y); animate is taken as an immediate change. */
    public void setScale(float scale, float x, boolean animate, float y) {
        if (scale < minScale || scale > maxScale) {
            return;
        }
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, x, y);
        if (updateMatrix()) {
            setImageMatrix(getDisplayMatrix());
        }
    }

    public Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public void setImageMatrix(Matrix matrix) {
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setImageMatrix(matrix);
        }
    }

    /** The drawable's bounds mapped by matrix; null without an image or drawable. */
    public RectF getDisplayRect(Matrix matrix) {
        ImageView imageView = getImageView();
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Moves suppMatrix back so that the image covers the crop box (or stays in the view), and
     * records which edge it rests on. False when there is no image to bound.
     */
    public boolean updateMatrix() {
        ImageView imageView = getImageView();
        RectF rect = getDisplayRect(getDisplayMatrix());
        if (imageView == null || rect == null) {
            return false;
        }
        RectF bounds = cropRect != null ? cropRect : new RectF(imageView.getPaddingLeft(), imageView.getPaddingTop(),
                imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
        float dx = offset(rect.left, rect.right, bounds.left, bounds.right);
        float dy = offset(rect.top, rect.bottom, bounds.top, bounds.bottom);
        if (rect.width() <= bounds.width()) {
            scrollEdge = 2;
        } else if (rect.left + dx >= bounds.left) {
            scrollEdge = 0;
        } else if (rect.right + dx <= bounds.right) {
            scrollEdge = 1;
        } else {
            scrollEdge = -1;
        }
        suppMatrix.postTranslate(dx, dy);
        return true;
    }

    /**
     * The shift along one axis: an image smaller than the bounds is centred in a plain view and
     * held inside a crop box; a larger one must leave no gap at either edge.
     */
    private float offset(float start, float end, float min, float max) {
        float size = end - start;
        if (size <= max - min) {
            if (cropRect == null) {
                return (min + max - size) / 2f - start;
            }
            if (start < min) return min - start;
            if (end > max) return max - end;
            return 0f;
        }
        if (start > min) return min - start;
        if (end < max) return max - end;
        return 0f;
    }

    /** Fits the drawable inside the view, centred, and clears the user's zoom. */
    private void resetBaseMatrix() {
        ImageView imageView = getImageView();
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable == null || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return;
        }
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        setImageMatrix(getDisplayMatrix());
    }
}
