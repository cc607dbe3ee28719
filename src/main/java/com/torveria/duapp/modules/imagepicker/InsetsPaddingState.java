/*
 * Immutable bundle of the activity, the view to pad and that view's base padding in pixels, read
 * again by InsetsPaddingListener on every insets dispatch.
 */
package com.torveria.duapp.modules.imagepicker;

import android.view.View;

public final class InsetsPaddingState implements WindowUiHelper.InsetsState {
    public final ImagePickerActivity activity;
    /**
     * May be null, in which case the listener sets no padding.
     */
    public final View paddedView;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;

    public InsetsPaddingState(ImagePickerActivity activity, View paddedView, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.activity = activity;
        this.paddedView = paddedView;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
}
