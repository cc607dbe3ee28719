package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * The root itself is a DuIconsTextView, and rootView and secondIcon share that type, so their
 * constructor order matters.
 */
public final class LayoutPickupPointAreaItemBinding implements ViewBinding {

    @NonNull
    public final DuIconsTextView rootView;

    @NonNull
    public final DuIconsTextView secondIcon;

    public LayoutPickupPointAreaItemBinding(@NonNull DuIconsTextView rootView,
            @NonNull DuIconsTextView secondIcon) {
        this.rootView = rootView;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
