/*
 * Holds typed references to the seven views of a sell-out record row, so callers can set them
 * without looking them up again. The constructor only stores what it is given, and getRoot returns
 * the ConstraintLayout passed first, which is the view a list or parent holds.
 */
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

public final class ItemSellOutRecordBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2 buttonListView;

    @NonNull
    public final com.torveria.duapp.common.widget.FlowLayout flTags;

    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvPrice;

    @NonNull
    public final android.widget.TextView tvSaleOutNum;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSellTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /** The callers build this binding from the views they find, in this order. */
    public ItemSellOutRecordBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2 buttonListView, @NonNull com.torveria.duapp.common.widget.FlowLayout flTags, @NonNull com.torveria.duapp.common.widget.font.FontText tvPrice, @NonNull android.widget.TextView tvSaleOutNum, @NonNull androidx.appcompat.widget.AppCompatTextView tvSellTime, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.buttonListView = buttonListView;
        this.flTags = flTags;
        this.tvPrice = tvPrice;
        this.tvSaleOutNum = tvSaleOutNum;
        this.tvSellTime = tvSellTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the stored rootView object itself, with no lookup or wrapping, so it is the same
        // instance the caller passed in.
        return rootView;
    }
}
