/*
 * Implements every ImageCallback method with an empty body, so it can be passed wherever an
 * ImageCallback is required and nothing should react; it keeps no state, so calls in any order,
 * repeated, or with null drawables have no effect.
 */
package image.loader;

import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyImageListener implements ImageCallback {
    @Override
    public final void setScaleType(@NotNull DuScaleType scaleType) {
    }

    @Override
    public final void setPlaceholder(@Nullable Drawable drawable) {
    }

    @Override
    public final void setForeground(@Nullable Drawable drawable) {
    }

    @Override
    public final void setOverlay(@Nullable Drawable drawable) {
    }

    @Override
    public final void setFailureImage(@Nullable Drawable drawable) {
    }

    @Override
    public final void setStrokeWidth(float width) {
    }

    @Override
    public final void setCornerRadius(int i) {
    }

    @Override
    public final void setCornerRadii(float f, float f2, float f3, float f4) {
    }

    @Override
    public final void setBorderColor(int i) {
    }

    @Override
    public final void setBackgroundColor(int i) {
    }

    @Override
    public final void setAlpha(float f) {
    }

    @Override
    public final void setFadeEnabled(boolean z) {
    }

    @Override
    public final void setRoundAsCircle(boolean z) {
    }

    @Override
    public final void setRotation(float f) {
    }

    /**
     * Drops the drawable together with its float and int, so no image is set or sized through this
     * listener.
     */
    @Override
    public final void setImageWithScale(@NotNull Drawable drawable, float f, int i) {
    }

    @Override
    public final void setProgress(float f) {
    }

    /**
     * The lifecycle callbacks do nothing either, so attach, show, hide and reset need no pairing
     * when this listener is in use.
     */
    @Override
    public final void onAttach() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onReset() {
    }
}
