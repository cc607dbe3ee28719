package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView. titleText is a second TextView reference, and getRoot returns
 * rootView.
 */
public final class LayoutOnOrderTipsViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView titleText;

    public LayoutOnOrderTipsViewBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
