/*
 * Holds the root LinearLayout, a Banner from the com.youth.banner library and a RecyclerView. Only
 * a constructor and getRoot exist, so the caller must supply all three views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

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

}
