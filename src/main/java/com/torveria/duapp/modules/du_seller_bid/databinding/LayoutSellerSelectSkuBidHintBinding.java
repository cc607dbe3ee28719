/*
 * Wraps a ConstraintLayout root, two TextViews and a DuImageLoaderView handed in by the caller,
 * exposing each TextView and the root under two field names. There is no inflate or bind here; the
 * caller supplies views it has already found.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerSelectSkuBidHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /** The same views under the names SellerSelectSkuBidHintView uses. */
    @NonNull
    public final TextView btnBidNow;

    @NonNull
    public final TextView tvBidHint;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DuImageLoaderView iconHint;

    /**
     * The root is the third parameter, after the two text views, unlike most bindings here, which
     * take the root first.
     */
    public LayoutSellerSelectSkuBidHintBinding(@NonNull TextView titleText, @NonNull TextView hintText,
                                               @NonNull ConstraintLayout rootLayout,
                                               @NonNull DuImageLoaderView hintIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        // btnBidNow, tvBidHint and root are the same objects as titleText, hintText and
        // rootLayout, so a change made through either name shows on the same view.
        this.btnBidNow = titleText;
        this.tvBidHint = hintText;
        this.root = rootLayout;
        this.iconHint = hintIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
