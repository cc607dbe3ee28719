package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Root and content are separate ConstraintLayout instances, and getRoot returns only the outer
 * one.
 */
public final class ViewProductFeedbackChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final DuImageLoaderView productImage;

    /**
     * rootView and contentLayout share a type, so passing them swapped compiles but changes what
     * getRoot returns.
     */
    public ViewProductFeedbackChildBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView contentText, @NonNull DuImageLoaderView productImage) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.productImage = productImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
