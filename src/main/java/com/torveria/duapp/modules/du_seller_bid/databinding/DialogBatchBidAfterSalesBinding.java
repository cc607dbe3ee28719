package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.common.view.BidDetainmentEntryView;

/**
 * Typed handle to the views of one inflated layout. Every field is final and set only by the
 * constructor, so the references cannot change after construction.
 */
public final class DialogBatchBidAfterSalesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BidDetainmentEntryView detainmentEntryView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final DuIconsTextView iconTextView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView hintText;

    /**
     * descriptionText and hintText are both TextView and matched by position only. Passing them in
     * swapped order still compiles and binds each field to the other's view.
     */
    public DialogBatchBidAfterSalesBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull BidDetainmentEntryView detainmentEntryView, @NonNull IconFontTextView iconText,
                                            @NonNull RecyclerView recyclerView, @NonNull View divider,
                                            @NonNull TextView descriptionText, @NonNull DuIconsTextView iconTextView,
                                            @NonNull ShapeTextView confirmButton, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.detainmentEntryView = detainmentEntryView;
        this.iconText = iconText;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.iconTextView = iconTextView;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView, typed as plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBatchBidAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_batch_bid_after_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBatchBidAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchBidAfterSalesBinding bind(@NonNull View rootView) {
        BidDetainmentEntryView detainmentEntryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.detainmentEntryView);
        if (detainmentEntryView == null) throw new NullPointerException("Missing required view with ID: detainmentEntryView");
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        TextView descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        DuIconsTextView iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconTextView);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconTextView");
        ShapeTextView confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        TextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        return new DialogBatchBidAfterSalesBinding((ConstraintLayout) rootView, detainmentEntryView, iconText, recyclerView, divider, descriptionText, iconTextView, confirmButton, hintText);
    }
}
