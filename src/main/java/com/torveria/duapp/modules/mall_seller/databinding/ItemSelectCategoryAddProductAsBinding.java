package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectCategoryAddProductAsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView secondText;

    /**
     * The root is itself a TextView, separate from secondText. Both share a type, so argument
     * order is unchecked.
     */
    public ItemSelectCategoryAddProductAsBinding(@NonNull TextView rootView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSelectCategoryAddProductAsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_select_category_add_product_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCategoryAddProductAsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCategoryAddProductAsBinding bind(@NonNull View rootView) {
        TextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondText == null) throw new NullPointerException("Missing required view with ID: secondText");
        return new ItemSelectCategoryAddProductAsBinding((TextView) rootView, secondText);
    }
}
