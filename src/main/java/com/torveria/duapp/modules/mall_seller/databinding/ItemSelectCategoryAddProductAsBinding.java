/*
 * Holds a root that is itself a TextView, plus a second TextView, both supplied through the
 * constructor, and getRoot returns the root. There is no inflate or bind, so callers construct it
 * with views they already have.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectCategoryAddProductAsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView secondText;

    public ItemSelectCategoryAddProductAsBinding(@NonNull TextView rootView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
