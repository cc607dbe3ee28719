/*
 * Binds item_discount_flow_resource: a FrameLayout holding one DuImageLoaderView that is also
 * published as ivResource. inflate creates the tree detached, attaches it to parent if asked, and
 * passes the root to bind, which finds the image view by id.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemDiscountFlowResourceBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final DuImageLoaderView imageLoaderView;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivResource;

    public ItemDiscountFlowResourceBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull DuImageLoaderView imageLoaderView) {
        this.rootLayout = rootLayout;
        this.imageLoaderView = imageLoaderView;
        // ivResource is the same object as imageLoaderView, so an image loaded through either
        // shows in the one view.
        this.ivResource = this.imageLoaderView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDiscountFlowResourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_discount_flow_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_discount_flow_resource's views (ids are the field names). */
    @NonNull
    public static ItemDiscountFlowResourceBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout for the cast to succeed. A missing imageLoaderView id
        // stores null in both fields.
        return new ItemDiscountFlowResourceBinding((FrameLayout) rootView, (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.imageLoaderView));
    }
}
