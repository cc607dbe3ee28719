/*
 * Holds the views of a layout with a ConstraintLayout root: two Groups, an image loader view, a
 * ProgressBar, an icon text view and three TextViews. It has no inflate or bind method, so the
 * constructor is the only way to fill it.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutMtDetailProcessDepositBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * ConstraintLayout Groups apply visibility to every view they reference, so these fields let
     * callers show or hide several views in one call.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView thirdText;

    /**
     * Stores all nine arguments in field order.
     */
    public LayoutMtDetailProcessDepositBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group firstGroup, @NonNull Group secondGroup,
            @NonNull DuImageLoaderView imageView, @NonNull ProgressBar progressBar,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull DuIconsTextView iconText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconText = iconText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
