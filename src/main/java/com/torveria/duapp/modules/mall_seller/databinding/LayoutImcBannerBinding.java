/*
 * Binds a ConstraintLayout root containing one Banner view from the com.youth.banner library.
 * inflate builds the tree detached, adds it to parent when asked, and calls bind. bind finds the
 * banner by id, throws NullPointerException if it is absent, and casts both views before
 * constructing the binding.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class LayoutImcBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerView;

    public LayoutImcBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is used only to produce LayoutParams, since attachToRoot is false. Attaching
        // happens in the addView below, which needs a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcBannerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View bannerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bannerView);
        if (bannerViewView == null) throw new NullPointerException("Missing required view with ID: bannerView");
        // A root other than a ConstraintLayout, or a bannerView id on a non-Banner view, fails
        // these casts with ClassCastException.
        LayoutImcBannerBinding binding = new LayoutImcBannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.youth.banner.Banner) bannerViewView);
        return binding;
    }
}
