package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * The root itself is a DuIconsTextView, and rootView and firstIcon share that type, so their
 * constructor order matters.
 */
public final class LayoutPickupPointAreaItemBinding implements ViewBinding {

    @NonNull
    public final DuIconsTextView rootView;

    @NonNull
    public final DuIconsTextView firstIcon;

    public LayoutPickupPointAreaItemBinding(@NonNull DuIconsTextView rootView,
            @NonNull DuIconsTextView firstIcon) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
