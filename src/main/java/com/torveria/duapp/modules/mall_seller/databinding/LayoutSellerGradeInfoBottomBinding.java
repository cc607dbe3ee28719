package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a container, an icon and a list under a LinearLayout root.
 */
public final class LayoutSellerGradeInfoBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView listView;

    /**
     * The root and firstContainer are both LinearLayout. Swapping them compiles, but getRoot would
     * then return the inner container.
     */
    public LayoutSellerGradeInfoBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout firstContainer,
            @NonNull ImageView iconView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.iconView = iconView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
