package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Fixed references to one entry's root and its three children. The fields are final and never
 * reassigned.
 */
public final class LayoutBidDetainmentEntryBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView entryImage;

    @NonNull
    public final DuIconsTextView entryIcon;

    @NonNull
    public final AppCompatTextView entryText;

    /**
     * Stores the arguments unchecked. The rootView field keeps the ShapeConstraintLayout type,
     * while getRoot only returns View.
     */
    public LayoutBidDetainmentEntryBinding(@NonNull ShapeConstraintLayout rootView, @NonNull DuImageLoaderView entryImage, @NonNull DuIconsTextView entryIcon, @NonNull AppCompatTextView entryText) {
        this.rootView = rootView;
        this.entryImage = entryImage;
        this.entryIcon = entryIcon;
        this.entryText = entryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBidDetainmentEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_bid_detainment_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBidDetainmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBidDetainmentEntryBinding bind(@NonNull View rootView) {
        DuImageLoaderView entryImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.entryImage);
        if (entryImage == null) throw new NullPointerException("Missing required view with ID: entryImage");
        DuIconsTextView entryIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.entryIcon);
        if (entryIcon == null) throw new NullPointerException("Missing required view with ID: entryIcon");
        AppCompatTextView entryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.entryText);
        if (entryText == null) throw new NullPointerException("Missing required view with ID: entryText");
        return new LayoutBidDetainmentEntryBinding((ShapeConstraintLayout) rootView, entryImage, entryIcon, entryText);
    }
}
