/*
 * Binds the item_merchant_task_photo layout, whose root is itself a ProductImageLoaderView. bind
 * performs no lookup: it hands rootView to the constructor twice, so firstPhoto and secondPhoto
 * refer to the same view, and getRoot returns it.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

public final class ItemMerchantTaskPhotoBinding implements ViewBinding {
    @NonNull
    public final ProductImageLoaderView firstPhoto;
    @NonNull
    public final ProductImageLoaderView secondPhoto;

    public ItemMerchantTaskPhotoBinding(@NonNull ProductImageLoaderView firstPhoto, @NonNull ProductImageLoaderView secondPhoto) {
        this.firstPhoto = firstPhoto;
        this.secondPhoto = secondPhoto;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.firstPhoto;
    }

    @androidx.annotation.NonNull
    public static ItemMerchantTaskPhotoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemMerchantTaskPhotoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, while attaching is left to addView
        // below. That requires a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_merchant_task_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemMerchantTaskPhotoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The only possible failure is ClassCastException when the root is not a
        // ProductImageLoaderView. With no lookup, no missing-view error can arise.
        return new ItemMerchantTaskPhotoBinding((com.torveria.duapp.common.ui.view.ProductImageLoaderView) rootView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) rootView);
    }
}
