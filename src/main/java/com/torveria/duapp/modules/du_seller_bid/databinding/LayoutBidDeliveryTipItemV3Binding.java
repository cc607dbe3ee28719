/*
 * Binds a single-TextView row under a ConstraintLayout root from a view inflated elsewhere. The
 * tipText field is read from the tvTip id.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutBidDeliveryTipItemV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tipText;

    public LayoutBidDeliveryTipItemV3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBidDeliveryTipItemV3Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block returns early on success. Breaking out of it means the lookup failed,
        // so control falls through to the throw, with id still holding the id that was searched.
        missingId: {
            id = R.id.tvTip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            return new LayoutBidDeliveryTipItemV3Binding((ConstraintLayout) rootView, tipText);
        }
        // The message uses the resource's full name from the view's resources rather than a fixed
        // string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
