package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.MallImageCheckBox;

public final class DialogSellerOrderDetailCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final MallImageCheckBox mallImageCheckBox;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Parameter order differs from field order: the constraint layout, check box and image view
     * come before the inner linear layout and recycler view, then the three text views. Two
     * LinearLayouts and three TextViews share types, so positional mistakes compile silently. The
     * first LinearLayout argument is always the root that getRoot returns.
     */
    public DialogSellerOrderDetailCouponBinding(@NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MallImageCheckBox mallImageCheckBox, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.mallImageCheckBox = mallImageCheckBox;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
