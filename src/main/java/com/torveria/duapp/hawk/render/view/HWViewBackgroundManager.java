package com.torveria.duapp.hawk.render.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.hawk.render.drawable.BackgroundDrawable;
import com.torveria.duapp.hawk.render.drawable.HawkBackgroundDrawable;

import app.event.RenderComponentBase;

/**
 * The background of one component's view: its colour and border (a BackgroundDrawable drawn under
 * the view's content), a gradient or image that the component draws over it, the content bounds
 * and the overflow mode.
 */
public final class HWViewBackgroundManager {
    @NonNull
    public final View view;
    @NonNull
    public final RenderComponentBase<?, ?> owner;
    @Nullable
    public BackgroundDrawable borderDrawable;
    @Nullable
    public LinearGradient linearGradient;
    @NonNull
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    public HawkBackgroundDrawable imageDrawable;
    /** Redraws the view when the background image has loaded. */
    @NonNull
    public final Drawable.Callback callback;
    /** The area inside the border, where content and the background image go. */
    @NonNull
    public final RectF contentBounds = new RectF();
    @Nullable
    public BackgroundSize backgroundSize;
    @Nullable
    public BackgroundPosition backgroundPosition;
    /** 0 repeats the image both ways, 1 draws it once, anything else repeats it forward. */
    public int repeatX;
    public int repeatY;
    public int currentColor;
    public int overflow;

    public HWViewBackgroundManager(@NonNull View view, @NonNull RenderComponentBase<?, ?> owner) {
        this.view = view;
        this.owner = owner;
        this.callback = new Drawable.Callback() {
            @Override
            public void invalidateDrawable(@NonNull Drawable who) {
                view.invalidate();
            }

            @Override
            public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                view.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
            }

            @Override
            public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                view.removeCallbacks(what);
            }
        };
    }

    /** The border drawable, made on first use. */
    @NonNull
    private BackgroundDrawable border() {
        if (borderDrawable == null) {
            borderDrawable = new BackgroundDrawable();
            borderDrawable.setColor(currentColor);
        }
        return borderDrawable;
    }

    public void drawBackground(@NonNull Canvas canvas) {
        BackgroundDrawable drawable = borderDrawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            drawable.draw(canvas);
        }
    }

    public void setBorderWidth(int side, float width) {
        border().setBorderWidth(side, width);
        view.invalidate();
    }

    /** rgb is the colour's 24-bit RGB part as a float, alpha its 0..255 alpha. */
    public void setBorderColor(int side, float rgb, float alpha) {
        border().setBorderColor(side, ((int) alpha << 24) | ((int) rgb & 0xFFFFFF));
        view.invalidate();
    }

    public void setBorderRadius(float radius, int corner) {
        border().setCornerRadius(corner, radius);
        view.invalidate();
    }

    public void setBorderStyle(int style, int side) {
        border().setBorderStyle(side, style);
        view.invalidate();
    }

    public void setOverflow(int overflow) {
        this.overflow = overflow;
        view.invalidate();
    }

    /** Sets the background colour; null clears it. */
    public void applyBackgroundColor(@Nullable Integer color) {
        currentColor = color == null ? 0 : color;
        border().setColor(currentColor);
        view.invalidate();
    }

    /** One frame of a background colour animation. */
    public void setAlpha(int animatedColor) {
        applyBackgroundColor(animatedColor);
    }

    /** The end of a background colour animation: the final colour stays. */
    public void endBackgroundAnimation(int endColor) {
        applyBackgroundColor(endColor);
    }

    /** The size the background image is drawn at (type 1 cover, 2 contain, 3-5 fixed sides). */
    public static final class BackgroundSize {
        public final byte type;
        public final boolean widthPercent;
        public final boolean heightPercent;
        public final float width;
        public final float height;

        public BackgroundSize(byte type, boolean widthPercent, boolean heightPercent, float width, float height) {
            this.type = type;
            this.widthPercent = widthPercent;
            this.heightPercent = heightPercent;
            this.width = width;
            this.height = height;
        }
    }

    /** Where the background image starts; a percent is a fraction of the free space. */
    public static final class BackgroundPosition {
        public final boolean xPercent;
        public final boolean yPercent;
        public final float x;
        public final float y;

        public BackgroundPosition(boolean xPercent, boolean yPercent, float x, float y) {
            this.xPercent = xPercent;
            this.yPercent = yPercent;
            this.x = x;
            this.y = y;
        }
    }
}
