package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Three final view references, set once by the constructor. getRoot returns the ConstraintLayout
 * passed as rootView.
 */
public final class DialogMatchWantBuyHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView hintText;

    public DialogMatchWantBuyHintBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull DuImageLoaderView imageView, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
