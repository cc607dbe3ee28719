/*
 * Callback contract for an image view: four lifecycle events (attach, show, hide, reset) plus
 * setters for scale type, drawables, shape, border, colors, alpha, fade, rotation and progress.
 */
package image.loader;

import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageCallback {
    void onAttach();

    void onHide();

    void onReset();

    void onShow();

    void setAlpha(float f);

    void setBackgroundColor(int i);

    void setBorderColor(int i);

    void setCornerRadii(float f, float f2, float f3, float f4);

    void setCornerRadius(int i);

    void setFadeEnabled(boolean z);

    void setRoundAsCircle(boolean z);

    /**
     * The foreground, failure, overlay and placeholder drawables are nullable, while
     * setImageWithScale and setScaleType require non-null arguments.
     */
    void setForeground(@Nullable Drawable drawable);

    void setFailureImage(@Nullable Drawable drawable);

    void setStrokeWidth(float width);

    void setImageWithScale(@NotNull Drawable drawable, float f, int i);

    void setOverlay(@Nullable Drawable drawable);

    void setPlaceholder(@Nullable Drawable drawable);

    void setProgress(float f);

    void setRotation(float f);

    void setScaleType(@NotNull DuScaleType duScaleType);
}
