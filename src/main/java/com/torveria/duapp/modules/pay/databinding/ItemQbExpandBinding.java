package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Expand row binding holding the ShapeConstraintLayout root and a DuIconsTextView, not the
 * IconFontTextView used by the cashier fragments.
 */
public final class ItemQbExpandBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView iconText;

    public ItemQbExpandBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
