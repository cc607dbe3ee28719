package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class ActivityShippingAddressBinding implements ViewBinding {
    @NonNull
    public final RecyclerView addressRecyclerView;
    @NonNull
    public final ShapeTextView addButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DuSmartLayout smartLayout;
    @NonNull
    public final LayoutAddressManagerTopNotifyBinding topNotify;

    /** The same views under the ids their users read. */
    @NonNull
    public final RelativeLayout rlBottom;

    public ActivityShippingAddressBinding(@NonNull LinearLayout rootView, @NonNull LayoutAddressManagerTopNotifyBinding topNotify, @NonNull RecyclerView addressRecyclerView, @NonNull RelativeLayout contentLayout, @NonNull DuSmartLayout smartLayout, @NonNull View divider, @NonNull ShapeTextView addButton, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.topNotify = topNotify;
        this.addressRecyclerView = addressRecyclerView;
        this.contentLayout = contentLayout;
        this.smartLayout = smartLayout;
        this.divider = divider;
        this.addButton = addButton;
        this.hintText = hintText;
        this.rlBottom = this.contentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
