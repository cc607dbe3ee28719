/*
 * Holds a LinearLayout root with a placeholder layout, a RecyclerView and a RecentBuyTabView. Each
 * is passed to the constructor and kept in a final field, and getRoot returns the root widened to
 * View.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyTabView;

public final class FragmentSellerRecentBuyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecentBuyTabView tabView;

    /**
     * Stores the four arguments as given; nothing here looks up views or checks for null.
     */
    public FragmentSellerRecentBuyBinding(@NonNull LinearLayout rootView,
                                           @NonNull PlaceholderLayout placeholderLayout,
                                           @NonNull RecyclerView recyclerView, @NonNull RecentBuyTabView tabView) {
        this.rootView = rootView;
        this.placeholderLayout = placeholderLayout;
        this.recyclerView = recyclerView;
        this.tabView = tabView;
    }

    /**
     * Returns the same LinearLayout on each call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
