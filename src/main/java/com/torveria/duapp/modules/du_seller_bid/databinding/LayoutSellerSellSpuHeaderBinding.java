/*
 * Holds the root ConstraintLayout and eight child views of one header layout as public final
 * fields, all supplied by the caller in constructor order. The class does no inflation or lookup,
 * so checking that the views exist is left to the code that finds them.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSellerSellSpuHeaderBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * An IconFontTextView here, while LayoutSellerProductViewBinding has a nullable arrowFavour
     * typed View; the same name covers different fields in the two bindings.
     */
    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView arrowFavour;

    /**
     * articleLine and vDivider are both typed View, so passing one in the other's place compiles
     * without error.
     */
    @NonNull
    public final android.view.View articleLine;

    @NonNull
    public final com.torveria.duapp.common.ui.view.ProductImageLoaderView ivProductImg;

    /**
     * A LinearLayout container, stored as given; the constructor does not touch its children.
     */
    @NonNull
    public final android.widget.LinearLayout llBidBenefitLabelContainer;

    @NonNull
    public final android.widget.TextView tvArticleNumber;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvMoreArticleNumbers;

    @NonNull
    public final android.widget.TextView tvPropName;

    @NonNull
    public final android.view.View vDivider;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellerSellSpuHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView arrowFavour, @NonNull android.view.View articleLine, @NonNull com.torveria.duapp.common.ui.view.ProductImageLoaderView ivProductImg, @NonNull android.widget.LinearLayout llBidBenefitLabelContainer, @NonNull android.widget.TextView tvArticleNumber, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvMoreArticleNumbers, @NonNull android.widget.TextView tvPropName, @NonNull android.view.View vDivider) {
        // Each assignment copies a reference, so the binding shares these views with whoever
        // passed them.
        this.rootView = rootView;
        this.arrowFavour = arrowFavour;
        this.articleLine = articleLine;
        this.ivProductImg = ivProductImg;
        this.llBidBenefitLabelContainer = llBidBenefitLabelContainer;
        this.tvArticleNumber = tvArticleNumber;
        this.tvMoreArticleNumbers = tvMoreArticleNumbers;
        this.tvPropName = tvPropName;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returned as ConstraintLayout so callers need no cast.
        return rootView;
    }
}
