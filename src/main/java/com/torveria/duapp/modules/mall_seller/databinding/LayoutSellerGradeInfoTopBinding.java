/*
 * Wraps the view tree of layout_seller_grade_info_top in a ViewBinding with a ConstraintLayout
 * root. The inflate overloads inflate, optionally attach, and call bind. bind looks up an inner
 * ConstraintLayout, a banner view, a divider, a rights view and a Space for the constructor, then
 * assigns gradesBannerView. A missing ID at any step throws a NullPointerException naming it. The
 * two banner fields share a class but are bound to separate IDs, bannerView and gradesBannerView.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.merchant.grade.view.GradeBannerView;
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.RightsView;

public final class LayoutSellerGradeInfoTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GradeBannerView bannerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RightsView rightsView;

    @NonNull
    public final Space spacerView;
    /**
     * Another GradeBannerView, separate from bannerView and found by bind under its own ID after
     * construction.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.mall_seller.merchant.grade.view.GradeBannerView gradesBannerView;

    public LayoutSellerGradeInfoTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull GradeBannerView bannerView,
            @NonNull View dividerView, @NonNull RightsView rightsView,
            @NonNull Space spacerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bannerView = bannerView;
        this.dividerView = dividerView;
        this.rightsView = rightsView;
        this.spacerView = spacerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeInfoTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches through addView only when asked, which needs a non-null parent; inflating
     * unattached keeps the return value the layout's own root.
     */
    @androidx.annotation.NonNull
    public static LayoutSellerGradeInfoTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_grade_info_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the five constructor views in the order contentLayout, bannerView, dividerView,
     * rightsView, spacerView, then gradesBannerView. For example, if rightsView is absent, the
     * exception names rightsView and spacerView is never checked.
     */
    @androidx.annotation.NonNull
    public static LayoutSellerGradeInfoTopBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View bannerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bannerView);
        if (bannerViewView == null) throw new NullPointerException("Missing required view with ID: bannerView");
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        android.view.View rightsViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightsView);
        if (rightsViewView == null) throw new NullPointerException("Missing required view with ID: rightsView");
        android.view.View spacerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.spacerView);
        if (spacerViewView == null) throw new NullPointerException("Missing required view with ID: spacerView");
        // The casts require the root and contentLayout to be ConstraintLayouts and spacerView to
        // be a Space; any other class throws ClassCastException.
        LayoutSellerGradeInfoTopBinding binding = new LayoutSellerGradeInfoTopBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (com.torveria.duapp.modules.mall_seller.merchant.grade.view.GradeBannerView) bannerViewView, (android.view.View) dividerViewView, (com.torveria.duapp.modules.mall_seller.merchant.grade.view.RightsView) rightsViewView, (android.widget.Space) spacerViewView);
        // The generic lookup casts to GradeBannerView on assignment, so a different class under
        // this ID fails here.
        binding.gradesBannerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.gradesBannerView);
        if (binding.gradesBannerView == null) throw new NullPointerException("Missing required view with ID: gradesBannerView");
        return binding;
    }
}
