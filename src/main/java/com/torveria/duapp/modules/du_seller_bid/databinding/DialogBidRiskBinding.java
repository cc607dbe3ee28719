package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayout.
 */
public final class DialogBidRiskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * confirmText and cancelText are both TextView. Swapping them compiles but makes confirmText
     * refer to the cancel view.
     */
    public DialogBidRiskBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                 @NonNull TextView contentText, @NonNull View divider, @NonNull TextView confirmText,
                                 @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.divider = divider;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
