/*
 * Holds the contact popup's BubbleFrameLayout root and its MallMaxHeightRecyclerView list. inflate
 * builds the layout without a parent and requires the list to be present. Only then does it
 * construct the binding.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.bubble.BubbleFrameLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallMaxHeightRecyclerView;

public final class LayoutAddressEditContactPopupBinding implements ViewBinding {
    @NonNull
    public final BubbleFrameLayout rootView;
    @NonNull
    public final MallMaxHeightRecyclerView recyclerView;

    public LayoutAddressEditContactPopupBinding(@NonNull BubbleFrameLayout rootView, @NonNull MallMaxHeightRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutAddressEditContactPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is named by a numeric resource id. With a null parent, the root's layout_
        // attributes are not applied.
        View view = inflater.inflate(2131493704, null, false);
        // findChildViewById searches the root's descendants, not the root itself.
        MallMaxHeightRecyclerView recyclerView = (MallMaxHeightRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            return new LayoutAddressEditContactPopupBinding((BubbleFrameLayout) view, recyclerView);
        }
        // A missing list fails here with its resource name; the root is cast to BubbleFrameLayout
        // only on success.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
