/*
 * Binds a FrameLayout root that holds one required predictView text view and one optional text
 * view. Both inflate overloads route to bind. bind checks only predictView, builds the binding,
 * then fills the optional field afterward.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpotBidBottomPredictGetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView predictView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSoftInputComplete;

    public SpotBidBottomPredictGetBinding(@NonNull FrameLayout rootView,
        @NonNull TextView predictView) {
        this.rootView = rootView;
        this.predictView = predictView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpotBidBottomPredictGetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root's layout params come from it, while the actual attach happens
     * in addView. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static SpotBidBottomPredictGetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.spot_bid_bottom_predict_get, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpotBidBottomPredictGetBinding bind(@NonNull View rootView) {
        TextView predictView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.predictView);
        if (predictView == null) throw new NullPointerException("Missing required view with ID: predictView");
        SpotBidBottomPredictGetBinding binding = new SpotBidBottomPredictGetBinding((FrameLayout) rootView, predictView);
        // This lookup is not null-checked, and the field is not final. If the layout lacks this
        // id, the field stays null, so callers must check it before use.
        binding.tvSoftInputComplete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSoftInputComplete);
        return binding;
    }
}
