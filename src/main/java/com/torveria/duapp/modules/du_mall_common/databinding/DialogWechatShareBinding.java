/*
 * Holds a ConstraintLayout root, an ImageView and a nested ConstraintLayout that the caller passes
 * to the constructor. getRoot returns the first argument.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogWechatShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The ImageView sits between the two ConstraintLayout arguments, so the root comes first and
     * contentLayout last.
     */
    public DialogWechatShareBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.shareIcon = imageView;
        this.contentLayout = constraintLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
