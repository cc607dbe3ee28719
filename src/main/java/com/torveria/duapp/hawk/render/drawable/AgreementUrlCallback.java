package com.torveria.duapp.hawk.render.drawable;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * The base of a background image drawable (HawkBackgroundDrawable): a drawable whose callback is
 * the background manager's, so that the view redraws when the image changes.
 */
public abstract class AgreementUrlCallback extends Drawable {
    @Nullable
    public Drawable.Callback callback;

    @Override
    public void invalidateSelf() {
        Drawable.Callback target = callback;
        if (target != null) {
            target.invalidateDrawable(this);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
