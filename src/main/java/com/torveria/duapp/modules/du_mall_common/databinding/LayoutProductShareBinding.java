/*
 * Binds a product share layout rooted at a ConstraintLayout. bind walks seven ids inside one
 * labeled block, keeping the current id in a shared variable so a break hands the missing id to
 * the exception after the block. Three image views must be present but are not passed on; the
 * other views go to the constructor along with the root.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutProductShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final TextView qrDescText;

    @NonNull
    public final TextView qrSwitchButton;

    @NonNull
    public final TextView searchButton;

    /**
     * The three TextView parameters come first and the root fourth. The root and shareLayout share
     * a type, as do the three texts, so swaps within either group compile but store the wrong
     * views.
     */
    public LayoutProductShareBinding(@NonNull TextView qrSwitchButton,
            @NonNull TextView searchButton, @NonNull TextView qrDescText,
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout shareLayout) {
        this.rootLayout = rootView;
        this.shareLayout = shareLayout;
        this.qrDescText = qrDescText;
        this.qrSwitchButton = qrSwitchButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutProductShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // these images are only checked for presence, not kept
            id = R.id.ivBgBottom;
            ImageView bgBottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bgBottomImage == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            // Example: if ivQrCode is missing, the two image lookups above pass, id is
            // R.id.ivQrCode at the break, and the exception names it.
            id = R.id.ivQrCode;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.qrSwitchBtn;
            TextView qrSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (qrSwitchButton == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // Casting here, before the last two lookups, means a root that is not a
            // ConstraintLayout throws ClassCastException even when shareView or tvQrDesc is also
            // missing.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.shareView;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.tvQrDesc;
            TextView qrDescText = ViewBindings.findChildViewById(rootView, id);
            if (qrDescText == null) {
                break missingId;
            }

            return new LayoutProductShareBinding(qrSwitchButton, searchButton, qrDescText,
                    rootView_, shareLayout);
        }
        // Reached only by a break, with id naming the first absent view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
