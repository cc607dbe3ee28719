package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a footer item: a LinearLayout root with one footer TextView, both set once.
 */
public final class ViewRecentSaleFooterItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView mTvFooter;

    public ViewRecentSaleFooterItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView mTvFooter) {
        this.rootView = rootView;
        this.mTvFooter = mTvFooter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
