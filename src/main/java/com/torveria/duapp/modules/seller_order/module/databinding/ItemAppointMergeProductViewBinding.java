/*
 * Wraps an item layout made of a single DuImageLoaderView, exposing it both as the root and as
 * secondImageLoaderView. inflate creates the view with an optional parent, attaches it if asked,
 * and calls bind, which performs no id lookup.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemAppointMergeProductViewBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView rootView;
    @NonNull
    public final DuImageLoaderView secondImageLoaderView;

    public ItemAppointMergeProductViewBinding(@NonNull DuImageLoaderView rootView,
            @NonNull DuImageLoaderView secondImageLoaderView) {
        this.rootView = rootView;
        this.secondImageLoaderView = secondImageLoaderView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemAppointMergeProductViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller places the view itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemAppointMergeProductViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_appoint_merge_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemAppointMergeProductViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Both fields receive the same object. The only failure is a ClassCastException when the
        // view is not a DuImageLoaderView, since no child lookup takes place.
        return new ItemAppointMergeProductViewBinding((com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) rootView);
    }
}
