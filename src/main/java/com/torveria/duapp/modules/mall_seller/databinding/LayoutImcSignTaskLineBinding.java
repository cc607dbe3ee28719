package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so rootView and getRoot give no ViewGroup methods without a
 * cast.
 */
public final class LayoutImcSignTaskLineBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View lineView;

    public LayoutImcSignTaskLineBinding(@NonNull View rootView, @NonNull View lineView) {
        this.rootView = rootView;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
