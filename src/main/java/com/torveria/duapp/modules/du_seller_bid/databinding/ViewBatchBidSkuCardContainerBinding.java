/*
 * Binds a LinearLayout root and one required inner LinearLayout that serves as a card container.
 * inflate creates the view and hands it to bind, which does the single lookup and throws if the
 * child is absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBatchBidSkuCardContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardContainer;

    public ViewBatchBidSkuCardContainerBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout cardContainer) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBatchBidSkuCardContainerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself. When attachToParent is true, addView appends it
     * as the parent's last child.
     */
    @NonNull
    public static ViewBatchBidSkuCardContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_batch_bid_sku_card_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBatchBidSkuCardContainerBinding bind(@NonNull View rootView) {
        // findChildViewById searches only the root's descendants, so the container must sit inside
        // the root; the root itself never matches this id.
        LinearLayout cardContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cardContainer);
        if (cardContainer == null) throw new NullPointerException("Missing required view with ID: cardContainer");
        ViewBatchBidSkuCardContainerBinding binding = new ViewBatchBidSkuCardContainerBinding((LinearLayout) rootView, cardContainer);
        return binding;
    }
}
