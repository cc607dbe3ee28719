package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as LayoutTccPayTopHitBinding: a ConstraintLayout root and one hint TextView, both
 * required non-null at construction.
 */
public final class LayoutTccPayTopHitGreenBgBinding implements ViewBinding {

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutTccPayTopHitGreenBgBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
