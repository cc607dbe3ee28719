/*
 * Binds the layout_batch_bid_add_sku_v2 layout, whose root is a ShapeConstraintLayout. bind
 * requires addSkuText and throws if it is missing, then sets the optional tvTitle from its own id.
 * inflate builds the tree and always finishes through bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutBatchBidAddSkuV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView addSkuText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * tvTitle is not set here, so it is null on a binding built directly.
     */
    public LayoutBatchBidAddSkuV2Binding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull TextView addSkuText) {
        this.rootLayout = rootLayout;
        this.addSkuText = addSkuText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBatchBidAddSkuV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidAddSkuV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_add_sku_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidAddSkuV2Binding bind(@NonNull View rootView) {
        TextView addSkuText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addSkuText);
        if (addSkuText == null) throw new NullPointerException("Missing required view with ID: addSkuText");
        // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
        LayoutBatchBidAddSkuV2Binding binding = new LayoutBatchBidAddSkuV2Binding((ShapeConstraintLayout) rootView, addSkuText);
        // No null check: tvTitle is null when the layout has no view with that id.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
