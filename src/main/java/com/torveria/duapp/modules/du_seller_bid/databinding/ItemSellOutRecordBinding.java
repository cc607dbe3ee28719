package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2;

/**
 * Typed holder for the views of one sell-out record row. Every field is final and set once in the
 * constructor, so pointing at other views needs a new binding.
 */
public final class ItemSellOutRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final OrderButtonListViewV2 orderButtonList;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final FontText priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ItemSellOutRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull OrderButtonListViewV2 orderButtonList,
            @NonNull FlowLayout flowLayout,
            @NonNull FontText priceText,
            @NonNull TextView statusText,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.orderButtonList = orderButtonList;
        this.flowLayout = flowLayout;
        this.priceText = priceText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the ConstraintLayout passed to the constructor. This is the view to attach or
        // hand to a list holder.
        return rootLayout;
    }
}
