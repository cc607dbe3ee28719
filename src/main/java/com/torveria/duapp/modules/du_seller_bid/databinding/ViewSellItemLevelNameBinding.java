package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binding for a row with a MallCheckBoxView, an icon and level and name text views under a
 * LinearLayout root.
 */
public final class ViewSellItemLevelNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MallCheckBoxView cbView;

    @NonNull
    public final DuIconsTextView ivIcon;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvName;

    /**
     * tvLevel and tvName are both TextView, so swapping them compiles; pass level before name.
     */
    public ViewSellItemLevelNameBinding(@NonNull LinearLayout rootView,
        @NonNull MallCheckBoxView cbView, @NonNull DuIconsTextView ivIcon,
        @NonNull TextView tvLevel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cbView = cbView;
        this.ivIcon = ivIcon;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
