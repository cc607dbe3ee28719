package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutNewBidAutoFollowV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DuIconsTextView switchIcon;

    @NonNull
    public final TextView descText;

    /**
     * titleText and descText are both TextView, so a swapped argument compiles and binds each
     * field to the other view. switchIcon's distinct type is checked by the compiler.
     */
    public LayoutNewBidAutoFollowV3Binding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView titleText, @NonNull DuIconsTextView switchIcon, @NonNull TextView descText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.switchIcon = switchIcon;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
