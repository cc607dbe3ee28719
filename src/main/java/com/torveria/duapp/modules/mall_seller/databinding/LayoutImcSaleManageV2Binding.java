package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds a direct reference to each view of one inflated sale-management layout, so callers skip
 * repeated lookups. Every field is final and set once, in the constructor.
 */
public final class LayoutImcSaleManageV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group group;
    @NonNull
    public final DuImageLoaderView topImage;
    @NonNull
    public final DuImageLoaderView bottomImage;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShapeLinearLayout saleLayout;
    @NonNull
    public final RecyclerView toolsList;
    @NonNull
    public final RecyclerView bannerList;
    @NonNull
    public final ShapeTextView primaryButton;
    @NonNull
    public final ShapeTextView secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final TextView footerText;

    /**
     * Arguments are matched to fields by position only. Several share a type: three ShapeTextView,
     * five TextView, two RecyclerView, two DuImageLoaderView and three LinearLayout. Swapping two
     * of the same type still compiles but wires the wrong view.
     */
    public LayoutImcSaleManageV2Binding(@NonNull ConstraintLayout rootView, @NonNull Group group, @NonNull DuImageLoaderView topImage, @NonNull DuImageLoaderView bottomImage, @NonNull View divider, @NonNull LinearLayout toolsLayout, @NonNull LinearLayout bannerLayout, @NonNull LinearLayout contentLayout, @NonNull ShapeLinearLayout saleLayout, @NonNull RecyclerView toolsList, @NonNull RecyclerView bannerList, @NonNull ShapeTextView primaryButton, @NonNull ShapeTextView secondaryButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull DuIconsTextView arrowIcon, @NonNull TextView hintText, @NonNull ShapeTextView actionButton, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.group = group;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.divider = divider;
        this.toolsLayout = toolsLayout;
        this.bannerLayout = bannerLayout;
        this.contentLayout = contentLayout;
        this.saleLayout = saleLayout;
        this.toolsList = toolsList;
        this.bannerList = bannerList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView; this is the view callers attach to a
     * parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
