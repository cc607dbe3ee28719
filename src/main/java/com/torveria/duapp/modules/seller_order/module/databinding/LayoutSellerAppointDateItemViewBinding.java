package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Date item binding with a FrameLayout root named rootLayout, a second FrameLayout selectedLayout,
 * and the date text.
 */
public final class LayoutSellerAppointDateItemViewBinding implements ViewBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout selectedLayout;

    /**
     * The first two arguments are both FrameLayout. The first is the root that getRoot returns,
     * and the second is selectedLayout.
     */
    public LayoutSellerAppointDateItemViewBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout selectedLayout, @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.selectedLayout = selectedLayout;
        this.dateText = dateText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
