/*
 * Wraps the view tree of layout_imc_data_statistics_item and gives typed references to its child
 * views. Both inflate overloads build the tree and pass its root to bind. bind looks up each child
 * by ID and throws NullPointerException naming any ID it cannot find. It then builds the binding
 * from the first three children and the root, and fills the three mutable fields. getRoot returns
 * the ConstraintLayout root that bind received.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.mall_seller.merchant.center.widget.IMCDataStatisticsItemTitleView;

public final class LayoutImcDataStatisticsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuIconsTextView iconView;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final IMCDataStatisticsItemTitleView titleView;
    /**
     * ivData, tvData and tvTitle are not final and the constructor does not set them; they stay
     * null until bind assigns them after construction, so an instance built with the constructor
     * alone leaves them unset.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivData;
    @androidx.annotation.NonNull
    public android.widget.TextView tvData;
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvTitle;

    /**
     * Stores the root and the three children bind resolves first. The casts happen in bind, so a
     * layout whose root or children have other classes fails there with ClassCastException before
     * this runs.
     */
    public LayoutImcDataStatisticsItemBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull DarkThemeDuImageLoaderView imageView,
                                              @NonNull IMCDataStatisticsItemTitleView titleView,
                                              @NonNull DuIconsTextView iconView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcDataStatisticsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no parent-derived layout
        // params and is left detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDataStatisticsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent instead of the inflated root that bind needs; attaching is done by hand below.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_data_statistics_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDataStatisticsItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches the views below rootView. Each required view is checked right
        // after its lookup, so the exception names the first missing ID in lookup order.
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) throw new NullPointerException("Missing required view with ID: titleView");
        android.view.View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconViewView == null) throw new NullPointerException("Missing required view with ID: iconView");
        LayoutImcDataStatisticsItemBinding binding = new LayoutImcDataStatisticsItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageViewView, (com.torveria.duapp.modules.mall_seller.merchant.center.widget.IMCDataStatisticsItemTitleView) titleViewView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconViewView);
        binding.ivData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivData);
        if (binding.ivData == null) throw new NullPointerException("Missing required view with ID: ivData");
        binding.tvData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvData);
        if (binding.tvData == null) throw new NullPointerException("Missing required view with ID: tvData");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        return binding;
    }
}
