/*
 * Applies a decomposed 2D transform to an Android View. applyTransform copies pivot, translation,
 * scale and rotation from a TransformDecomposition onto the view, passing each value through
 * clampFloat so that infinities become the largest finite float and NaN becomes zero. Skew has no
 * View property, so each axis is stored as a view tag under R.id.transform_skew_x or
 * transform_skew_y, and the tag is cleared when the skew is near zero. TransformDecomposition is
 * an immutable value type with value-based equality.
 */
package animation3;

import android.view.View;

import com.melnetec.seller.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewTransformer {
    public static void applyTransform(
            @NotNull View view,
            @NotNull TransformDecomposition transform) {
        // The pivot is set on every call, so an origin of 0,0 places it at the view's top-left
        // corner instead of the default center.
        view.setPivotX(clampFloat(transform.originX));
        view.setPivotY(clampFloat(transform.originY));
        view.setTranslationX(clampFloat(transform.translateX));
        view.setTranslationY(clampFloat(transform.translateY));
        view.setScaleX(clampFloat(transform.scaleX));
        view.setScaleY(clampFloat(transform.scaleY));

        view.setRotation(clampFloat(transform.rotation));
        float skewX = transform.skewX;
        // A magnitude of 1e-4 or less counts as no skew. Clearing the tag instead of leaving it
        // stops a skew from an earlier transform from staying on the view.
        if ((Math.abs((skewX)) > 1.0E-4)) {
            view.setTag(R.id.transform_skew_x, skewX);
        } else {
            view.setTag(R.id.transform_skew_x, null);
        }
        float skewY = transform.skewY;
        if ((Math.abs((skewY)) > 1.0E-4)) {
            view.setTag(R.id.transform_skew_y, skewY);
        } else {
            view.setTag(R.id.transform_skew_y, null);
        }
    }

    /**
     * Finite values pass through unchanged. Negative infinity returns -Float.MAX_VALUE and
     * positive infinity returns Float.MAX_VALUE. NaN fails every comparison and falls through to
     * 0, so clampFloat(0f/0f) is 0 and clampFloat(Float.POSITIVE_INFINITY) is 3.4028235E38.
     */
    public static float clampFloat(float value) {
        float minFinite = -3.4028235E38f;
        float maxFinite = Float.MAX_VALUE;
        if (value >= minFinite && value <= maxFinite) return value;
        if (value < minFinite || value == Float.NEGATIVE_INFINITY) return minFinite;
        if (value > maxFinite || value == Float.POSITIVE_INFINITY) return maxFinite;
        if (Float.isNaN(value)) return 0f;
        return 0f;
    }

    public static final class TransformDecomposition {
        /**
         * The neutral transform: unit scale, and zero for translation, rotation, skew and origin.
         */
        public static final @NotNull TransformDecomposition IDENTITY =
                new TransformDecomposition(0f, 0f, 1f, 1f, 0f, 0f, 0f, 0f, 0f);

        public final float translateX;
        public final float translateY;
        public final float scaleX;
        public final float scaleY;
        public final float rotation; // degrees
        public final float skewX;
        public final float skewY;
        public final float originX;
        public final float originY;

        /**
         * Shorthand constructor that sets skewY, originX and originY to 0.
         */
        public TransformDecomposition(
                float translateX,
                float translateY,
                float scaleX,
                float scaleY,
                float rotation,
                float skewX) {
            this(
                    translateX,
                    translateY,
                    scaleX,
                    scaleY,
                    rotation,
                    skewX,
                    0f,
                    0f,
                    0f);
        }

        /**
         * Fields are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
         * This keeps equals consistent with the floatToIntBits-based hashCode.
         */
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TransformDecomposition)) {
                return false;
            }
            TransformDecomposition other = (TransformDecomposition) o;
            if (Float.compare(translateX, other.translateX) != 0) {
                return false;
            }
            if (Float.compare(translateY, other.translateY) != 0) {
                return false;
            }
            if (Float.compare(scaleX, other.scaleX) != 0) {
                return false;
            }
            if (Float.compare(scaleY, other.scaleY) != 0) {
                return false;
            }
            if (Float.compare(rotation, other.rotation) != 0) {
                return false;
            }
            if (Float.compare(skewX, other.skewX) != 0) {
                return false;
            }
            if (Float.compare(skewY, other.skewY) != 0) {
                return false;
            }
            if (Float.compare(originX, other.originX) != 0) {
                return false;
            }
            return Float.compare(originY, other.originY) == 0;
        }

        @Override
        public final int hashCode() {
            // Folds each field's bit pattern in declaration order with multiplier 31; int overflow
            // simply wraps around.
            int result = Float.floatToIntBits(translateX) * 31;
            result = (Float.floatToIntBits(translateY) + result) * 31;
            result = (Float.floatToIntBits(scaleX) + result) * 31;
            result = (Float.floatToIntBits(scaleY) + result) * 31;
            result = (Float.floatToIntBits(rotation) + result) * 31;
            result = (Float.floatToIntBits(skewX) + result) * 31;
            result = (Float.floatToIntBits(skewY) + result) * 31;
            result = (Float.floatToIntBits(originX) + result) * 31;
            return Float.floatToIntBits(originY) + result;
        }

        @Override
        @NotNull
        public final String toString() {
            return "TransformDecomposition(translateX=" + translateX + ", translateY=" + translateY + ", scaleX=" + scaleX
                    + ", scaleY=" + scaleY + ", rotation=" + rotation + ", skewX=" + skewX + ", skewY=" + skewY
                    + ", originX=" + originX + ", originY=" + originY + ")";
        }

        public TransformDecomposition(
                float translateX,
                float translateY,
                float scaleX,
                float scaleY,
                float rotation,
                float skewX,
                float skewY,
                float originX,
                float originY) {
            this.translateX = translateX;
            this.translateY = translateY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.rotation = rotation;
            this.skewX = skewX;
            this.skewY = skewY;
            this.originX = originX;
            this.originY = originY;
        }
    }
}
