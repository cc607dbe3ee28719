/*
 * Holds the root LinearLayout of a layout together with eight child views: text views, a tips
 * view, a RecyclerView, an icon text view and two nested LinearLayouts. The caller finds each view
 * and hands it to the constructor, which stores it without checks. getRoot returns the root as a
 * LinearLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallSellTipsView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSellSkusViewNewBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView itemIncome;

    @NonNull
    public final android.widget.TextView itemMinPrice;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallSellTipsView mallSellTipsView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView propRecyclerView;

    /**
     * skusView and vMidMenus are LinearLayouts like rootView, so any of the three could be passed
     * in another's place without a compile error.
     */
    @NonNull
    public final android.widget.LinearLayout skusView;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvBidChannelTips;

    @NonNull
    public final android.widget.TextView tvPreSellHint;

    @NonNull
    public final android.widget.LinearLayout vMidMenus;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellSkusViewNewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView itemIncome, @NonNull android.widget.TextView itemMinPrice, @NonNull com.torveria.duapp.modules.du_mall_common.views.MallSellTipsView mallSellTipsView, @NonNull androidx.recyclerview.widget.RecyclerView propRecyclerView, @NonNull android.widget.LinearLayout skusView, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvBidChannelTips, @NonNull android.widget.TextView tvPreSellHint, @NonNull android.widget.LinearLayout vMidMenus) {
        // itemIncome, itemMinPrice and tvPreSellHint share the TextView type, so their argument
        // order alone decides which field gets which view.
        this.rootView = rootView;
        this.itemIncome = itemIncome;
        this.itemMinPrice = itemMinPrice;
        this.mallSellTipsView = mallSellTipsView;
        this.propRecyclerView = propRecyclerView;
        this.skusView = skusView;
        this.tvBidChannelTips = tvBidChannelTips;
        this.tvPreSellHint = tvPreSellHint;
        this.vMidMenus = vMidMenus;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
