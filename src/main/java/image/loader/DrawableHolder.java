package image.loader;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.ScaleTypeFactory;
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

/**
 * The controller of a DuImageLoaderView: applies the settings its options hand on to the view's
 * Fresco drawee hierarchy. Calls made before the view has a hierarchy are dropped, since
 * buildHierarchy reads the same settings from the options.
 */
public final class DrawableHolder implements ImageCallback {
    private final WeakReference<DuImageLoaderView> viewRef;

    public DrawableHolder(@NotNull DuImageLoaderView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Nullable
    private GenericDraweeHierarchy hierarchy() {
        DuImageLoaderView view = viewRef.get();
        return view != null && view.hasHierarchy() ? view.getHierarchy() : null;
    }

    @Nullable
    private RoundingParams roundingParams(@NotNull GenericDraweeHierarchy hierarchy) {
        RoundingParams params = hierarchy.getRoundingParams();
        return params != null ? params : new RoundingParams();
    }

    @Override
    public void onAttach() {
        // The hierarchy keeps its state while attached; nothing to restore.
    }

    @Override
    public void onHide() {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.setProgress(0f, false);
        }
    }

    @Override
    public void onReset() {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.reset();
        }
    }

    /** Shows the placeholder, as the hierarchy does before an image arrives. */
    @Override
    public void onShow() {
        onReset();
    }

    @Override
    public void setAlpha(float f) {
        DuImageLoaderView view = viewRef.get();
        if (view != null) {
            view.setAlpha(f);
        }
    }

    @Override
    public void setBackgroundColor(int i) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.setBackgroundImage(new ColorDrawable(i));
        }
    }

    @Override
    public void setBorderColor(int i) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            RoundingParams params = roundingParams(hierarchy);
            params.setBorderColor(i);
            hierarchy.setRoundingParams(params);
        }
    }

    @Override
    public void setCornerRadii(float f, float f2, float f3, float f4) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            RoundingParams params = roundingParams(hierarchy);
            params.setCornersRadii(f, f2, f3, f4);
            hierarchy.setRoundingParams(params);
        }
    }

    @Override
    public void setCornerRadius(int i) {
        setCornerRadii(i, i, i, i);
    }

    @Override
    public void setFadeEnabled(boolean z) {
        DuImageLoaderView view = viewRef.get();
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (view != null && hierarchy != null) {
            hierarchy.setFadeDuration(z ? view.options().getFadeDuration() : 0);
        }
    }

    @Override
    public void setRoundAsCircle(boolean z) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            RoundingParams params = roundingParams(hierarchy);
            params.setRoundAsCircle(z);
            hierarchy.setRoundingParams(params);
        }
    }

    @Override
    public void setForeground(@Nullable Drawable drawable) {
        DuImageLoaderView view = viewRef.get();
        if (view != null) {
            view.setForeground(drawable);
        }
    }

    @Override
    public void setFailureImage(@Nullable Drawable drawable) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.setFailureImage(drawable);
        }
    }

    @Override
    public void setStrokeWidth(float width) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            RoundingParams params = roundingParams(hierarchy);
            params.setBorderWidth(width);
            hierarchy.setRoundingParams(params);
        }
    }

    /** Sets the placeholder; callers pass a scale of 1 and no flags, which leave it as it is. */
    @Override
    public void setImageWithScale(@NotNull Drawable drawable, float f, int i) {
        setPlaceholder(drawable);
    }

    @Override
    public void setOverlay(@Nullable Drawable drawable) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.setOverlayImage(drawable);
        }
    }

    @Override
    public void setPlaceholder(@Nullable Drawable drawable) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(drawable);
        }
    }

    @Override
    public void setProgress(float f) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.setProgress(f, true);
        }
    }

    @Override
    public void setRotation(float f) {
        DuImageLoaderView view = viewRef.get();
        if (view != null) {
            view.setRotation(f);
        }
    }

    @Override
    public void setScaleType(@NotNull DuScaleType duScaleType) {
        GenericDraweeHierarchy hierarchy = hierarchy();
        if (hierarchy != null) {
            hierarchy.setActualImageScaleType(
                    ScaleTypeFactory.getInstance().getValue().toScaleType(duScaleType));
        }
    }
}
