package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2;

/**
 * titleText, countText and statusText are all TextView and matched only by position in the
 * constructor. A call with two of them swapped still compiles.
 */
public final class ItemInventory95fenViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OrderButtonListViewV2 buttonListView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FontText priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    public ItemInventory95fenViewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull OrderButtonListViewV2 buttonListView, @NonNull View divider,
                                          @NonNull TextView titleText, @NonNull FontText priceText,
                                          @NonNull TextView countText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.buttonListView = buttonListView;
        this.divider = divider;
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
    }

    /**
     * Returns rootView, the ConstraintLayout, not buttonListView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
