package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both arguments are TextViews, so order matters. The root comes first; dateText comes second and
 * is never returned by getRoot.
 */
public final class LayoutOnDatePickerDateItemBinding implements ViewBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView rootView;

    public LayoutOnDatePickerDateItemBinding(@NonNull TextView rootView, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
