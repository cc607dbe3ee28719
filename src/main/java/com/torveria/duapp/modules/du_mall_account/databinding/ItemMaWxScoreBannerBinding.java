/*
 * Wraps the item_ma_wx_score_banner layout, whose root is a ConstraintLayout holding one Banner.
 * Callers can use inflate, which creates the layout without attaching it, adds it to the parent
 * only when attachToParent is true and then binds it. They can also call bind on a view they
 * already have. Both paths end in the constructor, which stores the root and the banner.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class ItemMaWxScoreBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    public ItemMaWxScoreBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaWxScoreBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_ma_wx_score_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_ma_wx_score_banner's views (ids are the field names). */
    @NonNull
    public static ItemMaWxScoreBannerBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, and the banner is found by its id among the root's
        // descendants.
        return new ItemMaWxScoreBannerBinding((ConstraintLayout) rootView, (Banner) rootView.findViewById(com.melnetec.seller.R.id.banner));
    }
}
