package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root and cardContainer are separate LinearLayout fields; the constructor takes the root first,
 * then the container.
 */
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
}
