/*
 * Holds the root ConstraintLayout of a layout together with an image view, an icon text view and
 * four text views. The public constructor is the only way to get an instance, so the caller finds
 * the root and its six children first and passes them in. getRoot then returns that same root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutNewBidMatchGuideV3Binding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageBg;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvEnter;

    @NonNull
    public final android.widget.TextView tvLeftTip;

    /**
     * Typed as FontText rather than TextView, so the caller must pass that widget here.
     */
    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvPriceTip;

    @NonNull
    public final android.widget.TextView tvRightTip;

    @NonNull
    public final android.widget.TextView tvTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutNewBidMatchGuideV3Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageBg, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvEnter, @NonNull android.widget.TextView tvLeftTip, @NonNull com.torveria.duapp.common.widget.font.FontText tvPriceTip, @NonNull android.widget.TextView tvRightTip, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.imageBg = imageBg;
        this.tvEnter = tvEnter;
        this.tvLeftTip = tvLeftTip;
        this.tvPriceTip = tvPriceTip;
        this.tvRightTip = tvRightTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
     * allows as a covariant override, so callers need no cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
