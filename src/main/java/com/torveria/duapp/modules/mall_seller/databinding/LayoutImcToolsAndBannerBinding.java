package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Groups a Banner carousel and the tools RecyclerView under one LinearLayout root. getRoot returns
 * that root, not either child.
 */
public final class LayoutImcToolsAndBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView toolsList;

    public LayoutImcToolsAndBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull RecyclerView toolsList) {
        this.rootView = rootView;
        this.banner = banner;
        this.toolsList = toolsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolsAndBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolsAndBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_tools_and_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolsAndBannerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View bannerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.banner);
        if (bannerView == null) throw new NullPointerException("Missing required view with ID: banner");
        android.view.View toolsListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolsList);
        if (toolsListView == null) throw new NullPointerException("Missing required view with ID: toolsList");
        return new LayoutImcToolsAndBannerBinding((android.widget.LinearLayout) rootView, (com.youth.banner.Banner) bannerView, (androidx.recyclerview.widget.RecyclerView) toolsListView);
    }
}
