package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a number selector: add and sub image views and an EditText. Pass add before sub;
 * both are ImageView, so a swap still compiles.
 */
public final class ViewDialogNewBidMatchTrackSelectNumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconAdd;

    @NonNull
    public final ImageView iconSub;

    @NonNull
    public final EditText number;

    public ViewDialogNewBidMatchTrackSelectNumBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView iconAdd, @NonNull ImageView iconSub, @NonNull EditText number) {
        this.rootView = rootView;
        this.iconAdd = iconAdd;
        this.iconSub = iconSub;
        this.number = number;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
