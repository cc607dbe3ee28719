/*
 * Holds two ShapeConstraintLayout references, the root and moreLayout, both passed in by the
 * caller. There is no inflate or bind, so a caller must find both views itself and call the
 * constructor; getRoot returns the root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutAppointExpressMoreBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout moreLayout;
    @NonNull
    public final ShapeConstraintLayout rootView;

    public LayoutAppointExpressMoreBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout moreLayout) {
        this.rootView = rootView;
        this.moreLayout = moreLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
