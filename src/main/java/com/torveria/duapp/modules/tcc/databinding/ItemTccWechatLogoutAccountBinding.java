package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTccWechatLogoutAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * rootLayout is the last argument, not the first; divider, titleText and descText come before
     * it. titleText and descText are both TextView, so swapping them still compiles.
     */
    public ItemTccWechatLogoutAccountBinding(
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull TextView descText,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
