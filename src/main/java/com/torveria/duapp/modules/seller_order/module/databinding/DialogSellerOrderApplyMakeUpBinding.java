package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class DialogSellerOrderApplyMakeUpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DuIconsTextView iconsTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView secondTextView;

    /**
     * The constructor takes the inner linear layout before the two text views, while the fields
     * list firstTextView before it. The root and inner layout are both LinearLayout, so their
     * argument positions must not be swapped.
     */
    public DialogSellerOrderApplyMakeUpBinding(@NonNull LinearLayout rootLayout,
            @NonNull DuIconsTextView iconsTextView, @NonNull LinearLayout secondLinearLayout,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.iconsTextView = iconsTextView;
        this.firstTextView = firstTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
