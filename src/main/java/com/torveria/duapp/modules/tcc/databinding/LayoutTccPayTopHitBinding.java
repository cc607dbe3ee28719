package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a ConstraintLayout root and one hint TextView. getRoot returns
 * that root.
 */
public final class LayoutTccPayTopHitBinding implements ViewBinding {

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutTccPayTopHitBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
