package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root holding a single predict text view.
 */
public final class SpotBidBottomPredictGetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView predictView;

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
}
