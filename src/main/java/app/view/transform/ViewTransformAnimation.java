/*
 * Holds transform values for a view (alpha, rotation, scale, translation and pivot) and draws them
 * through a zero-length Animation attached to that view. getForView gives one instance per view
 * and replaces it once the view carries a different animation. buildMatrix turns the fields into a
 * matrix, and applyTransformation applies it with the alpha on each draw. To redraw after a
 * change, call storePreviousBounds before changing fields and invalidateBounds after, so both the
 * old and new areas repaint.
 */
package app.view.transform;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
    /**
     * The weak keys keep this cache from holding views alive. There is at most one entry per view.
     */
    public static final WeakHashMap<View, ViewTransformAnimation> ANIMATIONS_BY_VIEW = new WeakHashMap<View, ViewTransformAnimation>();
    public final Camera camera = new Camera();
    public float pivotX;
    public float pivotY;

    public final WeakReference<View> viewRef;

    public float alpha = 1;

    public float rotation;

    public float rotationX;

    public float rotationY;

    public float scaleX = 1;

    public float scaleY = 1;

    public float translationX;
    public float translationY;

    public final RectF previousRect = new RectF();
    public final RectF currentRect = new RectF();
    public final Matrix matrix = new Matrix();
    /**
     * This is true when the platform SDK level is below 11.
     */
    public static final boolean PRE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;

    /**
     * While this is false, buildMatrix ignores pivotX and pivotY and pivots on the view's centre.
     */
    public boolean pivotSet;

    public ViewTransformAnimation(View view) {
        super();

        // Zero duration with fill-after makes the transformation take effect at once and stay
        // applied after the animation ends.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);

        // The view is held weakly, so the callbacks below do nothing once it has been collected.
        viewRef = new WeakReference<>(view);
    }

    public static ViewTransformAnimation getForView(View view) {
        ViewTransformAnimation viewTransformAnimation = ANIMATIONS_BY_VIEW.get(view);
        // A cached instance that is no longer the view's animation would no longer be drawn, so a
        // new one is created and attached.
        if (viewTransformAnimation == null || viewTransformAnimation != view.getAnimation()) {
            viewTransformAnimation = new ViewTransformAnimation(view);
            ANIMATIONS_BY_VIEW.put(view, viewTransformAnimation);
        }
        return viewTransformAnimation;
    }


    /**
     * Maps the view's local rectangle through the current transform and shifts it into parent
     * coordinates. Edges that a negative scale flipped are swapped back. For example, with scaleX
     * -1, width 100 and the centre pivot, 0..100 maps to 100..0, which becomes 0..100.
     */
    public final void computeBounds(View view, RectF rectF) {
        rectF.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = this.matrix;
        // This reset is needed because buildMatrix only overwrites the matrix when a rotation is
        // set. Otherwise it concatenates onto what is already there.
        matrix.reset();
        buildMatrix(view, matrix);
        matrix.mapRect(rectF);

        rectF.offset(view.getLeft(), view.getTop());
        if (rectF.right < rectF.left) {
            float fTemp = rectF.right;
            rectF.right = rectF.left;
            rectF.left = fTemp;
        }
        if (rectF.bottom < rectF.top) {
            float fTemp = rectF.top;
            rectF.top = rectF.bottom;
            rectF.bottom = fTemp;
        }
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = this.viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            buildMatrix(view, transformation.getMatrix());
        }
    }


    public final void invalidateBounds() {
        View view = this.viewRef.get();
        if (view != null && view.getParent() != null) {
            RectF rect = currentRect;
            computeBounds(view, rect);
            // The union with the stored previous bounds lets the area the view just left repaint
            // as well. Floor and ceil widen the rectangle to cover partly covered pixels.
            rect.union(previousRect);
            ((View) view.getParent()).invalidate(
                    (int) Math.floor(rect.left),
                    (int) Math.floor(rect.top),
                    (int) Math.ceil(rect.right),
                    (int) Math.ceil(rect.bottom));
        }
    }

    public final void storePreviousBounds() {
        View view = this.viewRef.get();
        if (view != null) {
            computeBounds(view, this.previousRect);
        }
    }

    /**
     * Builds the transform in a fixed order: a camera rotation about the pivot, then a scale about
     * the pivot, then the translation, which is not scaled.
     */
    public final void buildMatrix(View view, Matrix matrix) {
        float px;
        float py;
        float width = view.getWidth();
        float height = view.getHeight();
        if (pivotSet) {
            px = pivotX;
        } else {
            px = width / 2.0f;
        }
        if (pivotSet) {
            py = pivotY;
        } else {
            py = height / 2.0f;
        }
        float rx = this.rotationX;
        float ry = this.rotationY;
        float r = this.rotation;
        if (!(rx == 0.0f && ry == 0.0f && r == 0.0f)) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            // The rotation is negated, so a positive rotation turns clockwise on screen like View
            // rotation.
            camera.rotateZ(-r);
            camera.getMatrix(matrix);
            camera.restore();
            // Moving the pivot to the origin before the rotation and back after makes the rotation
            // turn about the pivot.
            matrix.preTranslate(-px, -py);
            matrix.postTranslate(px, py);
        }
        float sx = this.scaleX;
        float sy = this.scaleY;
        if (!(sx == 1.0f && sy == 1.0f)) {
            matrix.postScale(sx, sy);
            // This shift keeps the pivot fixed under the scale. With width 100, pivot 50 and sx 2,
            // the scale maps 0..100 to 0..200. The shift of (200-100)*-0.5 = -50 then gives
            // -50..150, centred on 50.
            matrix.postTranslate(
                    (sx * width - width) * (-(px / width)),
                    (sy * height - height) * (-(py / height)));
        }
        matrix.postTranslate(this.translationX, this.translationY);
    }
}
