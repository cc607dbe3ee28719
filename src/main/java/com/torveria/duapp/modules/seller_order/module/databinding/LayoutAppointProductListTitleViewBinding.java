package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Here the root is itself a TextView, and nameText is a second TextView field.
 */
public final class LayoutAppointProductListTitleViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView nameText;

    /**
     * Both arguments are TextView. The first becomes the root returned by getRoot, and the second
     * becomes nameText.
     */
    public LayoutAppointProductListTitleViewBinding(@NonNull TextView rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
