package com.torveria.duapp.modules.du_mall_common.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.common.widget.font.FontText;

/**
 * The views of dialog_on_sold_out_view that OnProductSoldOutDialog looks up itself before building this binding
 * (its arguments come in that order; the root comes first).
 */
public final class DialogOnSoldOutViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FontText itemAmount;
    @NonNull
    public final TextView itemCount;
    @NonNull
    public final TextView itemDiscount;
    @NonNull
    public final TextView itemFee;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCountDown;

    public DialogOnSoldOutViewBinding(@NonNull LinearLayout rootView, @NonNull FontText itemAmount, @NonNull TextView itemCount, @NonNull TextView itemDiscount, @NonNull TextView itemFee, @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.itemAmount = itemAmount;
        this.itemCount = itemCount;
        this.itemDiscount = itemDiscount;
        this.itemFee = itemFee;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
