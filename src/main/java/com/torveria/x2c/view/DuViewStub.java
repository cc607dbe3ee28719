package com.torveria.x2c.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.torveria.x2c.exception.X2CUninitializedException;

/**
 * Placeholder that holds a ViewStub but never inflates it. It always measures 0x0, and making it
 * visible or invisible always throws.
 */
public class DuViewStub extends View {
    public final ViewStub viewStub;

    /**
     * Creates a new stub that wraps a {@link ViewStub}.
     *
     * @param context The context the stub is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the stub.
     * @param defStyle The default style passed to this view and the wrapped {@link ViewStub}.
     */
    public DuViewStub(Context context, AttributeSet attrs, int defStyle) {
        // The same attrs and defStyle go to both this view and the wrapped stub, so both read the
        // same XML tag.
        super(context, attrs, defStyle, 0);
        viewStub = new ViewStub(context, attrs, defStyle, 0);
        // Reads one styled attribute; index 0 in the result is its resource id, and it defaults to
        // 0 when absent.
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                new int[]{2130969437});
        try {
            viewStub.setLayoutResource(attributes.getResourceId(0, 0));
        } finally {
            // Recycled in finally so the TypedArray is released even if setLayoutResource throws.
            attributes.recycle();
        }

        // Starts GONE. The overridden setVisibility only throws for VISIBLE or INVISIBLE, so this
        // call cannot throw.
        setVisibility(GONE);
        // Nothing is drawn; the view only exists to sit in the hierarchy.
        setWillNotDraw(true);
    }

    /**
     * Creates a new stub that wraps a {@link ViewStub}.
     *
     * @param context The context the stub is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the stub.
     */
    public DuViewStub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates a new stub without a layout resource.
     *
     * @param context The context the stub is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public DuViewStub(Context context) {
        this(context, null);
        // Explicitly 0, so this stub has no layout resource.
        viewStub.setLayoutResource(0);
    }

    /**
     * Returns the inflated id held by the wrapped {@link ViewStub}.
     *
     * @return The inflated id, or 0 if no id was set.
     */
    @IdRes
    public int getInflatedId() {
        return viewStub.getInflatedId();
    }

    /**
     * Sets the inflated id on the wrapped {@link ViewStub}.
     *
     * @param inflatedId The id to be assigned to the inflated view, or 0 if no id is needed.
     */
    public void setInflatedId(@IdRes int inflatedId) {
        viewStub.setInflatedId(inflatedId);
    }

    /**
     * Returns the layout resource held by the wrapped {@link ViewStub}.
     *
     * @return The layout resource, or 0 if no layout resource was specified.
     */
    @LayoutRes
    public int getLayoutResource() {
        return viewStub.getLayoutResource();
    }

    /**
     * Sets the layout resource on the wrapped {@link ViewStub}.
     *
     * @param layoutResource ID for a layout resource
     */
    public void setLayoutResource(@LayoutRes int layoutResource) {
        viewStub.setLayoutResource(layoutResource);
    }

    /**
     * Sets the {@link LayoutInflater} on the wrapped {@link ViewStub}.
     *
     * @param Inflater LayoutInflater instance
     */
    public void setLayoutInflater(LayoutInflater Inflater) {
        viewStub.setLayoutInflater(Inflater);
    }

    /**
     * Returns the {@link LayoutInflater} held by the wrapped {@link ViewStub}.
     *
     * @return The {@link LayoutInflater} specified by {@link #setLayoutInflater(LayoutInflater)} or
     * {@code null} if none is specified.
     */
    public LayoutInflater getLayoutInflater() {
        return viewStub.getLayoutInflater();
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass change is applied before any check, so the view's visibility has already
        // changed when the exception propagates.
        super.setVisibility(visibility);
        // Showing the stub needs a ViewGroup parent and a layout resource; X2C inflation is not initialized here.
        if ((visibility == VISIBLE) || (visibility == INVISIBLE)) {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                if (viewStub.getLayoutResource() != 0) {
                    viewStub.getLayoutResource();
                    throw new X2CUninitializedException();
                } else {
                    throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
                }
            } else {
                // Reached for a null parent as well as for any parent that is not a ViewGroup.
                throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
            }
        }
    }

    /**
     * Final so subclasses cannot give the stub a size.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Inflate listeners are not supported; the listener is ignored.
     */
    public void setOnInflateListener(ViewStub.OnInflateListener inflateListener) {
    }
}
