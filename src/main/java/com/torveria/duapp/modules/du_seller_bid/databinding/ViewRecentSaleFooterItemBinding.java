/*
 * Holds a footer row's LinearLayout root and its limit text view. It has no inflate or bind of its
 * own, so whoever creates it must already have found both views.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRecentSaleFooterItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvLimitNum;

    /** The callers build this binding from the views they find, in this order. */
    public ViewRecentSaleFooterItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvLimitNum) {
        this.rootView = rootView;
        this.tvLimitNum = tvLimitNum;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers get the root as a layout without a
     * cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
