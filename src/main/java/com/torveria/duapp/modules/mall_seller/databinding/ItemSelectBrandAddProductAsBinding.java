/*
 * Gives typed access to the views of the item_select_brand_add_product_as layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind, which can also wrap an
 * existing tree. bind finds three child views, throws on the first absent one, and passes them
 * with the root to the constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemSelectBrandAddProductAsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DuImageLoaderView ivBrand;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView tvName;

    public ItemSelectBrandAddProductAsBinding(@NonNull LinearLayout rootView, @NonNull DuImageLoaderView ivBrand, @NonNull LinearLayout contentLayout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBrand = ivBrand;
        this.contentLayout = contentLayout;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSelectBrandAddProductAsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, while attaching is left to addView
        // below. With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_select_brand_add_product_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and no attach, so the returned root stands alone.
     */
    @NonNull
    public static ItemSelectBrandAddProductAsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectBrandAddProductAsBinding bind(@NonNull View rootView) {
        // The generic lookup takes its type from the local variable, so a wrong view class throws
        // ClassCastException on assignment. Lookups run ivBrand, contentLayout, tvName, and the
        // message names the ID as a fixed string.
        DuImageLoaderView ivBrand = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivBrand);
        if (ivBrand == null) throw new NullPointerException("Missing required view with ID: ivBrand");
        LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: tvName");
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemSelectBrandAddProductAsBinding((LinearLayout) rootView, ivBrand, contentLayout, tvName);
    }
}
