/*
 * Holds a ConstraintLayout root, an image view and a text view, all handed in through the
 * constructor and kept in final fields.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogMatchWantBuyHintBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivGuide;

    @NonNull
    public final android.widget.TextView tvGuide;

    /** The callers build this binding from the views they find, in this order. */
    public DialogMatchWantBuyHintBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivGuide, @NonNull android.widget.TextView tvGuide) {
        // Stored as given; nothing here checks the @NonNull marks.
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.tvGuide = tvGuide;
    }

    /**
     * Returns rootView as ConstraintLayout rather than View, so callers get the layout type
     * without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
