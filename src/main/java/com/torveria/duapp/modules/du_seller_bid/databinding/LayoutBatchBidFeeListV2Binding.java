/*
 * Binds the layout_batch_bid_fee_list_v2 layout. bind() requires listContainer and throws without
 * it. It then looks up llFeeList without a check, so that field may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBatchBidFeeListV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llFeeList;

    /**
     * Stores the views unchecked. bind() supplies a listContainer it has already confirmed exists.
     */
    public LayoutBatchBidFeeListV2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listContainer) {
        this.rootView = rootView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public static LayoutBatchBidFeeListV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and false, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidFeeListV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. Attaching is done below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_fee_list_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidFeeListV2Binding bind(@NonNull View rootView) {
        LinearLayout listContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.listContainer);
        if (listContainer == null) throw new NullPointerException("Missing required view with ID: listContainer");
        LayoutBatchBidFeeListV2Binding binding = new LayoutBatchBidFeeListV2Binding((ConstraintLayout) rootView, listContainer);
        // Unchecked lookup: llFeeList is null whenever the layout has no view with that id.
        binding.llFeeList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llFeeList);
        return binding;
    }
}
