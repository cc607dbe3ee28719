package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterViewListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * rootView and contentLayout are both LinearLayout, and titleText and subtitleText are both
     * TextView. Swapping either pair of arguments compiles but points the fields at the wrong
     * views.
     */
    public ItemFilterViewListBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView iconImage,
                                      @NonNull LinearLayout contentLayout,
                                      @NonNull RecyclerView itemList,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the outer rootView, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
