package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class DeliverTimeAdapterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MallCheckBoxView mallCheckBoxView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * The three text views share one type, so swapped arguments compile but bind the wrong views.
     * They are stored in the order passed, first to third, after the check box view.
     */
    public DeliverTimeAdapterBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MallCheckBoxView mallCheckBoxView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.mallCheckBoxView = mallCheckBoxView;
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
