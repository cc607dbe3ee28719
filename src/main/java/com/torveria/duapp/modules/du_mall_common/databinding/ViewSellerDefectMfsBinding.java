package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the root layout and two text views of one layout.
 */
public final class ViewSellerDefectMfsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The root comes third here, after both text views, so callers must keep this order.
     */
    public ViewSellerDefectMfsBinding(@NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns rootLayout, not titleText, even though titleText is the first argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
